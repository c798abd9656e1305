/* Stand-in for the IDE's oracle.ide.model.ContentSet: the files under one root folder (a project's source path). */
package oracle.ide.model;

import java.io.File;
import java.net.URL;

public class ContentSet {
    private final URL root;

    ContentSet(URL root) {
        this.root = root;
    }

    /** True when the URL lies under the root folder. */
    public boolean canHaveMember(URL url) {
        if (url == null || root == null) {
            return false;
        }
        return NodeFactory.key(url).startsWith(NodeFactory.key(root) + File.separator);
    }
}
