/* Stand-in for the IDE's oracle.ide.model.Recognizer: keeps the DocumentInfo registered for each node class (used for the class's default icon). */
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

public class Recognizer {
    private static final Map<Class<?>, DocumentInfo> INFOS = new HashMap<>();

    public static synchronized void registerDocumentInfo(Class cls, DocumentInfo info) {
        INFOS.put(cls, info);
    }

    /** The info registered for the class or its nearest superclass, or null. */
    static synchronized DocumentInfo getDocumentInfo(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            DocumentInfo info = INFOS.get(c);
            if (info != null) {
                return info;
            }
        }
        return null;
    }
}
