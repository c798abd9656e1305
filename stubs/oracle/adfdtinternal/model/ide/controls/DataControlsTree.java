/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.controls.DataControlsTree: the JTree of data controls; a data control node's tooltip is its definition's tooltip text. */
package oracle.adfdtinternal.model.ide.controls;

import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.JSR227DataControlTreeNode;
import oracle.adfdtinternal.model.ide.datacontrols.JUDTBC4JDataControl;
import oracle.adfdtinternal.model.ide.meta.bc4j.BC4JDataControlDefinition;
import oracle.binding.meta.DataControlDefinition;

/**
 * Tree with a hidden root and registered tooltips; over a JUDTBC4JDataControl node with a BC4J
 * definition the tooltip is that definition's text, else JTree's own.
 */
public class DataControlsTree extends JTree {
    public DataControlsTree(TreeModel model) {
        super(model);
        setRootVisible(false);
        setShowsRootHandles(true);
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        TreePath path = getPathForLocation(e.getX(), e.getY());
        if (path != null && path.getLastPathComponent() instanceof JSR227DataControlTreeNode) {
            DataControl dc = ((JSR227DataControlTreeNode) path.getLastPathComponent()).getDataControl();
            if (dc instanceof JUDTBC4JDataControl) {
                DataControlDefinition def = ((JUDTBC4JDataControl) dc).getDataControlDefinition();
                if (def instanceof BC4JDataControlDefinition) {
                    return ((BC4JDataControlDefinition) def).getToolTipText();
                }
            }
        }
        return super.getToolTipText(e);
    }
}
