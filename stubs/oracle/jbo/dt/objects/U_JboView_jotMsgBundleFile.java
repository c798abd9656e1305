/* Stand-in for the IDE's type of JboView.jotMsgBundleFile: the Java file of a view's message bundle. */
package oracle.jbo.dt.objects;

import java.net.URL;

public class U_JboView_jotMsgBundleFile {
    private final URL mURL;

    public U_JboView_jotMsgBundleFile(URL url) {
        mURL = url;
    }

    public URL getURL() {
        return mURL;
    }
}
