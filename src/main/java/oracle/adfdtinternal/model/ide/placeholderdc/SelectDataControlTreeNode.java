/*
 * Listens for data controls being added and, once a node for the stored id appears in the data
 * controls tree, scrolls the tree to it and selects it. After a successful selection the listener
 * removes itself from DataControlManager, so it acts only once. The remaining callbacks do
 * nothing.
 */
package oracle.adfdtinternal.model.ide.placeholderdc;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.adfdt.model.DataControlListener;
import oracle.adfdt.model.DataControlManager;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.DataControlsTree;
import oracle.adfdtinternal.model.ide.controls.treemodel.DataControlsTreeModel;
import oracle.adfdtinternal.model.ide.dbpanel.DataBindingAddin;

class SelectDataControlTreeNode implements DataControlListener
{
    /**
     * Id of the data control to select; when null, dataControlAdded does nothing.
     */
    private String mId;

    /**
     * Creates a SelectDataControlTreeNode for the given data control id.
     */
    SelectDataControlTreeNode(String dataControlId)
    {
        mId = dataControlId;
    }

  /**
   * Ensures that the newly added Data Control is selected within the 
   * DataBindingAddin data controls tree
   * @param dc The DataControl object that has been added
   */
    public void dataControlAdded(DataControl dc)
    {
        // The added DataControl argument is not used: every add triggers a lookup by mId. If the
        // add-in, panel, tree or node is missing, the listener stays registered and tries again on
        // the next add.
        if (mId != null && DataBindingAddin.getInstance() != null && DataBindingAddin.getInstance().getDbPanel() != null)
        {
            DataControlsTree tree = DataBindingAddin.getInstance().getDbPanel().getDataControlsTree();
            if (tree != null)
            {
                DefaultMutableTreeNode tNode = 
                    (DefaultMutableTreeNode)((DataControlsTreeModel)tree.getModel()).findDataControlNode(mId);
                if (tNode != null)
                {
                    TreePath tp = new TreePath(tNode.getPath());
                    tree.scrollPathToVisible(tp);
                    tree.setSelectionPath(tp);
                    // Unregistering only after the node was found keeps the listener active until
                    // the selection succeeds.
                    DataControlManager.getInstance().removeListener(this);
                }
            }
        }
    }

    /**
     * Removal and repopulation events do not affect the pending selection.
     */
    public void dataControlRemoved(DataControl dc)
    {
    }

    public void beforePopulatingDataControls()
    {
    }

    public void afterPopulatingDataControls()
    {
    }

    public void clearDataControls()
    {
    }
}
