/* Stand-in for the IDE's oracle.jbo.mom.xml.XMLOutputStream: writes a business object and its owned objects as XML text in memory. */
package oracle.jbo.mom.xml;

import oracle.jbo.dt.objects.JboNamedObject;
import oracle.jbo.mom.DefinitionManager;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XMLOutputStream extends DefWriter {
    protected static final String NEW_LINE = "\n";
    private static final String INDENT = "   ";

    protected StringBuffer mBuffer = new StringBuffer();
    private final DefinitionManager mManager;
    private String mIanaEncoding = "UTF-8";
    private String mJdkEncoding = "UTF8";

    public XMLOutputStream(DefinitionManager mgr) {
        mManager = mgr;
        if (mgr != null) {
            mgr.streamOpened();
        }
    }

    public String getIanaEncoding() {
        return mIanaEncoding;
    }

    public void setIanaEncoding(String enc) {
        mIanaEncoding = enc;
    }

    public String getJdkEncoding() {
        return mJdkEncoding;
    }

    public void setJdkEncoding(String enc) {
        mJdkEncoding = enc;
    }

    /** Starts a new document whose root element is tagName: clears the text and writes the file header. */
    public void openConnection(String tagName) throws Exception {
        mBuffer.setLength(0);
        writeFileHeader(tagName);
    }

    /** Writes the XML declaration. */
    public void writeFileHeader(String tagName) throws DefPersistenceException {
        mBuffer.append("<?xml version=\"1.0\" encoding=\"").append(mIanaEncoding).append("\" ?>").append(NEW_LINE);
    }

    public void writeComment(String comment) {
        if (comment != null && comment.length() > 0) {
            mBuffer.append("<!--").append(comment.replace("--", "- -")).append("-->").append(NEW_LINE);
        }
    }

    /** Writes the object as the document's root element, then its text. */
    public void writeObject(JboNamedObject obj) throws DefPersistenceException {
        beginElement(obj.getDefXMLNameSpace(), obj.getXMLElementTag());
        try {
            obj.writeContents(this);
            obj.writeChildren(this);
            saveDesignTimeAttrs();
        } finally {
            endElement();
        }
        print(getRootElement(), 0, null);
    }

    /** Writes the design-time data of the root object (a DesignTime element). */
    protected void saveDesignTimeAttrs() {
        beginElement(null, "DesignTime");
        writeString("_version", "1");
        endElement();
    }

    public char[] toCharArray() {
        char[] out = new char[mBuffer.length()];
        mBuffer.getChars(0, out.length, out, 0);
        return out;
    }

    private void print(Element e, int depth, String parentNs) {
        for (int i = 0; i < depth; i++) {
            mBuffer.append(INDENT);
        }
        mBuffer.append('<').append(e.getTagName());
        String ns = e.getNamespaceURI();
        if (ns != null && !ns.equals(parentNs)) {
            mBuffer.append(" xmlns=\"").append(escape(ns)).append('"');
        }
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            mBuffer.append(NEW_LINE);
            for (int j = 0; j <= depth; j++) {
                mBuffer.append(INDENT);
            }
            mBuffer.append(a.getNodeName()).append("=\"").append(escape(a.getNodeValue())).append('"');
        }
        boolean hasChild = false;
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) {
                if (!hasChild) {
                    mBuffer.append('>').append(NEW_LINE);
                    hasChild = true;
                }
                print((Element) c, depth + 1, ns);
            }
        }
        if (hasChild) {
            for (int i = 0; i < depth; i++) {
                mBuffer.append(INDENT);
            }
            mBuffer.append("</").append(e.getTagName()).append('>').append(NEW_LINE);
        } else {
            mBuffer.append("/>").append(NEW_LINE);
        }
    }

    private static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                case '\n': b.append("&#10;"); break;
                case '\r': b.append("&#13;"); break;
                case '\t': b.append("&#9;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
