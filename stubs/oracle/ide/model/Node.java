/* Stand-in for the IDE's oracle.ide.model.Node: a file (URL) the IDE knows; its icon comes from the DocumentInfo registered for its class, else a blank 16x16 image; save() makes it a member of its project. */
package oracle.ide.model;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Node {
    /** Blank placeholder for a missing image. */
    static final Icon BLANK_ICON = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

    private URL url;

    public Node() {
    }

    public Node(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }

    public void setURL(URL url) {
        this.url = url;
    }

    public Icon getIcon() {
        DocumentInfo info = Recognizer.getDocumentInfo(getClass());
        return info != null && info.icon() != null ? info.icon() : BLANK_ICON;
    }

    /**
     * Registers the node with the project whose folder holds its file (Project.containsOwnedChild is
     * then true). The file itself is left as it is: its content is written by whoever owns it (the
     * business objects, or a subclass that overrides save to write its document).
     */
    public void save() throws Exception {
        if (url == null) {
            throw new IllegalStateException("node has no URL");
        }
        Project.addOwnedChild(this);
        oracle.ide.Ide.refreshNavigator();
    }

    @Override
    public String toString() {
        if (url == null) {
            return getClass().getSimpleName();
        }
        String path = url.getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
