/*
 * Holds the values gathered by the placeholder data control wizard: a name that defaults to
 * "Placeholder", an optional package and an optional description. It also resolves the target
 * project. When the wizard finishes, commitWizardState hands the IDE context and this state object
 * to a new PlaceHolderDCFactory to create the data control.
 */
package oracle.adfdtinternal.model.ide.placeholderdc;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.jbo.dt.common.wizard.BaseWizardState;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public class PlaceholderDCWizardState extends BaseWizardState implements BaliWizardState, 
                                                                         PlaceholderConstants
{
    public PlaceholderDCWizardState(Context context)
    {
        super(context);
    }
    /**
     * Starts as DEFAULT_PC_DC_NAME, so the name is never null unless a caller sets null.
     */
    private String phDCName = DEFAULT_PC_DC_NAME;

    public void setPlaceholderDCName(String name)
    {
        this.phDCName = name;
    }

    public String getPlaceholderDCName()
    {
        return phDCName;
    }

    private String phDCPackage = null;

    public void setPlaceholderDCpackage(String name)
    {
        this.phDCPackage = name;
    }

    public String getPlaceholderDCpackage()
    {
        return phDCPackage;
    }

    /**
     * Uses the wizard's context project when one exists; without a context it falls back to the
     * IDE's active project.
     */
    public Project getActiveProject() 
    {
        if(getContext() == null)
        {
            return Ide.getActiveProject();
        }
        else
        {
            return getContext().getProject();
        }
    }

    private String phDCDescription = null;

    public void setPlaceholderDCDescription(String description)
    {
        this.phDCDescription = description;
    }

    public String getPlaceholderDCDescription()
    {
        return phDCDescription;
    }
    
    /**
     * Creates a new factory on each call and passes this state object to it.
     */
    public void commitWizardState() 
    {
        PlaceHolderDCFactory phDCFactory = new PlaceHolderDCFactory();
        phDCFactory.createPHDataControl(getContext(), this);
    }

}
