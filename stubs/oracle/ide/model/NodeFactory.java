/* Stand-in for the IDE's oracle.ide.model.NodeFactory: keeps one node per URL; creates nodes of the class XMLRecognizer maps for an XML file's namespace and root element (JavaSourceNode for .java files). */
package oracle.ide.model;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.net.URLFileSystem;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.model.JavaSourceNode;

import org.w3c.dom.Element;
import org.xml.sax.helpers.DefaultHandler;

public class NodeFactory {
    private static final Map<String, Node> NODES = new HashMap<>();

    private NodeFactory() {
    }

    /** The node already known for the URL, or null (also for a null URL). */
    public static synchronized Node find(URL url) {
        return url == null ? null : NODES.get(key(url));
    }

    /**
     * The known node for the URL, else a new node of the class the file is recognised as: for an
     * XML file the class mapped to its root element's namespace and local name. Null when the file
     * is missing, unreadable or not recognised.
     */
    public static Node findOrCreate(URL url) throws Exception {
        Node node = find(url);
        if (node != null || url == null) {
            return node;
        }
        Class<?> cls = recognize(url);
        return cls == null ? null : findOrCreate(cls, url);
    }

    /** The known node for the URL, else a new instance of {@code cls} (no-arg constructor) for it. */
    public static synchronized Node findOrCreate(Class cls, URL url) throws Exception {
        Node node = find(url);
        if (node != null) {
            return node;
        }
        if (!Node.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException(cls.getName() + " is not a node class");
        }
        node = (Node) cls.getDeclaredConstructor().newInstance();
        node.setURL(url);
        if (url != null) {
            NODES.put(key(url), node);
        }
        return node;
    }

    private static Class<?> recognize(URL url) {
        String path = url.getPath();
        if (path.endsWith(".java")) {
            return JavaSourceNode.class;
        }
        if (!URLFileSystem.exists(url)) {
            return null;
        }
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setExpandEntityReferences(false);
            try {
                f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (Exception e) {
                // not supported by this parser: DTDs are then loaded
            }
            DocumentBuilder builder = f.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler()); // quiet: a bad file is just not recognised
            Element root = builder.parse(url.toExternalForm()).getDocumentElement();
            return XMLRecognizer.getMappedClass(root.getNamespaceURI(), root.getLocalName());
        } catch (Exception e) {
            return null; // not XML, or not well-formed: not recognised
        }
    }

    /** A comparable form of a URL: the normalized path for file: URLs. */
    static String key(URL url) {
        if ("file".equals(url.getProtocol())) {
            File f;
            try {
                f = new File(url.toURI());
            } catch (Exception e) {
                f = new File(url.getPath());
            }
            return f.getAbsoluteFile().toPath().normalize().toString();
        }
        return url.toExternalForm();
    }
}
