package oracle.adfdtinternal.model.ide.placeholderdc;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.adfdt.model.DataControlManager;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.treemodel.DataControlsTreeModel;
import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;
import oracle.adfdtinternal.model.ide.dbpanel.DataBindingAddin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;

/** Test helper: a project opened in the host, with data controls made as the wizard makes them. */
public final class Fixture {
    private Fixture() {
    }

    /** Loads the extension and opens dir as the active project. */
    public static Project openProject(File dir) {
        Ide.loadExtensions();
        Project project = new Project(dir);
        Ide.setActiveProject(project);
        DataControlManager.getInstance().openProject(project);
        return project;
    }

    /** A placeholder data control created through the extension's factory, as the wizard's OK does. */
    public static DataControl newDataControl(Project project, String pkg, String name) {
        PlaceholderDCWizardState state = new PlaceholderDCWizardState(new Context(project, null));
        state.setPlaceholderDCpackage(pkg);
        state.setPlaceholderDCName(name);
        return new PlaceHolderDCFactory().createPHDataControl(project, state, null);
    }

    /** The Data Controls panel's node of the control with that id. */
    public static DefaultDataControlTreeNode controlNode(String id) {
        DataControlsTreeModel model = (DataControlsTreeModel)
            DataBindingAddin.getInstance().getDbPanel().getDataControlsTree().getModel();
        return (DefaultDataControlTreeNode) model.findDataControlNode(id);
    }

    /** The text of a file under the project's source folder. */
    public static String source(Project project, String path) throws IOException {
        File f = new File(new File(project.getBaseDirectory(), "src"), path);
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
