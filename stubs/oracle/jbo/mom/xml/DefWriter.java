/* Stand-in for the IDE's oracle.jbo.mom.xml.DefWriter: builds a definition's elements (one per object, scalar values as attributes). */
package oracle.jbo.mom.xml;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import javax.xml.parsers.DocumentBuilderFactory;
import oracle.jbo.dt.objects.JboBaseObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DefWriter {
    static final String ARRAY_TAG = "AttrArray";
    static final String ITEM_TAG = "Item";

    private final Document mDoc;
    private final Deque<Element> mStack = new ArrayDeque<>();
    private Element mRoot;

    public DefWriter() {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            mDoc = f.newDocumentBuilder().newDocument();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets an attribute of the element being written; a null value is left out. */
    public void writeString(String name, String value) {
        if (value != null && !mStack.isEmpty()) {
            mStack.peek().setAttribute(name, value);
        }
    }

    public void writeBoolean(String name, boolean value) {
        writeString(name, String.valueOf(value));
    }

    public void writeInt(String name, int value) {
        writeString(name, String.valueOf(value));
    }

    /** Writes values as an AttrArray child named name, with one Item per value; null writes nothing. */
    public void writeStringArray(String name, Collection<?> values) {
        if (values == null) {
            return;
        }
        beginElement(null, ARRAY_TAG);
        writeString("Name", name);
        for (Object v : values) {
            beginElement(null, ITEM_TAG);
            writeString("Value", v == null ? null : v.toString());
            endElement();
        }
        endElement();
    }

    /** Opens a child element of the current one; a null namespace takes the parent's. */
    public void beginElement(String namespace, String tag) {
        Element parent = mStack.peek();
        if (namespace == null && parent != null) {
            namespace = parent.getNamespaceURI();
        }
        Element e = mDoc.createElementNS(namespace, tag);
        if (parent != null) {
            parent.appendChild(e);
        } else {
            if (mRoot != null) {
                mDoc.removeChild(mRoot);
            }
            mDoc.appendChild(e);
            mRoot = e;
        }
        mStack.push(e);
    }

    public void endElement() {
        mStack.pop();
    }

    /** Writes an owned object as a child element: its contents as attributes, then its children. */
    public void writeChild(JboBaseObject obj) throws DefPersistenceException {
        if (obj == null) {
            return;
        }
        beginElement(obj.getDefXMLNameSpace(), obj.getXMLElementTag());
        try {
            obj.writeContents(this);
            obj.writeChildren(this);
        } finally {
            endElement();
        }
    }

    /** The first element written, holding all the others. */
    public Element getRootElement() {
        return mRoot;
    }
}
