/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.dbpanel.DataBindingNodeMenuProvider: gives the context menu items for a node of the Data Controls panel. */
package oracle.adfdtinternal.model.ide.dbpanel;

import java.util.ArrayList;

import javax.swing.JMenuItem;

import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;

public interface DataBindingNodeMenuProvider {
    ArrayList<JMenuItem> getMenuItemsForNode(DefaultDataControlTreeNode node);
}
