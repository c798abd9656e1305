/* Stand-in for the IDE's oracle.jbo.dt.objects.JboSchemaProperties: an attribute's schema properties (SchemaBasedProperties element). */
package oracle.jbo.dt.objects;

import java.util.LinkedHashMap;
import java.util.Map;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

/**
 * Holds properties by name in insertion order as {namespace, key attribute, value, translatable}
 * arrays; writeChildren writes one Property element each, readChildren clears and refills the map,
 * and writeContents and readContents do nothing.
 */
public class JboSchemaProperties extends JboBaseObject {
    /** name to {namespace, key attribute name, value, "true" when translatable} */
    private final Map<String, String[]> mProps = new LinkedHashMap<>();

    public void setObjectOwner(JboCustomProperties owner) {
        setXMLOwner(owner);
    }

    public String getXMLElementTag() {
        return "SchemaBasedProperties";
    }

    void put(String name, String namespace, String keyAttr, String value, boolean translatable) {
        mProps.put(name, new String[] {namespace, keyAttr, value, String.valueOf(translatable)});
    }

    /** {namespace, key attribute name, value, translatable} of the property, or null. */
    String[] get(String name) {
        return mProps.get(name);
    }

    String[] remove(String name) {
        return mProps.remove(name);
    }

    Map<String, String[]> all() {
        return mProps;
    }

    public void writeContents(DefWriter out) {
    }

    public void writeChildren(DefWriter out) throws DefPersistenceException {
        for (Map.Entry<String, String[]> e : mProps.entrySet()) {
            String[] p = e.getValue();
            out.beginElement(null, "Property");
            out.writeString("Name", e.getKey());
            out.writeString("Namespace", p[0]);
            out.writeString("KeyAttr", p[1]);
            out.writeString("Value", p[2]);
            out.writeString("Translatable", p[3]);
            out.endElement();
        }
    }

    protected void readContents(DefElement in) {
    }

    protected void readChildren(DefElement in) {
        mProps.clear();
        for (DefElement p : in.getChildren("Property")) {
            put(p.readString("Name"), p.readString("Namespace"), p.readString("KeyAttr"),
                p.readString("Value"), p.readBoolean("Translatable", false));
        }
    }
}
