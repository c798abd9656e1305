/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.controls.DataControlTreeNode: a node of a data controls tree, which knows its data control. */
package oracle.adfdtinternal.model.ide.controls;

import oracle.adfdt.model.objects.DataControl;

public interface DataControlTreeNode {
    DataControl getDataControl();
}
