/* Stand-in for the IDE's oracle.bali.xml.metadata.grammar.GrammarMetadataProvider: the base metadata, with the children
   offered limited to those the document's grammar accepts (a valid document must stay valid with the child added). */
package oracle.bali.xml.metadata.grammar;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.U_JDevXmlContext_getGrammarResolver;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.util.NodeCreator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GrammarMetadataProvider implements MetadataProvider {
    private final MetadataProvider base;
    private final U_JDevXmlContext_getGrammarResolver resolver;

    public GrammarMetadataProvider(MetadataProvider base, U_JDevXmlContext_getGrammarResolver resolver) {
        this.base = base;
        this.resolver = resolver;
    }

    public NodeCreator getNodeCreator(XmlKey key) {
        return base == null ? null : base.getNodeCreator(key);
    }

    public List<XmlKey> getCreatableChildren(Element parent) {
        List<XmlKey> keys = base == null ? new ArrayList<>() : new ArrayList<>(base.getCreatableChildren(parent));
        GrammarProvider grammar = resolver == null ? null : resolver.getGrammarProvider();
        Document doc = parent.getOwnerDocument();
        if (grammar == null || doc == null || grammar.validate(doc) != null) {
            return keys;   // no grammar, or nothing valid to keep valid
        }
        keys.removeIf(k -> grammar.validate(withChild(parent, k)) != null);
        return keys;
    }

    /** A copy of parent's document with a new, empty child element k appended to parent's copy. */
    private static Document withChild(Element parent, XmlKey k) {
        Document copy = (Document) parent.getOwnerDocument().cloneNode(true);
        List<Integer> path = new ArrayList<>();
        for (Node n = parent; n.getParentNode() instanceof Element; n = n.getParentNode()) {
            path.add(0, indexOf(n));
        }
        Node target = copy.getDocumentElement();
        for (int i : path) {
            target = childAt(target, i);
        }
        String prefix = parent.getPrefix();
        target.appendChild(copy.createElementNS(k.getNamespace(),
                                                prefix == null ? k.getLocalName() : prefix + ":" + k.getLocalName()));
        return copy;
    }

    private static int indexOf(Node child) {
        int i = 0;
        for (Node n = child.getPreviousSibling(); n != null; n = n.getPreviousSibling()) {
            i++;
        }
        return i;
    }

    private static Node childAt(Node parent, int index) {
        Node n = parent.getFirstChild();
        for (int i = 0; i < index; i++) {
            n = n.getNextSibling();
        }
        return n;
    }
}
