/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.datacontrols.JUDTBC4JDataControl: a data control over an application module, with the hooks the Data Controls panel and the configuration call. */
package oracle.adfdtinternal.model.ide.datacontrols;

import oracle.adfdt.model.objects.Configuration;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.meta.bc4j.BC4JDataControlDefinition;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.model.Project;
import oracle.jbo.dt.objects.JboAppModule;
import oracle.jbo.dt.objects.JboApplication;

public class JUDTBC4JDataControl extends DataControl {
    protected JboApplication _application;
    protected JboAppModule _applicationModule;

    private Configuration configurationParent;
    private Project defProject;

    /** The definition name (the app module's full name), as setDefinitionXML wrote it. */
    public String getDefinitionClass() {
        return getAttribute("Definition");
    }

    public String getPackageName() {
        return getAttribute("Package");
    }

    public Object getDefProject() {
        return defProject;
    }

    @Override
    public void setDefProject(Project project) {
        super.setDefProject(project);
        defProject = project;
    }

    public Configuration getConfigurationParent() {
        return configurationParent;
    }

    @Override
    public void setConfigurationParent(Configuration configuration) {
        super.setConfigurationParent(configuration);
        configurationParent = configuration;
    }

    /** Same kind of data control (same element tag); subclasses compare their definitions too. */
    public boolean isSameDefinition(Object object) {
        return object instanceof DataControl && getXMLElementTag().equals(((DataControl) object).getXMLElementTag());
    }

    /**
     * Hook called once when the control is added to the project (Configuration.addDataControl or
     * DataControlManager.addDataControl) with a Context and the Project; subclasses add the
     * libraries they need. The host's own BC4J control needs none.
     */
    public void configureClientProject(Object context, Object project) {
    }

    public JboAppModule getApplicationModule() {
        return _applicationModule;
    }

    /** The definition the Data Controls panel shows: the app module's view usages. Subclasses give their own. */
    public DataControlDefinition getDataControlDefinition() {
        BC4JDataControlDefinition def = new BC4JDataControlDefinition(this, true);
        JboAppModule am = getApplicationModule();
        if (am != null) {
            def.loadStructure(null, am);
        }
        return def;
    }

    /** Hook: the DataBindingNodeMenuProvider whose items the panel shows on right-click; none here. */
    public Object getDataControlNodeMenuProvider() {
        return null;
    }
}
