/* Stand-in for the IDE's oracle.jbo.dt.objects.JboBaseObject: a business object that writes itself as one XML element. */
package oracle.jbo.dt.objects;

import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

public class JboBaseObject {
    static final String BC4J_NAMESPACE = "http://xmlns.oracle.com/bc4j";
    static final String PN_NAME = "Name";

    protected String name;
    private JboBaseObject mXMLOwner;

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        name = newName;
    }

    /** The element name of this object in its file. */
    public String getXMLElementTag() {
        return getClass().getSimpleName();
    }

    /** The namespace of this object's element: its owner's, else the bc4j one. */
    public String getDefXMLNameSpace() {
        return mXMLOwner != null ? mXMLOwner.getDefXMLNameSpace() : BC4J_NAMESPACE;
    }

    /** The object whose element holds this one. */
    JboBaseObject getXMLOwner() {
        return mXMLOwner;
    }

    void setXMLOwner(JboBaseObject owner) {
        mXMLOwner = owner;
    }

    /** Writes the scalar properties as attributes of this object's element. */
    public void writeContents(DefWriter out) throws DefPersistenceException {
        out.writeString(PN_NAME, getName());
    }

    /** Writes the owned objects as child elements. */
    public void writeChildren(DefWriter out) throws DefPersistenceException {
    }

    protected void readContents(DefElement in) {
        String n = in.readString(PN_NAME);
        if (n != null) {
            setName(n);
        }
    }

    /** Reads the owned objects from the child elements. */
    protected void readChildren(DefElement in) {
    }

    /** Writes the flag unless it equals its default. */
    protected void writeBoolean(DefWriter out, String attrName, boolean value, boolean dflt) {
        if (value != dflt) {
            out.writeBoolean(attrName, value);
        }
    }

    /** The flag, false when absent. */
    protected boolean readBoolean(DefElement in, String attrName) {
        return in.readBoolean(attrName, false);
    }

    /** Creates an object of the class a hook names (no-argument constructor). */
    static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new JboException("Cannot create " + className + ": " + e, e);
        }
    }

    public String toString() {
        return getName() != null ? getName() : super.toString();
    }
}
