/*
 * Tests the create-data-type action and its editor panels. The end-to-end tests open a project
 * with a data control named Shop and start a DialogDriver whose steps answer each modal dialog in
 * turn. They run CreatePlaceholderViewAction on a tree node and then check the written XML
 * sources, the project libraries and the tree selection. The other tests build a view with newView
 * and addAttribute and drive CreateDataTypePanel, CreateDataTypeEditor or a
 * PlaceholderStaticDataPanel subclass directly on the event thread. Every component is reached
 * through the name the editor code gives it.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.actions;

import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.click;
import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.find;
import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.message;
import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.beans.PropertyVetoException;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreePath;

import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;
import oracle.adfdtinternal.model.ide.dbpanel.DataBindingAddin;
import oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver;
import oracle.adfdtinternal.model.ide.placeholderdc.Fixture;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.adfdtinternal.model.ide.placeholderdc.ui.editors.CreateDataTypeEditor;
import oracle.adfdtinternal.model.ide.placeholderdc.ui.editors.CreateDataTypePanel;
import oracle.adfdtinternal.model.ide.placeholderdc.ui.editors.PlaceholderStaticDataPanel;
import oracle.ide.model.Project;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewAttr;
import oracle.jdeveloper.model.JProjectLibraries;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

public class CreatePlaceholderViewActionTest {
    /**
     * Name of the library that should be in the project only while some attribute has type Number
     * or Date; the String and Boolean types never need it.
     */
    private static final String DOMAINS = "BC4J Oracle Domains";

    /**
     * Each test is bounded at 60 seconds; DialogDriver.check itself gives up after 30.
     */
    @Rule
    public Timeout timeout = Timeout.seconds(60);

    /**
     * Each test gets a fresh folder, so generated files from one test never affect another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void createsDataTypeFromDataControl() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("p"));
        Fixture.newDataControl(project, "model", "Shop");
        File csv = tmp.newFile("rows.csv");
        Files.write(csv.toPath(), "Name,Price\nPen,1.5\nCup,2\n".getBytes(StandardCharsets.UTF_8));
        DialogDriver d = DialogDriver.answer(dlg -> {
            onEdt(() -> {
                // The first data type under a control is offered the name PlaceholderDataType.
                assertEquals("PlaceholderDataType", find(dlg, "nameTextField", JTextField.class).getText());
                set(dlg, "nameTextField", "Item");
                set(dlg, "attrNameField", "Price");
                // Price is the dialog's initial attribute renamed; its edits are applied when Add
                // or OK is pressed.
                find(dlg, "attrTypeCombo", JComboBox.class).setSelectedItem("Number");
                set(dlg, "defaultValueField", "12.5");
                set(dlg, "labelField", "Cost");
                find(dlg, "formatterTypeCombo", JComboBox.class).setSelectedIndex(3);
                find(dlg, "formatCombo", JComboBox.class).getEditor().setItem("#0.00");
                find(dlg, "searchableCheckBox", JCheckBox.class).setSelected(true);
                find(dlg, "controlCombo", JComboBox.class).setSelectedItem("Edit");
            });
            // The click is queued with invokeLater, and the next onEdt is queued after it, so the
            // block below sees the attribute already added.
            click(dlg, "addButton");
            onEdt(() -> {
                JComboBox format = find(dlg, "formatCombo", JComboBox.class);
                // The new attribute starts with no formatter, so the format editor is empty.
                assertEquals("no format without a formatter", "", format.getEditor().getItem());
                set(dlg, "attrNameField", "Name");
                find(dlg, "attrTypeCombo", JComboBox.class).setSelectedItem("String");
                // Switching to Price and back reloads the new attribute, checking that Price's
                // format does not carry over.
                find(dlg, "attributeList", JList.class).setSelectedIndex(0);
                find(dlg, "attributeList", JList.class).setSelectedIndex(1);
                assertEquals("", format.getEditor().getItem());
                find(dlg, "mainTabbedPane", JTabbedPane.class).setSelectedIndex(1);
                // Tab 1 shows the sample data table, with one column per attribute in attribute
                // order, so Price comes first.
                assertEquals("Price", find(dlg, "lovTable", JTable.class).getColumnName(0));
            });
            click(dlg, "importButton");
        }, chooser -> onEdt(() -> {
            JFileChooser fc = find(chooser, null, JFileChooser.class);
            fc.setSelectedFile(csv);
            fc.approveSelection();
        }), dlg -> click(dlg, "okButton"));
        // The driver is already polling, so it answers the dialogs this call opens; check then
        // rethrows any failure from the steps.
        new CreatePlaceholderViewAction(Fixture.controlNode("Shop")).actionPerformed(null);
        d.check();

        String view = Fixture.source(project, "model/Item.xml");
        for (String s : new String[] {"Name=\"Price\"", "Type=\"Number\"", "DefaultValue=\"12.5\"",
                                      "IsQueriable=\"true\"", "Value=\"Cost\"", "DefaultCurrencyFormatter",
                                      "Value=\"#0.00\"", "CONTROLTYPE", "Name=\"Name\"", "Value=\"Pen\"",
                                      "Value=\"2\""}) {
            assertTrue(s, view.contains(s));
        }
        // The CSV header is Name,Price but Price is the first attribute, so row Pen,1.5 is written
        // as 1.5 before Pen: columns are matched by header name and written in attribute order.
        assertTrue(view.contains("Value=\"1.5\"") && view.indexOf("Value=\"1.5\"") < view.indexOf("Value=\"Pen\""));
        assertTrue(Fixture.source(project, "model/Shop.xml").contains("ViewObjectName=\"model.Item\""));
        // Price is a Number, so the domains library is added.
        assertTrue(libraries(project).contains(DOMAINS));
        // The new usage is selected in the Data Controls tree under the name Item1.
        assertEquals("[Data Controls, Shop, Item1]", selection());
    }

    @Test
    public void createsDetailDataTypeFromDataType() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("p"));
        Fixture.newDataControl(project, "model", "Shop");
        run(Fixture.controlNode("Shop"), dlg -> click(dlg, "okButton"));
        // Running on the data type's node creates a detail data type linked to it.
        run((DefaultDataControlTreeNode) Fixture.controlNode("Shop").getChildAt(0), dlg -> {
            onEdt(() -> {
                assertEquals("PlaceholderDataType1", find(dlg, "nameTextField", JTextField.class).getText());
                assertEquals(1, find(dlg, "attributeList", JList.class).getModel().getSize());
                // The detail dialog starts with one attribute whose name field is disabled.
                assertFalse(find(dlg, "attrNameField", JTextField.class).isEnabled());
            });
            click(dlg, "addButton");
            click(dlg, "okButton");
        });

        assertEquals("[Data Controls, Shop, PlaceholderDataType1, PlaceholderDataType11]", selection());
        String link = Fixture.source(project, "model/DTLink.xml");
        // The link file joins the master's Attribute to the detail's Attribute.
        assertTrue(link.contains("model.PlaceholderDataType.Attribute") && link.contains("model.PlaceholderDataType1.Attribute"));
        String detail = Fixture.source(project, "model/PlaceholderDataType1.xml");
        assertTrue(detail.contains("Name=\"Attribute\"") && detail.contains("Name=\"Attribute1\""));
        assertTrue(Fixture.source(project, "model/Shop.xml").contains("ViewLinkObjectName=\"model.DTLink\""));
        // Every attribute is a String, so no domains library is added.
        assertFalse(libraries(project).contains(DOMAINS));

        run((DefaultDataControlTreeNode) Fixture.controlNode("Shop").getChildAt(0), dlg -> click(dlg, "okButton"));
        // A second detail of the same master gets the next free link name, DTLink1.
        assertTrue(Fixture.source(project, "model/Shop.xml").contains("ViewLinkObjectName=\"model.DTLink1\""));
    }

    @Test
    public void noLinkAttributeOrAFailedSaveIsShown() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("p"));
        Fixture.newDataControl(project, "model", "Shop");
        run(Fixture.controlNode("Shop"), dlg -> {
            click(dlg, "addButton");
            // After Add there are two attributes; both are removed, so the saved data type has
            // none.
            onEdt(() -> find(dlg, "attributeList", JList.class).setSelectionInterval(0, 1));
            click(dlg, "removeButton");
            click(dlg, "okButton");
        });
        run((DefaultDataControlTreeNode) Fixture.controlNode("Shop").getChildAt(0), msg -> {
            // Matches the NO_VIEW_LINK_ATTRIBUTE text of the actions bundle with the master's name
            // in {0}.
            assertEquals("PlaceholderDataType has no attributes to link a detail data type to.", message(msg));
            click(msg, "OK");
        });
        File module = new File(project.getBaseDirectory(), "src/model/Shop.xml");
        run(Fixture.controlNode("Shop"), dlg -> {
            // Replacing the module file with a directory makes saving it fail, which should be
            // reported naming Shop.xml.
            assertTrue(module.delete() && module.mkdir());
            click(dlg, "okButton");
        }, msg -> {
            assertTrue(message(msg), message(msg).contains("Shop.xml"));
            click(msg, "OK");
        });
    }

    @Test
    public void eachMistakeShowsItsMessageAndKeepsTheDialogOpen() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("p"));
        Fixture.newDataControl(project, "model", "Shop");
        run(Fixture.controlNode("Shop"), dlg -> click(dlg, "okButton"));
        // Steps alternate between the main dialog and an error message, so each wait finds a top
        // dialog that differs from the one before; the main dialog stays open between mistakes.
        List<DialogDriver.Step> steps = new ArrayList<>();
        mistake(steps, "Data Type name is null", dlg -> set(dlg, "nameTextField", ""));
        mistake(steps, "DataType Name is not valid.", dlg -> set(dlg, "nameTextField", "1x"));
        mistake(steps, "PlaceholderDataType already exists", dlg -> set(dlg, "nameTextField", "PlaceholderDataType"));
        mistake(steps, "an attribute of the given name already exists", dlg -> {
            set(dlg, "nameTextField", "Other");
            // The added attribute is then renamed to Attribute, clashing with the initial
            // attribute.
            find(dlg, "addButton", JButton.class).doClick();
            set(dlg, "attrNameField", "Attribute");
        });
        mistake(steps, "not a valid attribute name", dlg -> set(dlg, "attrNameField", "a b"));
        // "soon" cannot be read as a Date, so OK is refused.
        mistake(steps, "not of type Date", dlg -> {
            set(dlg, "attrNameField", "Qty");
            find(dlg, "attrTypeCombo", JComboBox.class).setSelectedItem("Date");
            set(dlg, "defaultValueField", "soon");
        });
        // Add on an invalid attribute keeps it selected with its edits
        steps.add(dlg -> click(dlg, "addButton"));
        steps.add(msg -> click(msg, "OK"));
        steps.add(dlg -> {
            onEdt(() -> {
                // The refused Add left the list at two attributes and kept the invalid default
                // value in the field.
                assertEquals(2, find(dlg, "attributeList", JList.class).getModel().getSize());
                assertEquals("soon", find(dlg, "defaultValueField", JTextField.class).getText());
            });
            click(dlg, "cancelButton");
        });
        run(Fixture.controlNode("Shop"), steps.toArray(new DialogDriver.Step[0]));
        // Cancel after the errors writes no view file and leaves the module without the name.
        assertFalse(new File(project.getBaseDirectory(), "src/model/Other.xml").exists());
        assertFalse(Fixture.source(project, "model/Shop.xml").contains("Other"));
    }

    @Test
    public void attributeOrderingAndLockedAttributes() throws Exception {
        PlaceholderView view = newView();
        // Id cannot be deleted, which locks it at the top of the list.
        addAttribute(view, "Id", "String", false);
        addAttribute(view, "A", "String", true);
        addAttribute(view, "B", "String", true);
        CreateDataTypePanel panel = (CreateDataTypePanel) new CreateDataTypeEditor(view).prepareEditor();
        onEdt(() -> {
            JList list = find(panel, "attributeList", JList.class);
            JButton up = find(panel, "upButton", JButton.class);
            JButton down = find(panel, "downButton", JButton.class);
            JButton remove = find(panel, "removeButton", JButton.class);
            ((PlaceholderStaticDataPanel) panel.getSampleDataPanel()).enterTab(view);
            table(panel).addRow(new Object[] {"1", "a", "b"});
            // With nothing selected, remove, up and down are all disabled.
            assertFalse(remove.isEnabled() || up.isEnabled() || down.isEnabled());
            list.setSelectedIndex(1);
            assertFalse("nothing moves above a locked attribute", up.isEnabled());
            assertTrue(down.isEnabled() && remove.isEnabled());
            set(panel, "attrNameField", "A2");
            down.doClick();
            assertEquals("[Id, B, A2]", names(view));
            assertEquals("[Id, B, A2]", Arrays.toString(((DefaultListModel) list.getModel()).toArray()));
            // The sample columns move with the attribute: row 1,a,b becomes 1,b,a.
            assertEquals(Arrays.asList("1", "b", "a"), table(panel).getDataVector().get(0));
            // The moved attribute stays selected; at the bottom, down is disabled and up enabled.
            assertTrue(list.getSelectedIndex() == 2 && up.isEnabled() && !down.isEnabled());
            up.doClick();
            assertEquals("[Id, A2, B]", names(view));
            list.setSelectionInterval(0, 2);
            // The selection includes locked Id; only A2 and B are removed.
            panel.getAttributesPanel().removeAction(null);
            assertEquals("[Id]", names(view));
            // Only the locked attribute is left, so remove stays disabled.
            assertFalse(remove.isEnabled());
        });
    }

    @Test
    public void domainsLibraryFollowsTheAttributeTypes() throws Exception {
        PlaceholderView view = newView();
        Project project = view.getIdeProject();
        CreateDataTypeEditor editor = new CreateDataTypeEditor(view);
        PlaceholderViewAttr text = addAttribute(view, "Text", "String", true);
        PlaceholderViewAttr day = addAttribute(view, "Day", "Date", true);
        // String plus Date needs the library.
        editor.saveData();
        assertTrue(libraries(project).contains(DOMAINS));
        // String plus Boolean needs it no more, so saving removes it.
        day.setType("Boolean");
        editor.saveData();
        assertFalse(libraries(project).contains(DOMAINS));
        // Number plus Boolean needs it again.
        text.setType("Number");
        editor.saveData();
        assertTrue(libraries(project).contains(DOMAINS));
    }

    @Test
    public void sampleCellsAreCheckedByTypeAndEmptyRowsDropped() throws Exception {
        PlaceholderView view = newView();
        addAttribute(view, "Qty", "Number", true);
        addAttribute(view, "Name", "String", true);
        CreateDataTypePanel panel = (CreateDataTypePanel) new CreateDataTypeEditor(view).prepareEditor();
        onEdt(() -> {
            find(panel, "mainTabbedPane", JTabbedPane.class).setSelectedIndex(1);
            table(panel).addRow(new Object[] {"x", "a"});
            table(panel).addRow(new Object[] {"", ""});
            // Rows: x,a then an empty row then y,b; Qty is a Number, so both x and y are bad.
            table(panel).addRow(new Object[] {"y", "b"});
        });
        DialogDriver d = DialogDriver.answer(msg -> {
            // With two bad cells the message names no cell.
            assertEquals("Invalid data provided for one or more attributes. Continue?", message(msg).trim());
            click(msg, "No");
        });
        try {
            panel.validateEditPanel();
            fail("No keeps the dialog open");
        } catch (PropertyVetoException expected) {
            d.check();
        }
        // Answering No vetoes and leaves all three rows untouched.
        assertEquals(3, table(panel).getRowCount());

        onEdt(() -> table(panel).setValueAt("2", 2, 0));
        d = DialogDriver.answer(msg -> {
            // Only x is bad now; row and column are counted from 1, so cell (0,0) is reported as
            // row 1, column 1.
            assertEquals("Invalid value at row 1, column 1. Expecting Number. Continue?", message(msg));
            click(msg, "Yes");
        });
        panel.validateEditPanel();
        d.check();
        // Answering Yes clears the bad cell and drops the all-empty row, leaving ["", a] and [2,
        // b].
        assertEquals("[[, a], [2, b]]", table(panel).getDataVector().toString());
    }

    @Test
    public void csvColumnsBecomeAttributesOnlyForASingleAttributeType() throws Exception {
        PlaceholderView view = newView();
        addAttribute(view, "Attribute", "String", true);
        CsvProbe probe = new CsvProbe(view);
        // Header Id, " Name ", Qty on a view holding only its one attribute: Name and Qty are
        // added, with Name trimmed, and Id is not added.
        onEdt(() -> probe.header("Id", " Name ", "Qty"));
        assertEquals("[Attribute, Name, Qty]", names(view));
        // Now that the view has three attributes, the header adds nothing, so Price is not
        // created.
        onEdt(() -> probe.header("Id", "Price"));
        assertEquals("[Attribute, Name, Qty]", names(view));
    }

    @Test
    public void uniqueAccessorIdCountsFromTheBareName() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("p"));
        File model = new File(project.getBaseDirectory(), "src/model");
        model.mkdirs();
        // Link names DTLink and DTLink1 are already taken in package model.
        for (String name : new String[] {"DTLink", "DTLink1"}) {
            Files.write(new File(model, name + ".xml").toPath(), "<ViewLink/>".getBytes(StandardCharsets.UTF_8));
        }
        // With no project there is nothing to check against, so the bare name comes back
        // unqualified.
        assertEquals("DTLink", PlaceHolderUtil.getUniqueAccesorId("DTLink", "model", null));
        // The count starts from the bare name; DTLink and DTLink1 are taken, so the result is
        // DTLink2, qualified with the package.
        assertEquals("model.DTLink2", PlaceHolderUtil.getUniqueAccesorId("DTLink", "model", project));
    }

    /** Exposes the import's header step of the sample data panel. */
    private static final class CsvProbe extends PlaceholderStaticDataPanel {
        CsvProbe(JboView view) {
            super(view);
            // Builds the table for the view, so the header step has columns to work against.
            enterTab(view);
        }

        void header(String... names) {
            // Gives the test access to the inherited header step of the import.
            createAttributesIfRequired(names);
        }
    }

    private PlaceholderView newView() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("p"));
        JUDTPlaceholderDataControl dc = (JUDTPlaceholderDataControl) Fixture.newDataControl(project, "model", "Shop");
        PlaceholderAppModule module = (PlaceholderAppModule) dc.getApplicationModule();
        // A new view with a name not yet used in the module, tied to the module so saving and
        // library updates find the project.
        PlaceholderView view = PlaceHolderUtil.getUniqueView(module);
        view.setParentApp(module);
        return view;
    }

    private static PlaceholderViewAttr addAttribute(PlaceholderView view, String name, String type, boolean canDelete) {
        ArrayList attrs = view.getExtendedAttributesList(false);
        PlaceholderViewAttr attr = (PlaceholderViewAttr) PlaceHolderUtil.createNewAttribute(view, name, "VIEW_ATTR", type, attrs);
        // False makes the attribute locked: it cannot be removed, and nothing moves above it.
        attr.setCanDelete(canDelete);
        PlaceHolderUtil.addAttribute(view, attr, attr.getOwningUsage(), -1, attrs);
        return attr;
    }

    private static String names(JboView view) {
        List<String> names = new ArrayList<>();
        for (JboViewAttr attr : view.getAttributes()) {
            names.add(attr.getName());
        }
        return names.toString();
    }

    /**
     * The driver starts before the action runs, so it is already polling when the first dialog
     * opens.
     */
    private static void run(DefaultDataControlTreeNode node, DialogDriver.Step... steps) throws Exception {
        DialogDriver d = DialogDriver.answer(steps);
        new CreatePlaceholderViewAction(node).actionPerformed(null);
        d.check();
    }

    /** Makes the change, presses OK, and expects an error message that contains the text. */
    private static void mistake(List<DialogDriver.Step> steps, String text, java.util.function.Consumer<JDialog> change) {
        // The change runs on the event thread and waits, so OK is pressed only after it is
        // applied.
        steps.add(dlg -> {
            onEdt(() -> change.accept(dlg));
            click(dlg, "okButton");
        });
        steps.add(msg -> {
            assertTrue(message(msg), message(msg).contains(text));
            click(msg, "OK");
        });
    }

    private static void set(java.awt.Container root, String field, String value) {
        find(root, field, JTextField.class).setText(value);
    }

    private static DefaultTableModel table(java.awt.Container root) {
        return (DefaultTableModel) find(root, "lovTable", JTable.class).getModel();
    }

    /**
     * Compared by substring against the library list's text.
     */
    private static String libraries(Project project) {
        return JProjectLibraries.getInstance(project).getProjectLibraryList().toString();
    }

    /**
     * The Data Controls tree's selected path as text, or null when nothing is selected.
     */
    private static String selection() {
        TreePath path = DataBindingAddin.getInstance().getDbPanel().getDataControlsTree().getSelectionPath();
        return path == null ? null : path.toString();
    }
}
