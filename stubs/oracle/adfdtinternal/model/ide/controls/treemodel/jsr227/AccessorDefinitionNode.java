/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.AccessorDefinitionNode: an accessor (view usage) of a data control; its text is the usage name, its children the detail usages. */
package oracle.adfdtinternal.model.ide.controls.treemodel.jsr227;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;

public class AccessorDefinitionNode extends DefaultDataControlTreeNode {
    public AccessorDefinitionNode(DataControl dataControl, String usageName) {
        super(dataControl, usageName);
    }
}
