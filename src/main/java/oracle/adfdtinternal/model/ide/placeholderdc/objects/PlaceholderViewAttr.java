/*
 * Design-time view attribute for placeholder data that defaults to not queriable, not visible and
 * not persistent, and leaves its column type null. It keeps a display text that setName resets and
 * setDisplayName overrides, and toString prefers that text. It adds a primary-key flag, written
 * after the inherited contents and read back under the same "PrimaryKey" name, and it writes in
 * the placeholder namespace without precision or scale.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.jbo.dt.objects.JboCustomProperties;
import oracle.jbo.dt.objects.JboViewAttr;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

public class PlaceholderViewAttr extends JboViewAttr {
    protected byte isUpdateable=0;

    private boolean canDelete=true;

    private String displayText=null;

    public PlaceholderViewAttr() {
        // datatype should be null or blank indicating placeholder one
        isQueriable=false;
        isPersistent=false;
        columnType=null;
    }

    protected boolean getDefaultIsQueriable() {
        return false;
    }

    protected boolean getDefaultIsVisible() {
        return false;
    }

    protected boolean getDefaultIsPersistent() {
        // by default columns are persistent (but not placeholders)
        return false;
    }

    protected String getStringForNullComumnType() {
      return null; // makes null mean placeholder
    }

    public boolean canDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDeleteValue) {
        canDelete=canDeleteValue;
    }

    public void setName(String name) {
        super.setName(name);
        // Renaming overwrites any text set earlier through setDisplayName, so call setDisplayName
        // after setName to keep a custom label.
        this.displayText=name;
    }

    public void setDisplayName(String displayName) {
        this.displayText=displayName;
    }

    public String toString() {
        // A null or empty display text falls back to the inherited string form.
        if (displayText==null || displayText.equals("")) {
            return super.toString();
        } else {
            return displayText;
        }
    }

    public String getDefXMLNameSpace() {
      return PlaceholderModelXmlNode.NAMESPACE;
    }

    /**
     * Both precision writers do nothing, so attributes of this type never emit precision, scale or
     * precision-rule data.
     */
    protected void     writePrecisionScale(DefWriter xOut) { };
    protected void     writePrecisionRule(DefWriter xOut) { };

    protected JboCustomProperties createNewCustomProperties() {
      PlaceholderProperties phProp = new PlaceholderProperties();
      // The properties object is given this attribute as its owner before it is handed back.
      phProp.setObjectOwner(this);
      return phProp;
    }

    private boolean isPrimary=false;

    /**
     * @param isPrimaryValue the isPrimary to set
     */
    public void setIsPrimary(boolean isPrimaryValue) {
        this.isPrimary=isPrimaryValue;
    }

    /**
     * @return the isPrimary
     */
    public boolean getIsPrimary() {
        return isPrimary;
    }

    public static final String PNAME_primaryKey = "PrimaryKey";

    public void writeContents(DefWriter xOut) throws DefPersistenceException
    {
      super.writeContents(xOut);
      // The flag goes out after the inherited contents, with false passed as its default value.
      writeBoolean(xOut, PNAME_primaryKey, getIsPrimary(), false);
    }

    protected void readContents(DefElement xDoc) {
        super.readContents(xDoc);
        // Restores the flag that writeContents saved under the same name, after the inherited
        // contents are read.
        isPrimary=readBoolean(xDoc,PNAME_primaryKey);
    }

    public boolean isPrimaryKey() {
        return getIsPrimary();
    }
}
