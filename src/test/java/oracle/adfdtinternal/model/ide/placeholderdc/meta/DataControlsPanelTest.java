/*
 * Builds placeholder data controls in a temporary project and checks what the Data Controls panel
 * shows: the tree, the node menus, the tooltips, and the filtered tree copy in PHAppModelView.
 * Trees are compared as text produced by tree(), such as "DC1[Dept1[Emp1]]". After each model
 * change, the control definition's reloadStructure is called, then the node's
 * propertyChange(null). Detail types also need the master's loadChildNodes before the tree is
 * read.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.meta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.adfdt.model.DataControlManager;
import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.JSR227DataControlTreeNode;
import oracle.adfdtinternal.model.ide.datacontrols.JUDTBC4JDataControl;
import oracle.adfdtinternal.model.ide.dbpanel.DataBindingAddin;
import oracle.adfdtinternal.model.ide.dbpanel.DataBindingNodeMenuProvider;
import oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver;
import oracle.adfdtinternal.model.ide.placeholderdc.Fixture;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderDCFactory;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderDCWizardState;
import oracle.adfdtinternal.model.ide.placeholderdc.actions.Res;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.adfdtinternal.model.ide.placeholderdc.ui.controls.PHAppModelView;
import oracle.ide.Context;
import oracle.ide.model.Project;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

/** The Data Controls panel shows placeholder data controls, their data types and menus. */
public class DataControlsPanelTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void panelShowsControlWithMasterAndDetailDataTypesAndTheirMenus() throws Exception {
        File dir = tmp.newFolder("proj");
        Project project = Fixture.openProject(dir);
        JUDTPlaceholderDataControl dc =
            (JUDTPlaceholderDataControl) Fixture.newDataControl(project, "model", "DC1");
        DefaultDataControlTreeNode node = Fixture.controlNode("DC1");
        assertEquals("DC1", tree(node));
        PlaceholderAppModule module = (PlaceholderAppModule) dc.getApplicationModule();
        PlaceholderView dept = newView(module, "Dept");
        // Returns the usage name, which the tree shows as "Dept1".
        String deptUsage = PlaceHolderUtil.addNewViewinAppModule(dept, "Dept", module);
        ((PlaceholderDataControlDefinition) dc.getDataControlDefinition()).reloadStructure();
        ((JSR227DataControlTreeNode) node).propertyChange(null);
        // Only after reloadStructure and propertyChange(null) does the node show the new usage as
        // a child.
        assertEquals("DC1[Dept1]", tree(node));

        PlaceholderView emp = newView(module, "Emp");
        // Each list holds the linked attribute of one side: the first attribute of Dept and of
        // Emp.
        ArrayList src = new ArrayList();
        src.add(dept.getAttributesList().get(0));
        ArrayList dst = new ArrayList();
        dst.add(emp.getAttributesList().get(0));
        // Adds Emp as a detail of the Dept usage. It appears under Dept1 only after the reload and
        // the master's loadChildNodes.
        PlaceHolderUtil.addNewViewWithVLinAppModule(dept, emp, src, dst, module,
            module.findViewReferenceByName(deptUsage), "Emp");
        ((PlaceholderDataControlDefinition) dc.getDataControlDefinition()).reloadStructure();
        DefaultDataControlTreeNode master = (DefaultDataControlTreeNode) node.getChildAt(0);
        master.loadChildNodes();
        assertEquals("DC1[Dept1[Emp1]]", tree(node));

        // Reopening rebuilds the nodes from the saved files, so an equal tree proves the structure
        // was written to disk.
        Fixture.openProject(dir); // the host started again on the folder
        node = Fixture.controlNode("DC1");
        assertEquals("DC1[Dept1[Emp1]]", tree(node));
        DataBindingNodeMenuProvider menus = (DataBindingNodeMenuProvider)
            ((JUDTPlaceholderDataControl) node.getDataControl()).getDataControlNodeMenuProvider();
        // The control node offers only Create. Both the master and the detail type nodes offer
        // Create and Edit.
        String create = Res.getString(Res.CREATE_DATA_TYPE_ACTION);
        String both = "[" + create + ", " + Res.getString(Res.EDIT_DATA_TYPE_ACTION) + "]";
        assertEquals("[" + create + "]", texts(menus.getMenuItemsForNode(node)));
        assertEquals(both, texts(menus.getMenuItemsForNode((DefaultDataControlTreeNode) node.getChildAt(0))));
        assertEquals(both, texts(menus.getMenuItemsForNode(
            (DefaultDataControlTreeNode) node.getChildAt(0).getChildAt(0))));
    }

    @Test
    public void tooltipIsDescriptionElseFullNameAndAControlWithoutAppModuleShowsNoDataTypesUntilItHasOne() throws Exception {
        File dir = tmp.newFolder("proj");
        Project project = Fixture.openProject(dir);
        Fixture.newDataControl(project, "model", "DC1");
        // DC2 is made through the factory with a description, which becomes its tooltip. DC1 has
        // none and shows "name(full name)".
        PlaceholderDCWizardState state = new PlaceholderDCWizardState(new Context(project, null));
        state.setPlaceholderDCpackage("model");
        state.setPlaceholderDCName("DC2");
        state.setPlaceholderDCDescription("Sample orders");
        new PlaceHolderDCFactory().createPHDataControl(project, state, null);
        Fixture.openProject(dir);
        assertEquals("DC1(model.DC1)", tooltip(Fixture.controlNode("DC1")));
        assertEquals("Sample orders", tooltip(Fixture.controlNode("DC2")));

        // A control with no application module name shows "Bare(null)" and no children. Once it
        // points at model.DC1 and is refreshed, it shows DC1's usage.
        JUDTPlaceholderDataControl bare = new JUDTPlaceholderDataControl();
        bare.setId("Bare");
        bare.setDescription("");
        bare.setPackageName("model");
        bare.setDefProject(project);
        DataControlManager.getInstance().addDataControl(bare);
        DefaultDataControlTreeNode node = Fixture.controlNode("Bare");
        assertEquals("Bare(null)", tooltip(node));
        assertEquals("Bare", tree(node));
        PlaceholderAppModule module = (PlaceholderAppModule)
            ((JUDTPlaceholderDataControl) Fixture.controlNode("DC1").getDataControl()).getApplicationModule();
        String usage = PlaceHolderUtil.addNewViewinAppModule(newView(module, "Dept"), "Dept", module);
        bare.setApplicationModuleName("model.DC1");
        ((PlaceholderDataControlDefinition) bare.getDataControlDefinition()).reloadStructure();
        ((JSR227DataControlTreeNode) node).propertyChange(null);
        assertEquals("Bare[" + usage + "]", tree(node));
    }

    @Test
    public void appModelViewListsPlaceholderControlsOnly() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("proj"));
        JUDTPlaceholderDataControl dc =
            (JUDTPlaceholderDataControl) Fixture.newDataControl(project, "model", "DC1");
        PlaceholderAppModule module = (PlaceholderAppModule) dc.getApplicationModule();
        String usage = PlaceHolderUtil.addNewViewinAppModule(newView(module, "Dept"), "Dept", module);
        ((PlaceholderDataControlDefinition) dc.getDataControlDefinition()).reloadStructure();
        ((JSR227DataControlTreeNode) Fixture.controlNode("DC1")).propertyChange(null);
        // A business-components control appears in the main panel, while the PHAppModelView copy
        // lists only the placeholder control.
        JUDTBC4JDataControl other = new JUDTBC4JDataControl();
        other.setId("AppModuleDataControl");
        DataControlManager.getInstance().addDataControl(other);
        assertEquals("Data Controls[DC1[" + usage + "], AppModuleDataControl]", tree(
            (TreeNode) DataBindingAddin.getInstance().getDbPanel().getDataControlsTree().getModel().getRoot()));

        PHAppModelView view = new PHAppModelView(new Context(project, null));
        // The copy's tree is looked up by type alone, with no component name given.
        JTree copyTree = DialogDriver.find(view, null, JTree.class);
        assertEquals("Data Controls[DC1[" + usage + "]]", tree((TreeNode) copyTree.getModel().getRoot()));
    }

    /** A data type with one String attribute, as the create dialog builds it. */
    private static PlaceholderView newView(PlaceholderAppModule module, String name) {
        PlaceholderView view = PlaceHolderUtil.getUniqueView(module);
        // One attribute list is fetched and passed to both createNewAttribute and addAttribute.
        ArrayList attrs = view.getExtendedAttributesList(false);
        PlaceholderViewAttr a = (PlaceholderViewAttr) PlaceHolderUtil.createNewAttribute(view, "Id", "VIEW_ATTR", "String", attrs);
        PlaceHolderUtil.addAttribute(view, a, a.getOwningUsage(), -1, attrs);
        // The parent, name and package are set only after the attribute is added.
        view.setParentApp(module);
        view.setName(name);
        view.setPackageName(module.getPackageName());
        return view;
    }

    /**
     * The text comes from the control's definition object, not from the tree node.
     */
    private static String tooltip(DefaultDataControlTreeNode node) {
        return ((PlaceholderDataControlDefinition)
            ((JUDTPlaceholderDataControl) node.getDataControl()).getDataControlDefinition()).getToolTipText();
    }

    /** The node's text, then its children's in brackets. */
    private static String tree(TreeNode node) {
        // The label is the user object's toString. Children are joined with ", " inside brackets,
        // recursively, and a leaf gives its label alone.
        StringBuilder sb = new StringBuilder(((DefaultMutableTreeNode) node).getUserObject().toString());
        if (node.getChildCount() > 0) {
            sb.append('[');
            for (int i = 0; i < node.getChildCount(); i++) {
                sb.append(i > 0 ? ", " : "").append(tree(node.getChildAt(i)));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Menu texts in order, in List.toString form, for example "[Create, Edit]".
     */
    private static String texts(List<JMenuItem> items) {
        List<String> t = new ArrayList<>();
        for (JMenuItem i : items) {
            t.add(i.getText());
        }
        return t.toString();
    }
}
