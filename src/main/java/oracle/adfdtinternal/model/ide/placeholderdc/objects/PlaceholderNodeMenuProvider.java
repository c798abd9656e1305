/*
 * Supplies context menu items for data control tree nodes of placeholder data controls.
 * JUDTPlaceholderDataControl creates a new provider on each request, and each call builds a fresh
 * list. Every item wraps an action constructed with the clicked node, so the action works on that
 * node. The order in which items are added is the order in which they appear in the list.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import java.util.ArrayList;

import javax.swing.JMenuItem;

import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.AccessorDefinitionNode;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.JSR227DataControlTreeNode;
import oracle.adfdtinternal.model.ide.dbpanel.DataBindingNodeMenuProvider;
import oracle.adfdtinternal.model.ide.placeholderdc.actions.CreatePlaceholderViewAction;
import oracle.adfdtinternal.model.ide.placeholderdc.actions.EditPlaceholderViewAction;

public class PlaceholderNodeMenuProvider
    implements DataBindingNodeMenuProvider {

    public PlaceholderNodeMenuProvider() {
        super();
    }

    public ArrayList<JMenuItem> getMenuItemsForNode(DefaultDataControlTreeNode node) {
        ArrayList<JMenuItem> menuList = new ArrayList<JMenuItem>();

        // Data control nodes get Create; accessor nodes get Create then Edit; other nodes get an
        // empty list, never null.
        if (node instanceof JSR227DataControlTreeNode ||
            (node instanceof AccessorDefinitionNode)) {
            JMenuItem item =
                new JMenuItem(new CreatePlaceholderViewAction(node));
            menuList.add(item);
        }
        
        // This is a separate check rather than an else branch, so accessor nodes receive Edit in
        // addition to Create and after it.
        if (node instanceof AccessorDefinitionNode) {
            JMenuItem item =
                new JMenuItem(new EditPlaceholderViewAction(node));
            menuList.add(item);
        }
        
        return menuList;
    }
}
