/*
 * Design-time data control whose application module is named by its definition class and is found
 * or created through a PlaceholderObjectsProvider rather than loaded from a configuration. When
 * read from XML, it defaults capability flags and the factory class that the element leaves out.
 * The definition object is created on first request and cached. Configuration and update support
 * are fixed off, and client projects are configured with extra libraries.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import oracle.adfdt.model.resource.AdfDtRes;
import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdtinternal.model.ide.datacontrols.JUDTBC4JDataControl;
import oracle.adfdtinternal.model.ide.placeholderdc.meta.PlaceholderDataControlDefinition;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.model.Project;
import oracle.jbo.dt.objects.JboAppModule;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jdeveloper.library.JProjectLibraryList;
import oracle.jdeveloper.model.JProjectLibraries;

import org.w3c.dom.Element;

public class JUDTPlaceholderDataControl extends JUDTBC4JDataControl {
    
    /**
     * Used both as the reported default factory and as the FactoryClass value filled in when the
     * element has none.
     */
    private static String DC_FACTORY =
        "oracle.adf.model.placeholder.DataControlFactoryImpl";
    private DataControlDefinition _dataControlDefinition;
     /**
      * Created once per control and handed this control, which it uses to resolve application
      * modules by name.
      */
     protected PlaceholderObjectsProvider phObjectsProvider = null;

    public JUDTPlaceholderDataControl() {
        phObjectsProvider = new PlaceholderObjectsProvider(this);
    }
    
    @Override
    public String getXMLElementTag(){
        return "PlaceholderDataControl";
    }
    
    public boolean isBeanBasedDataControl() {
        return false;
    }
    
    /**
     * Besides the base check, both objects must be placeholder controls with the same definition
     * class, where two nulls count as equal; for example a.AM against null gives false.
     */
    public boolean isSameDefinition(Object object) {
        if (!super.isSameDefinition(object))
          return false;
      if (!(object instanceof JUDTPlaceholderDataControl))
          return false;
      JUDTPlaceholderDataControl control = (JUDTPlaceholderDataControl)object;

      String otherDefinitionClass = control.getDefinitionClass();
      if (otherDefinitionClass == null && getDefinitionClass() != null)
          return false;
       if (otherDefinitionClass != null && getDefinitionClass() == null)
           return false;
       if (otherDefinitionClass != null && !otherDefinitionClass.equals(getDefinitionClass()))
          return false;
      return true;
    }

    public JboApplication getApplication(){
        return _application;
    }

    /**
     * The value is discarded and getConfiguration always returns null, so this control never names
     * a configuration.
     */
    public void setConfiguration(String sValue) {}

    public String getConfiguration() {
        return null;
    }

    public void setApplicationModuleName(String sName) {
        // The name is stored through setDefinitionXML, while getApplicationModuleName reads it
        // through getDefinitionClass.
        setDefinitionXML(sName);
    }

    /**
     * Return the name of the application module
     * @return name of the application module
     */
    public String getApplicationModuleName() {
        return getDefinitionClass();
    }

    public String getDefaultFactoryClassName() {
        return DC_FACTORY;
    }

    public DataControlDefinition getDataControlDefinition() {
        // Built once and then reused; its constructor already loads the structure from
        // getApplicationModule.
        if (_dataControlDefinition == null ) {
            _dataControlDefinition = new PlaceholderDataControlDefinition(this);
        }
        return _dataControlDefinition;
    }

    /**
     * Set any notes for this data control
     * @param sValue description
     */
    public final void setDescription(String sValue) {
        setAttribute("Description", sValue);
    }

    /**
     * Return the description information.
     * @return description information.
     */
    public final String getDescription() {
        return getAttribute("Description");
    }

    public boolean isBeanSession() {
        return false;
    }
    
    public boolean supportsUpdates() {
      return false;
    }
    
    /**
     * Ignored, so supportsUpdates stays false.
     */
    public void setSupportsUpdates(boolean bSet) {
    }

    public void initializeFromElement(TransactionManager transaction,
                                      Element element) {
        // The base class reads the element first; each check below only fills in a value the
        // element left out, so an explicit SupportsFindMode="false" stays false while a missing
        // one becomes true.
        super.initializeFromElement(transaction, element);
        // overriding defaults
        if (!hasAttribute("SupportsTransactions")) {
            setSupportsTransactions(true);
        }
        if (!hasAttribute("SupportsFindMode")) {
            setSupportsFindmode(true);
        }
        if (!hasAttribute("SupportsResetState")) {
            setSupportsResetState(true);
        }
        if (!hasAttribute("SupportsRangesize")) {
            setSupportsRangeSize(true);
        }
        if (!hasAttribute("SupportsSortCollection")) {
            setSupportsSortCollection(true);
        }
        if (!hasAttribute("FactoryClass")) {
            setFactoryClass(DC_FACTORY);
        }
    }

    public String getActionFolderName() {
        return AdfDtRes.getString(6);
    }

    public JboAppModule getApplicationModule() {
        // A module found earlier is returned from the cache; with no name, null is returned and
        // nothing is cached, so later calls try again once a name is set.
        if (_applicationModule != null) {
            return _applicationModule;
        }
        String  appModuleName = getApplicationModuleName();
        if (appModuleName != null) {
            // For example, a name of model.EmpAM is passed to the provider, which returns an
            // existing module of that name or creates one.
            _applicationModule = phObjectsProvider.findOrCreateAppModule(appModuleName);
        }
        return _applicationModule;    
    }
    
    public Object getDataControlNodeMenuProvider() {
        // A new provider is returned on each call; it keeps no state.
        return new PlaceholderNodeMenuProvider();
    }
    
    public void configureClientProject(Object context, Object project) {
        super.configureClientProject(context, project);
        
        // Only IDE projects get the libraries, and only when the project has a library list; any
        // other project object gets only the base configuration.
        if(project instanceof Project){
            JProjectLibraries pLibs =
                JProjectLibraries.getInstance((Project)project);
            JProjectLibraryList list = pLibs.getProjectLibraryList();

            if (list != null) {
                // Adds the four named libraries the placeholder runtime needs on the client class
                // path.
                pLibs.addLibrary("Oracle JDBC");
                pLibs.addLibrary("Resource Bundle Support");
                pLibs.addLibrary("Resource Bundle Variable Resolver");
                pLibs.addLibrary("Placeholder DataControl");
            }
        }
    }



}
