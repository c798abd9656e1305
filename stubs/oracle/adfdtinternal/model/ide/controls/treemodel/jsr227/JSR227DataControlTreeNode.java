/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.JSR227DataControlTreeNode: a data control's node (text = its id), with its accessors as children. */
package oracle.adfdtinternal.model.ide.controls.treemodel.jsr227;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;

public class JSR227DataControlTreeNode extends DefaultDataControlTreeNode {
    public JSR227DataControlTreeNode(DataControl dataControl) {
        super(dataControl, dataControl.getId());
        loadChildNodes();
    }

    /** The data control changed: reload the children from its (reloaded) definition. */
    public void propertyChange(Object event) {
        loadChildNodes();
    }
}
