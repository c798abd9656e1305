/*
 * Editor data control tree model that treats only placeholder data controls as supported and
 * reports every other data control as unsupported; the target chooser passes straight to the
 * parent model.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.controls;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.TreeNodesChooser;
import oracle.adfdtinternal.model.ide.controls.treemodel.EditorDataControlsTreeModel;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;

class PlaceholderDataControlsTreeModel extends EditorDataControlsTreeModel {

    public PlaceholderDataControlsTreeModel(TreeNodesChooser targetTreeNodesChooser) {
        super(targetTreeNodesChooser);
    }

    protected boolean isDataControlSupported(DataControl dataControl) {
        return dataControl instanceof JUDTPlaceholderDataControl;
    }
}
