/* Stand-in for the IDE's type of JboView.getJavaUtil(): finds Java files and their classes. */
package oracle.jbo.dt.objects;

import java.net.URL;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class U_JboView_getJavaUtil {
    /** The Java file of the node's URL. */
    public Object getJavaFile(Project project, Node node, URL url) {
        return new U_JboView_jotMsgBundleFile(url != null ? url : node == null ? null : node.getURL());
    }

    /** The class of that name in the file, or null for no file. */
    public U_JboView_jotMsgBundleClass getClassFromFile(U_JboView_jotMsgBundleFile file, String className) {
        return file == null ? null : new U_JboView_jotMsgBundleClass(className, file);
    }
}
