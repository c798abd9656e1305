/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.managers.NodeManager: finds the node of a definition file <src>/a/b/Name.xml by its name "a.b.Name" (null when the file does not exist). */
package oracle.adfdtinternal.model.ide.managers;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.PathsConfiguration;

public class NodeManager {
    private static final NodeManager INSTANCE = new NodeManager();

    private NodeManager() {
    }

    public static NodeManager getInstance() {
        return INSTANCE;
    }

    /** The known node of the file, else a new node of nodeClass for it; null when there is no such file. */
    public Node findXMLStructureDefNode(Project project, String defName, Class nodeClass) {
        if (project == null || defName == null || defName.length() == 0) {
            return null;
        }
        URL src = PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry();
        if (src == null) {
            src = URLFactory.newFileURL(project.getBaseDirectory() + "/src/");
        }
        URL url = URLFactory.newURL(src, defName.replace('.', '/') + ".xml");
        if (url == null || !URLFileSystem.exists(url)) {
            return null;
        }
        Node node = NodeFactory.find(url);
        if (node != null) {
            return node;
        }
        try {
            return nodeClass != null ? NodeFactory.findOrCreate(nodeClass, url) : NodeFactory.findOrCreate(url);
        } catch (Exception e) {
            return null;
        }
    }
}
