/* Stand-in for the IDE's oracle.jbo.dt.objects.JboCustomProperties: an attribute's schema properties and translatable texts (Properties element). */
package oracle.jbo.dt.objects;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.MissingResourceException;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;
import oracle.jbodt.common.ResourceOwner;

public class JboCustomProperties extends JboBaseObject implements ResourceOwner {
    private final Map<String, String> mResources = new LinkedHashMap<>();
    private JboSchemaProperties mSchemaProps;

    public void setObjectOwner(JboViewAttr owner) {
        setXMLOwner(owner);
    }

    public String getXMLElementTag() {
        return "Properties";
    }

    /** The schema properties, created through createSchemaProperties on first use. */
    JboSchemaProperties getSchemaProperties() {
        if (mSchemaProps == null) {
            mSchemaProps = createSchemaProperties();
            if (mSchemaProps.getXMLOwner() == null) {
                mSchemaProps.setObjectOwner(this);
            }
        }
        return mSchemaProps;
    }

    protected JboSchemaProperties createSchemaProperties() {
        JboSchemaProperties p = new JboSchemaProperties();
        p.setObjectOwner(this);
        return p;
    }

    Map<String, String> resources() {
        return mResources;
    }

    boolean isEmpty() {
        return mResources.isEmpty() && (mSchemaProps == null || mSchemaProps.all().isEmpty());
    }

    public String getResourceString(String key) {
        String s = key == null ? null : mResources.get(key);
        if (s == null) {
            throw new MissingResourceException("No text for " + key, getClass().getName(), key);
        }
        return s;
    }

    public void writeContents(DefWriter out) {
    }

    public void writeChildren(DefWriter out) throws DefPersistenceException {
        if (mSchemaProps != null && !mSchemaProps.all().isEmpty()) {
            out.writeChild(mSchemaProps);
        }
        for (Map.Entry<String, String> e : mResources.entrySet()) {
            out.beginElement(null, "Resource");
            out.writeString("Key", e.getKey());
            out.writeString("Value", e.getValue());
            out.endElement();
        }
    }

    protected void readContents(DefElement in) {
    }

    protected void readChildren(DefElement in) {
        mResources.clear();
        for (DefElement s : in.getChildren("SchemaBasedProperties")) {
            getSchemaProperties().readChildren(s);
        }
        for (DefElement r : in.getChildren("Resource")) {
            mResources.put(r.readString("Key"), r.readString("Value"));
        }
    }
}
