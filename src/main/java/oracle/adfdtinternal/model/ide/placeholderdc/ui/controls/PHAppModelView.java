/*
 * Application model view whose data control tree uses the placeholder tree model, so only
 * placeholder data controls count as supported in the tree it shows for the given IDE context.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.controls;

import oracle.adfdtinternal.model.ide.controls.DetailAppModelView;
import oracle.adfdtinternal.model.ide.controls.TreeNodesChooser;
import oracle.adfdtinternal.model.ide.controls.treemodel.DataControlsTreeModel;
import oracle.ide.Context;

public class PHAppModelView extends DetailAppModelView {

    public PHAppModelView(Context ctx) {
        super(ctx);
    }

    protected DataControlsTreeModel createDataControlTreeModel(TreeNodesChooser targetTreeNodesChooser) {
        return new PlaceholderDataControlsTreeModel(targetTreeNodesChooser);
    }
}
