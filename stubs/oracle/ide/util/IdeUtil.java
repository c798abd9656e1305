/* Stand-in for the IDE's oracle.ide.util.IdeUtil: the IDE's file encoding (UTF-8 here). */
package oracle.ide.util;

public class IdeUtil {
    public static String getIdeIanaEncoding() {
        return "UTF-8";
    }
}
