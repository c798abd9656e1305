/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.controls.treemodel.EditorDataControlsTreeModel: the data controls tree of an editor, listing only the controls isDataControlSupported accepts. */
package oracle.adfdtinternal.model.ide.controls.treemodel;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.TreeNodesChooser;

public class EditorDataControlsTreeModel extends DataControlsTreeModel {
    public EditorDataControlsTreeModel(TreeNodesChooser chooser) {
        super();
    }

    /** Hook: whether the control is listed; every control here. */
    protected boolean isDataControlSupported(DataControl dataControl) {
        return dataControl != null;
    }
}
