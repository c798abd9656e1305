/* Stand-in for the IDE's oracle.jbo.dt.objects.JboFileUtil: file URLs of definitions under a source folder. */
package oracle.jbo.dt.objects;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import oracle.jbo.dt.system.U_SysIde_getURLDirectory;

public class JboFileUtil {
    private static final Set<String> RESERVED = new HashSet<>(Arrays.asList(
        "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const",
        "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally", "float",
        "for", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native",
        "new", "package", "private", "protected", "public", "return", "short", "static", "strictfp",
        "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
        "volatile", "while", "true", "false", "null"));

    /** <base>/<package path>/<name>.<ext> */
    public static URL getFileURL(URL base, String packageName, String name, String ext) {
        String rel = packageName == null || packageName.isEmpty() ? name : packageName + "." + name;
        return getFileURL(base, rel, ext);
    }

    /** <base>/<full name with dots as slashes>.<ext> */
    public static URL getFileURL(URL base, String fullName, String ext) {
        if (base == null || fullName == null) {
            return null;
        }
        try {
            // a folder URL (an existing folder, or a last part without a dot) may lack the closing
            // slash; a file URL (DataBindings.cpx) stands for its folder
            String b = base.toExternalForm();
            if (!b.endsWith("/") && (b.substring(b.lastIndexOf('/') + 1).indexOf('.') < 0
                || oracle.jbo.dt.system.SysIde.toFile(base).isDirectory())) {
                b += "/";
            }
            return new URL(new URL(b), fullName.replace('.', '/') + (ext == null ? "" : "." + ext));
        } catch (Exception e) {
            return null;
        }
    }

    /** Creates the folder (and its parents) when missing. */
    public static void guaranteePath(U_SysIde_getURLDirectory dir) {
        File f = dir == null ? null : dir.getDirectory();
        if (f != null && !f.isDirectory() && !f.mkdirs()) {
            throw new JboException("Cannot create folder " + f);
        }
    }

    /** True when a part of the dotted name is a Java reserved word. */
    public static boolean isFullNameReservedWord(String name) {
        if (name == null) {
            return false;
        }
        for (String part : name.split("\\.")) {
            if (RESERVED.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
