/* Stand-in for the IDE's type of JboApplication.getIdeProject(): the project the classes are loaded for. */
package oracle.jbo.dt.objects;

public class U_JboApplication_getIdeProject {
    private final Object mProject;

    public U_JboApplication_getIdeProject(Object project) {
        mProject = project;
    }

    public Object getProject() {
        return mProject;
    }
}
