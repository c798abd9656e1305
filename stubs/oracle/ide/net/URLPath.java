/* Stand-in for the IDE's oracle.ide.net.URLPath: an ordered list of URLs (here a project's source path). */
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class URLPath {
    private final List<URL> entries = new ArrayList<>();

    public URLPath(URL... urls) {
        entries.addAll(Arrays.asList(urls));
    }

    /** The first URL of the path, or null when the path is empty. */
    public URL getFirstEntry() {
        return entries.isEmpty() ? null : entries.get(0);
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
