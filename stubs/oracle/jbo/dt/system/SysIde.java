/* Stand-in for the IDE's oracle.jbo.dt.system.SysIde: file access for the business objects (file: URLs). */
package oracle.jbo.dt.system;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import oracle.ide.model.Project;
import oracle.jbo.dt.objects.U_JboView_jotMsgBundleFile;

public class SysIde {
    private static final SysIde INSTANCE = new SysIde();
    private static final Pattern ENCODING = Pattern.compile("^<\\?xml[^>]*encoding=['\"]([^'\"]+)['\"]");

    public static SysIde getInstance() {
        return INSTANCE;
    }

    /** The file a file: URL names. */
    public static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (Exception e) {
            return new File(url.getPath());
        }
    }

    public U_SysIde_getURLDirectory getURLDirectory(URL url) {
        return new U_SysIde_getURLDirectory(url == null ? null : toFile(url).getParentFile());
    }

    /** Writes the text to the file, in the encoding its XML declaration names (UTF-8 otherwise). */
    public void writeDataToURL(URL url, char[] data) {
        String text = new String(data);
        try {
            Files.write(toFile(url).toPath(), text.getBytes(charsetOf(text)));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + url + ": " + e.getMessage(), e);
        }
    }

    /** A reader over the file in the encoding its XML declaration names, or null when it does not exist. */
    public Reader getFileReader(URL url) {
        File f = url == null ? null : toFile(url);
        if (f == null || !f.isFile()) {
            return null;
        }
        try {
            byte[] bytes = Files.readAllBytes(f.toPath());
            String head = new String(bytes, 0, Math.min(bytes.length, 200), StandardCharsets.ISO_8859_1);
            return new InputStreamReader(new ByteArrayInputStream(bytes), charsetOf(head));
        } catch (IOException e) {
            return null;
        }
    }

    /** The bundle's Java file when it exists, else null. */
    public U_JboView_jotMsgBundleFile getJavaFile(Project project, URL url, Object unused) {
        return url != null && toFile(url).isFile() ? new U_JboView_jotMsgBundleFile(url) : null;
    }

    private static Charset charsetOf(String text) {
        Matcher m = ENCODING.matcher(text);
        try {
            return m.find() ? Charset.forName(m.group(1)) : StandardCharsets.UTF_8;
        } catch (Exception e) {
            return StandardCharsets.UTF_8;
        }
    }
}
