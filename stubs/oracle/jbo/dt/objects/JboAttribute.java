/* Stand-in for the IDE's oracle.jbo.dt.objects.JboAttribute: an attribute with a type, schema properties and translatable texts. */
package oracle.jbo.dt.objects;

import java.util.ArrayList;
import java.util.Map;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;
import oracle.jbodt.common.AttributeInterface;
import oracle.jbodt.common.ResourceOwner;

public class JboAttribute extends JboBaseObject implements AttributeInterface {
    private String mType;
    private JboCustomProperties mProps;

    /** The key of an attribute's text: "<full name>_<suffix>", e.g. "model.Dept.Name_LABEL". */
    public static String getAttributeResourceName(String fullName, String suffix) {
        return fullName + "_" + suffix;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    /** The Java class name of the type, e.g. "oracle.jbo.domain.Number" for "Number". */
    public String getFullTypeName() {
        return new U_JboApplication_getDTTypeMap().attrTypeToJavaType(mType);
    }

    public String getFullName() {
        return getName();
    }

    /** The custom properties, created through createNewCustomProperties on first use. */
    JboCustomProperties getCustomProperties() {
        if (mProps == null) {
            mProps = createNewCustomProperties();
            if (mProps.getXMLOwner() == null) {
                mProps.setXMLOwner(this);
            }
        }
        return mProps;
    }

    protected JboCustomProperties createNewCustomProperties() {
        JboCustomProperties p = new JboCustomProperties();
        p.setXMLOwner(this);
        return p;
    }

    private JboSchemaProperties schema() {
        return getCustomProperties().getSchemaProperties();
    }

    public void addSchemaProperty(String propName, Object namespace, String keyAttr, String value) {
        if (value == null) {
            removeSchemaProperty(propName, namespace);
        } else {
            schema().put(propName, namespace == null ? null : namespace.toString(), keyAttr, value, false);
        }
    }

    /** The value of a plain (not translatable) schema property, or null. */
    public String getSchemaProperty(String propName, Object namespace, String keyAttr) {
        String[] p = schema().get(propName);
        return p == null || Boolean.parseBoolean(p[3]) ? null : p[2];
    }

    public void removeSchemaProperty(String propName, Object namespace) {
        removeTranslatableSchemaProperty(propName, namespace);
    }

    /** Removes the schema property, and its text when it is translatable. */
    public void removeTranslatableSchemaProperty(String propName, Object namespace) {
        String[] p = schema().remove(propName);
        if (p != null && Boolean.parseBoolean(p[3])) {
            getCustomProperties().resources().remove(p[2]);
        }
    }

    public void addSchemaBasedTranslatableProperty(String propName, String namespace, String keyAttr,
                                                   String resKey, String resString) {
        String[] old = schema().get(propName);
        if (old != null && Boolean.parseBoolean(old[3]) && !old[2].equals(resKey)) {
            getCustomProperties().resources().remove(old[2]);
        }
        schema().put(propName, namespace, keyAttr, resKey, true);
        if (resString == null) {
            getCustomProperties().resources().remove(resKey);
        } else {
            getCustomProperties().resources().put(resKey, resString);
        }
    }

    public String getSchemaBasedTranslatblePropertyKey(String propName, String namespace, String keyAttr) {
        String[] p = schema().get(propName);
        return p != null && Boolean.parseBoolean(p[3]) ? p[2] : null;
    }

    public ResourceOwner getResourceOwner() {
        return getCustomProperties();
    }

    /** Sets (null removes) the text kept under "<full name>_<suffix>", as the translatable property suffix. */
    public void setAttributeResourceWithSuffix(String suffix, String value) {
        String key = getSchemaBasedTranslatblePropertyKey(suffix, null, null);
        if (value == null) {
            if (key != null) {
                removeTranslatableSchemaProperty(suffix, null);
            }
            getCustomProperties().resources().remove(getAttributeResourceName(getFullName(), suffix));
            return;
        }
        if (key == null) {
            key = getAttributeResourceName(getFullName(), suffix);
        }
        addSchemaBasedTranslatableProperty(suffix, BC4J_NAMESPACE, "ResId", key, value);
    }

    public void clearAttributeResources() {
        getCustomProperties().resources().clear();
    }

    /** Drops every translatable schema property. */
    public void clearAttributeSchemaResources() {
        for (Map.Entry<String, String[]> e : new ArrayList<>(schema().all().entrySet())) {
            if (Boolean.parseBoolean(e.getValue()[3])) {
                schema().remove(e.getKey());
            }
        }
    }

    public void writeContents(DefWriter out) throws DefPersistenceException {
        super.writeContents(out);
        out.writeString("Type", mType);
    }

    public void writeChildren(DefWriter out) throws DefPersistenceException {
        if (mProps != null && !mProps.isEmpty()) {
            out.writeChild(mProps);
        }
    }

    protected void readContents(DefElement in) {
        super.readContents(in);
        mType = in.readString("Type");
    }

    protected void readChildren(DefElement in) {
        for (DefElement p : in.getChildren("Properties")) {
            getCustomProperties().readChildren(p);
        }
    }
}
