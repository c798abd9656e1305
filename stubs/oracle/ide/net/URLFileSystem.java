/* Stand-in for the IDE's oracle.ide.net.URLFileSystem: asks whether the resource a URL names exists. */
package oracle.ide.net;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class URLFileSystem {
    private URLFileSystem() {
    }

    public static boolean exists(URL url) {
        if (url == null) {
            return false;
        }
        if ("file".equals(url.getProtocol())) {
            try {
                return new File(url.toURI()).exists();
            } catch (Exception e) {
                return new File(url.getPath()).exists();
            }
        }
        try (InputStream in = url.openStream()) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
