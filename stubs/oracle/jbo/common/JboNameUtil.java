/* Stand-in for the IDE's oracle.jbo.common.JboNameUtil: rules for dotted (package) names. */
package oracle.jbo.common;

public class JboNameUtil {
    /** True when the name is one or more Java identifiers joined by single dots. */
    public static boolean isFullNameValid(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** "a.b.c" gives "a". */
    public static String getFirstPartOfName(String name) {
        if (name == null) {
            return null;
        }
        int i = name.indexOf('.');
        return i < 0 ? name : name.substring(0, i);
    }

    /** "a.b.c" gives "b.c"; a name without a dot gives null. */
    public static String getRemainingPartOfName(String name) {
        if (name == null) {
            return null;
        }
        int i = name.indexOf('.');
        return i < 0 ? null : name.substring(i + 1);
    }
}
