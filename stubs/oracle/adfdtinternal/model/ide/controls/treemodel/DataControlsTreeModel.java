/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.controls.treemodel.DataControlsTreeModel: lists the project's data controls (DataControlManager), one JSR227DataControlTreeNode each, and follows the manager's additions. */
package oracle.adfdtinternal.model.ide.controls.treemodel;

import java.lang.ref.WeakReference;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import oracle.adfdt.model.DataControlListener;
import oracle.adfdt.model.DataControlManager;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.JSR227DataControlTreeNode;

/**
 * Lists the manager's data controls under a hidden Root, one JSR227DataControlTreeNode per id, and
 * a repeated id reloads that node's children. A weakly held Follower relays the manager's add,
 * remove and clear events, and it unregisters on its first event after the model is collected.
 * Root links back so loadChildNodes can notify the model.
 */
public class DataControlsTreeModel extends DefaultTreeModel {
    public DataControlsTreeModel() {
        super(new Root());
        ((Root) getRoot()).model = this;
        DataControlManager manager = DataControlManager.getInstance();
        manager.addListener(new Follower(this));
        for (DataControl dc : manager.getDataControls()) {
            add(dc);
        }
    }

    /** The node of the data control with that id, or null. */
    public Object findDataControlNode(String id) {
        Root root = (Root) getRoot();
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultDataControlTreeNode node = (DefaultDataControlTreeNode) root.getChildAt(i);
            if (id != null && id.equals(node.getDataControl().getId())) {
                return node;
            }
        }
        return null;
    }

    private void add(DataControl dc) {
        if (this instanceof EditorDataControlsTreeModel && !((EditorDataControlsTreeModel) this).isDataControlSupported(dc)) {
            return;
        }
        Object known = findDataControlNode(dc.getId());
        if (known instanceof JSR227DataControlTreeNode) {
            ((JSR227DataControlTreeNode) known).propertyChange(null);
            return;
        }
        Root root = (Root) getRoot();
        JSR227DataControlTreeNode node = new JSR227DataControlTreeNode(dc);
        root.add(node);
        nodesWereInserted(root, new int[] {root.getIndex(node)});
    }

    private void clear() {
        ((Root) getRoot()).removeAllChildren();
        reload();
    }

    /** The invisible root; it lets a node that reloads its children tell the model. */
    static final class Root extends DefaultMutableTreeNode {
        DataControlsTreeModel model;

        Root() {
            super("Data Controls");
        }
    }

    /** Follows the manager without keeping a dropped model alive. */
    private static final class Follower implements DataControlListener {
        private final WeakReference<DataControlsTreeModel> ref;

        Follower(DataControlsTreeModel model) {
            ref = new WeakReference<>(model);
        }

        private DataControlsTreeModel model() {
            DataControlsTreeModel m = ref.get();
            if (m == null) {
                DataControlManager.getInstance().removeListener(this);
            }
            return m;
        }

        public void dataControlAdded(DataControl dc) {
            DataControlsTreeModel m = model();
            if (m != null) {
                m.add(dc);
            }
        }

        public void dataControlRemoved(DataControl dc) {
            DataControlsTreeModel m = model();
            Object node = m == null ? null : m.findDataControlNode(dc.getId());
            if (node != null) {
                m.removeNodeFromParent((DefaultMutableTreeNode) node);
            }
        }

        public void beforePopulatingDataControls() {
        }

        public void afterPopulatingDataControls() {
        }

        public void clearDataControls() {
            DataControlsTreeModel m = model();
            if (m != null) {
                m.clear();
            }
        }
    }
}
