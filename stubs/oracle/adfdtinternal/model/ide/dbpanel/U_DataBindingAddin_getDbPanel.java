/* Stand-in for the IDE's Data Controls panel (the type of DataBindingAddin.getDbPanel()): the DataControlsTree "dataControlsTree"; right-click on a node shows its control's node menu provider items. */
package oracle.adfdtinternal.model.ide.dbpanel;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.DataControlsTree;
import oracle.adfdtinternal.model.ide.controls.treemodel.DataControlsTreeModel;
import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;
import oracle.adfdtinternal.model.ide.datacontrols.JUDTBC4JDataControl;

/**
 * Panel titled Data Controls around a DataControlsTree over its own model. A right press, or a
 * popup trigger on release, selects the node under the mouse and pops up the items from its
 * JUDTBC4JDataControl's DataBindingNodeMenuProvider. Nothing shows without such a provider or
 * items.
 */
public class U_DataBindingAddin_getDbPanel extends JPanel {
    private final DataControlsTree tree = new DataControlsTree(new DataControlsTreeModel());

    public U_DataBindingAddin_getDbPanel() {
        super(new BorderLayout());
        setName("dataControlsPanel");
        tree.setName("dataControlsTree");
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
                    showMenu(e);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger() && !SwingUtilities.isRightMouseButton(e)) {
                    showMenu(e);
                }
            }
        });
        add(new JLabel("Data Controls"), BorderLayout.NORTH);
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    public DataControlsTree getDataControlsTree() {
        return tree;
    }

    /** Selects the node under the mouse and shows the items its data control's menu provider gives. */
    private void showMenu(MouseEvent e) {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (path == null || !(path.getLastPathComponent() instanceof DefaultDataControlTreeNode)) {
            return;
        }
        tree.setSelectionPath(path);
        DefaultDataControlTreeNode node = (DefaultDataControlTreeNode) path.getLastPathComponent();
        DataControl dc = node.getDataControl();
        Object provider = dc instanceof JUDTBC4JDataControl ? ((JUDTBC4JDataControl) dc).getDataControlNodeMenuProvider() : null;
        if (!(provider instanceof DataBindingNodeMenuProvider)) {
            return;
        }
        List<JMenuItem> items = ((DataBindingNodeMenuProvider) provider).getMenuItemsForNode(node);
        if (items == null || items.isEmpty()) {
            return;
        }
        JPopupMenu menu = new JPopupMenu();
        menu.setName("dataControlMenu");
        for (JMenuItem item : items) {
            menu.add(item);
        }
        menu.show(tree, e.getX(), e.getY());
    }
}
