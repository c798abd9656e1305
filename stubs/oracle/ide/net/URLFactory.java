/* Stand-in for the IDE's oracle.ide.net.URLFactory: builds file URLs (directories end with '/') and URLs relative to a base. */
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {
    private URLFactory() {
    }

    /** The URL of {@code relative} resolved against {@code base} (a directory URL ends with '/'). */
    public static URL newURL(URL base, String relative) {
        if (base == null || relative == null) {
            return null;
        }
        try {
            return new URL(base, relative.replace(File.separatorChar, '/'));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The file: URL of a path; a path that ends with '/' (or names a directory) gives a URL ending with '/'. */
    public static URL newFileURL(String path) {
        if (path == null) {
            return null;
        }
        try {
            String s = new File(path).getAbsoluteFile().toPath().normalize().toUri().toString();
            if ((path.endsWith("/") || path.endsWith(File.separator)) && !s.endsWith("/")) {
                s += "/";
            }
            return new URL(s);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
