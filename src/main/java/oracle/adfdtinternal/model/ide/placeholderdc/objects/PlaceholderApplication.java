/*
 * Application container for placeholder modules, tied to an IDE project through the base class's
 * project info. Name lookups always return null and saving does nothing. An explicit package name
 * overrides the inherited one. When no SQL type map is set, the default from the property metadata
 * is used, with a warning.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jbo.dt.objects.JboNamedObject;

public class PlaceholderApplication extends JboApplication {
    
    public PlaceholderApplication() {}

    /**
     * While null, getPackageName defers to the base class; PlaceholderAppModule sets it when the
     * project is set and whenever its package changes.
     */
    private String mPackageName;
    private PlaceholderAppModule appModule = null;

    public PlaceholderApplication(Object ideProject) {
        this();
        this.assignProjectInfo(ideProject);
    }

    public void addApplicationInstance() {}
    
    /**
     * Always returns null, so no named object can be found through this application.
     */
    public JboNamedObject findObjectByName(String objName) {
        return null;
    }
    
    public void saveObject(boolean bChildren, boolean bRelatedObjects) throws Exception {
        // don't be saving this anywhere
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public String getPackageName() {
        if( mPackageName==null )
            return super.getPackageName();
        return mPackageName;
    }

    public void setAppModule(PlaceholderAppModule appModule) {
        this.appModule = appModule;
    }

    public PlaceholderAppModule getAppModule() {
        return appModule;
    }

    
    public String getSqlTypeMapName() {
        if( m_sqlTypeMapName!=null )
          return m_sqlTypeMapName;

        // Falls back to the SQL type map property's value and prints a warning on every call that
        // reaches this point.
        String deftypemapname = PropertyMetadata.PN_SQLTYPEMAP.getProperty();
        Diagnostic.println("WARNING: using default type map: " + deftypemapname);
        return deftypemapname;
    }

}
