/* Stand-in for the IDE's oracle.jbo.dt.objects.JboViewAttr: an attribute of a view (ViewAttribute element). */
package oracle.jbo.dt.objects;

import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

/**
 * Holds a view attribute's flags and strings and ties it to its view: setOwningView also sets the
 * XML owner, and getFullName then gives the view's full name, a dot and the attribute name, so Id
 * on view model.DeptView is model.DeptView.Id. When read, IsQueriable and IsPersistent default to
 * true if the element lacks them.
 */
public class JboViewAttr extends JboAttribute {
    protected boolean isQueriable = true;
    protected boolean isPersistent = true;
    protected String columnType;

    private JboView mOwningView;
    private String mDefaultValue;
    private String mLOVName;
    private boolean mKeyAttr;
    private boolean mNotNull;
    private Object mDomain;
    private Object mDerivationExpression;
    private Object mEntityAttr;
    private Object mAliasName;
    private JboEntityUsage mOwningUsage;

    public JboViewAttr() {
    }

    public String getXMLElementTag() {
        return "ViewAttribute";
    }

    public void setOwningView(JboView view) {
        mOwningView = view;
        setXMLOwner(view);
    }

    public JboView getOwningView() {
        return mOwningView;
    }

    /** "<view full name>.<name>" */
    public String getFullName() {
        return mOwningView == null ? getName() : mOwningView.getFullName() + "." + getName();
    }

    public void setDomain(Object domain) {
        mDomain = domain;
    }

    public void setDerivationExpression(Object expr) {
        mDerivationExpression = expr;
    }

    public void setEntityAttr(Object attr) {
        mEntityAttr = attr;
    }

    public void setAliasName(Object alias) {
        mAliasName = alias;
    }

    public JboEntityUsage getOwningUsage() {
        return mOwningUsage;
    }

    public void setQueriable(boolean b) {
        isQueriable = b;
    }

    public boolean isQueriable() {
        return isQueriable;
    }

    public void setDefaultValue(String value) {
        mDefaultValue = value;
    }

    public String getDefaultValue() {
        return mDefaultValue;
    }

    public boolean isMandatory() {
        return mNotNull;
    }

    public boolean isNotNull() {
        return mNotNull;
    }

    public void setLOV(String lovName) {
        mLOVName = lovName;
    }

    public String getLOVName() {
        return mLOVName;
    }

    public void setKeyAttr(boolean b) {
        mKeyAttr = b;
    }

    protected boolean getDefaultIsQueriable() {
        return true;
    }

    protected boolean getDefaultIsPersistent() {
        return true;
    }

    protected JboCustomProperties createNewCustomProperties() {
        JboCustomProperties p = new JboCustomProperties();
        p.setObjectOwner(this);
        return p;
    }

    public void writeContents(DefWriter out) throws DefPersistenceException {
        super.writeContents(out);
        out.writeBoolean("IsQueriable", isQueriable);
        out.writeBoolean("IsPersistent", isPersistent);
        out.writeString("ColumnType", columnType);
        out.writeString("DefaultValue", mDefaultValue);
        out.writeString("LOVName", mLOVName);
        writeBoolean(out, "KeyAttribute", mKeyAttr, false);
        writeBoolean(out, "IsNotNull", mNotNull, false);
    }

    protected void readContents(DefElement in) {
        super.readContents(in);
        isQueriable = in.readBoolean("IsQueriable", getDefaultIsQueriable());
        isPersistent = in.readBoolean("IsPersistent", getDefaultIsPersistent());
        columnType = in.readString("ColumnType");
        mDefaultValue = in.readString("DefaultValue");
        mLOVName = in.readString("LOVName");
        mKeyAttr = readBoolean(in, "KeyAttribute");
        mNotNull = readBoolean(in, "IsNotNull");
    }
}
