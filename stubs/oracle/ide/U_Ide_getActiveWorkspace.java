/* Stand-in for the IDE's workspace type (the value of Ide.getActiveWorkspace()): holds the project that is open in the host. */
package oracle.ide;

import oracle.ide.model.Project;

public class U_Ide_getActiveWorkspace {
    private final Project project;

    U_Ide_getActiveWorkspace(Project project) {
        this.project = project;
    }

    @Override
    public String toString() {
        return "Workspace[" + project + "]";
    }
}
