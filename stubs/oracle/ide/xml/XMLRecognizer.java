/* Stand-in for the IDE's oracle.ide.xml.XMLRecognizer: maps an XML root element (namespace + local name) to the node class NodeFactory creates for such files. */
package oracle.ide.xml;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Recognizer;

public class XMLRecognizer extends Recognizer {
    private static final Map<String, Class<?>> MAP = new HashMap<>();

    public static synchronized void mapNamespaceElemToClass(String namespace, String element, Class cls) {
        MAP.put(mapKey(namespace, element), cls);
    }

    /** The class mapped to the namespace and root element, or null. */
    public static synchronized Class<?> getMappedClass(String namespace, String element) {
        return MAP.get(mapKey(namespace, element));
    }

    /** True when some root element is mapped to exactly this class. */
    public static synchronized boolean isMappedClass(Class<?> cls) {
        return MAP.containsValue(cls);
    }

    private static String mapKey(String namespace, String element) {
        return "{" + (namespace == null ? "" : namespace) + "}" + element;
    }
}
