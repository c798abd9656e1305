/* Stand-in for the IDE's oracle.ide.Context: the project, the node (opened file) and the workspace an action or wizard works on. */
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class Context {
    private Project project;
    private Node node;
    private U_Ide_getActiveWorkspace workspace;

    public Context(Project project, Node node) {
        this.project = project;
        this.node = node;
    }

    /** The context of the IDE's current view: the active project and the last opened node. */
    public static Context newIdeContext() {
        return new Context(Ide.getActiveProject(), Ide.lastOpenedNode());
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public Node getNode() {
        return node;
    }

    public void setWorkspace(U_Ide_getActiveWorkspace workspace) {
        this.workspace = workspace;
    }
}
