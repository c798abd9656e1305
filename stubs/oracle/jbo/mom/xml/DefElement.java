/* Stand-in for the IDE's oracle.jbo.mom.xml.DefElement: one element of a definition file, read by the business objects. */
package oracle.jbo.mom.xml;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class DefElement {
    private final Element mElement;

    public DefElement(Element element) {
        mElement = element;
    }

    /** Parses a whole definition file and gives its root element. */
    public static DefElement parse(Reader reader) throws DefPersistenceException {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(new InputSource(reader));
            return new DefElement(doc.getDocumentElement());
        } catch (Exception e) {
            throw new DefPersistenceException("Cannot read definition: " + e.getMessage(), e);
        }
    }

    public Element getElement() {
        return mElement;
    }

    public String getElementName() {
        String n = mElement.getLocalName();
        return n != null ? n : mElement.getNodeName();
    }

    public String getNamespace() {
        return mElement.getNamespaceURI();
    }

    /** The attribute's value, or null when the element does not have it. */
    public String readString(String name) {
        Attr a = mElement.getAttributeNode(name);
        return a == null ? null : a.getValue();
    }

    public boolean readBoolean(String name, boolean dflt) {
        String s = readString(name);
        return s == null ? dflt : Boolean.parseBoolean(s.trim());
    }

    public int readInt(String name, int dflt) {
        String s = readString(name);
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The child elements, all of them when tag is null. */
    public List<DefElement> getChildren(String tag) {
        List<DefElement> out = new ArrayList<>();
        for (Node n = mElement.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                DefElement d = new DefElement((Element) n);
                if (tag == null || tag.equals(d.getElementName())) {
                    out.add(d);
                }
            }
        }
        return out;
    }

    /** The Item values of the AttrArray child with this name, or null when there is none. */
    public String[] readStringArray(String name) {
        for (DefElement arr : getChildren(DefWriter.ARRAY_TAG)) {
            if (name.equals(arr.readString("Name"))) {
                List<DefElement> items = arr.getChildren(DefWriter.ITEM_TAG);
                String[] vals = new String[items.size()];
                for (int i = 0; i < vals.length; i++) {
                    vals[i] = items.get(i).readString("Value");
                }
                return vals;
            }
        }
        return null;
    }

    /** The text of the comment just before the document's root element, or null. */
    public String readLeadingComment() {
        for (Node n = mElement.getPreviousSibling(); n != null; n = n.getPreviousSibling()) {
            if (n instanceof Comment) {
                return ((Comment) n).getData();
            }
        }
        return null;
    }
}
