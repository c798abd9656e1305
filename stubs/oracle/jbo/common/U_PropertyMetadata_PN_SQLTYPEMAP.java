/* Stand-in for the IDE's type of PropertyMetadata.PN_SQLTYPEMAP: a named setting with a default. */
package oracle.jbo.common;

public class U_PropertyMetadata_PN_SQLTYPEMAP {
    private final String mName;
    private final String mDefault;

    public U_PropertyMetadata_PN_SQLTYPEMAP(String name, String dflt) {
        mName = name;
        mDefault = dflt;
    }

    /** The system property of that name, else the default. */
    public String getProperty() {
        return System.getProperty(mName, mDefault);
    }
}
