/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode: a node of a data controls tree; loadChildNodes rebuilds its accessor children from the data control's definition. */
package oracle.adfdtinternal.model.ide.controls.treemodel;

import java.util.LinkedList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.AccessorDefinitionNode;
import oracle.adfdtinternal.model.ide.datacontrols.JUDTBC4JDataControl;
import oracle.adfdtinternal.model.ide.meta.bc4j.BC4JDataControlDefinition;
import oracle.adfdtinternal.model.ide.meta.bc4j.BC4JStructureDefinition;
import oracle.binding.meta.DataControlDefinition;

public class DefaultDataControlTreeNode extends DefaultMutableTreeNode implements DataControlTreeNode {
    private final DataControl dataControl;
    private final String nodeText;

    public DefaultDataControlTreeNode(DataControl dataControl, String nodeText) {
        super(nodeText);
        this.dataControl = dataControl;
        this.nodeText = nodeText;
    }

    public DataControl getDataControl() {
        return dataControl;
    }

    /** The data control's id, or the view usage name of an accessor. */
    public String getNodeText() {
        return nodeText;
    }

    /** Replaces the children by the accessors the definition has now under this node. */
    public void loadChildNodes() {
        removeAllChildren();
        BC4JStructureDefinition structure = structure();
        if (structure != null) {
            addAccessors(this, structure);
        }
        TreeNode root = getRoot();
        if (root instanceof DataControlsTreeModel.Root && ((DataControlsTreeModel.Root) root).model != null) {
            ((DataControlsTreeModel.Root) root).model.nodeStructureChanged(this);
        }
    }

    private void addAccessors(DefaultMutableTreeNode parent, BC4JStructureDefinition structure) {
        for (BC4JStructureDefinition accessor : structure.getAccessors()) {
            AccessorDefinitionNode node = new AccessorDefinitionNode(dataControl, accessor.getName());
            parent.add(node);
            addAccessors(node, accessor);
        }
    }

    /** This node's part of the current definition: the root, then down by the accessor names above this node. */
    private BC4JStructureDefinition structure() {
        LinkedList<String> names = new LinkedList<>();
        for (TreeNode n = this; n instanceof AccessorDefinitionNode; n = n.getParent()) {
            names.addFirst(((AccessorDefinitionNode) n).getNodeText());
        }
        if (!(dataControl instanceof JUDTBC4JDataControl)) {
            return null;
        }
        DataControlDefinition def = ((JUDTBC4JDataControl) dataControl).getDataControlDefinition();
        BC4JStructureDefinition s = def instanceof BC4JDataControlDefinition ? ((BC4JDataControlDefinition) def).getStructure() : null;
        for (String name : names) {
            if (s == null) {
                return null;
            }
            BC4JStructureDefinition next = null;
            for (BC4JStructureDefinition a : s.getAccessors()) {
                if (a.getName().equals(name)) {
                    next = a;
                    break;
                }
            }
            s = next;
        }
        return s;
    }
}
