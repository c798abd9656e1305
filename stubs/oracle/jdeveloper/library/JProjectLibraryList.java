/* Stand-in for the IDE's oracle.jdeveloper.library.JProjectLibraryList: the library names a project uses, as read from its libraries.txt. */
package oracle.jdeveloper.library;

import java.util.ArrayList;
import java.util.List;

public class JProjectLibraryList {
    private final List<String> names;

    public JProjectLibraryList(List<String> names) {
        this.names = new ArrayList<>(names);
    }

    @Override
    public String toString() {
        return names.toString();
    }
}
