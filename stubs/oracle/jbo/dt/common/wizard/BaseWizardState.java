/* Stand-in for the IDE's oracle.jbo.dt.common.wizard.BaseWizardState: a wizard's state bound to its Context (project, default package). */
package oracle.jbo.dt.common.wizard;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JavaProject;

public class BaseWizardState {
    private final Context context;

    public BaseWizardState(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Project getProject() {
        return context == null ? null : context.getProject();
    }

    /** The project's default package, or null without a project. */
    public String getActiveProjectDefaultPackage() {
        Project p = getProject();
        return p == null ? null : JavaProject.getInstance(p).getDefaultPackage();
    }
}
