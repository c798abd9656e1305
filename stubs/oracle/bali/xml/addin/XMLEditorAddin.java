/* Stand-in for the IDE's oracle.bali.xml.addin.XMLEditorAddin: records which node classes open in the XML view, and for which file suffix. */
package oracle.bali.xml.addin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XMLEditorAddin {
    private static final Map<Class<?>, String> SUFFIXES = new ConcurrentHashMap<>();

    /** Registers nodeClass with the XML view for files ending in suffix (gallery and flag unused here). */
    public static void register(Class nodeClass, String suffix, Object galleryInfo, boolean flag) {
        SUFFIXES.put(nodeClass, suffix == null ? "" : suffix);
    }

    /** True when nodeClass (or a superclass) was registered for a suffix that fileName ends with. */
    public static boolean isRegistered(Class<?> nodeClass, String fileName) {
        for (Class<?> c = nodeClass; c != null; c = c.getSuperclass()) {
            String suffix = SUFFIXES.get(c);
            if (suffix != null && fileName != null && fileName.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
