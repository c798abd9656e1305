/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.controls.DetailAppModelView: a data controls tree (model from the createDataControlTreeModel hook) to pick a node from. */
package oracle.adfdtinternal.model.ide.controls;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import oracle.adfdtinternal.model.ide.controls.treemodel.DataControlsTreeModel;
import oracle.adfdtinternal.model.ide.controls.treemodel.EditorDataControlsTreeModel;
import oracle.ide.Context;

public class DetailAppModelView extends JPanel {
    private final DataControlsTree tree;

    public DetailAppModelView(Context context) {
        setLayout(new BorderLayout());
        tree = new DataControlsTree(createDataControlTreeModel(new TreeNodesChooser()));
        tree.setName("appModelTree");
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    /** Hook: the tree's model; subclasses narrow the data controls listed. */
    protected DataControlsTreeModel createDataControlTreeModel(TreeNodesChooser chooser) {
        return new EditorDataControlsTreeModel(chooser);
    }

    /** The selected node, or null when nothing (or no data control node) is selected. */
    public DataControlTreeNode getSelectedNode() {
        Object node = tree.getLastSelectedPathComponent();
        return node instanceof DataControlTreeNode ? (DataControlTreeNode) node : null;
    }
}
