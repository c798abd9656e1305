/* Stand-in for the IDE's oracle.ide.model.Project: a project is a folder; its source path is <folder>/src/, its settings are small files in the folder, and the nodes saved under it are its owned children. */
package oracle.ide.model;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import oracle.javatools.data.PropertyStorage;

public class Project implements PropertyStorage {
    /** Keys (see NodeFactory.key) of the files of every saved node. */
    private static final Set<String> OWNED = new HashSet<>();

    private final File dir;

    public Project(File dir) {
        this.dir = dir.getAbsoluteFile().toPath().normalize().toFile();
    }

    /** The folder's absolute path, without a trailing separator. */
    public String getBaseDirectory() {
        return dir.getPath();
    }

    /** True when the node's file was saved as a node and lies in this project's folder. */
    public boolean containsOwnedChild(Node node) {
        if (node == null || node.getURL() == null) {
            return false;
        }
        String key = NodeFactory.key(node.getURL());
        synchronized (OWNED) {
            return OWNED.contains(key) && key.startsWith(dir.getPath() + File.separator);
        }
    }

    static void addOwnedChild(Node node) {
        synchronized (OWNED) {
            OWNED.add(NodeFactory.key(node.getURL()));
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Project && ((Project) o).dir.equals(dir);
    }

    @Override
    public int hashCode() {
        return dir.hashCode();
    }

    @Override
    public String toString() {
        return dir.getName();
    }
}
