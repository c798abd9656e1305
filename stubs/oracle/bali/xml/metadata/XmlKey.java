/* Stand-in for the IDE's oracle.bali.xml.metadata.XmlKey: names an element by namespace and local name. */
package oracle.bali.xml.metadata;

public class XmlKey {
    private final String namespace;
    private final String localName;

    public XmlKey(String namespace, String localName) {
        this.namespace = namespace;
        this.localName = localName;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getLocalName() {
        return localName;
    }

    @Override
    public String toString() {
        return "{" + namespace + "}" + localName;
    }
}
