/*
 * Tests drive the create and edit data-type dialogs through DialogDriver, then check both the
 * dialog fields and the XML files the dialogs write. Each test first calls newControlWithType,
 * which sets the shared fields project and dc to a fresh project holding one placeholder data
 * control "DC" with one data type. typeNode, detailNode and module all read from dc, so they work
 * only after that setup. run registers the steps with DialogDriver before the action fires on the
 * event thread, and calls check after it. Steps wrap Swing reads and writes in onEdt but make
 * click calls outside it.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.actions;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;
import oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver;
import oracle.adfdtinternal.model.ide.placeholderdc.Fixture;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderListValue;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewReference;
import oracle.ide.model.Project;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.click;
import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.find;
import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Edit a saved data type from its node in the Data Controls panel. */
public class EditPlaceholderViewActionTest {
    /**
     * JUnit gives each test its own temporary folder, so the projects opened by different tests
     * never share files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by newControlWithType and null until it runs; files() and the XML checks read the
     * project's base directory from it.
     */
    private Project project;
    /**
     * Node of the data control "DC" in the Data Controls panel; typeNode, detailNode and module
     * all start from it.
     */
    private DefaultDataControlTreeNode dc;

    @Test
    public void editShowsWhatWasSavedAndOkSavesTheChanges() throws Exception {
        // The create dialog is filled with a default value, label, searchable flag, control type,
        // formatter and format. Formatter index 2 is the one the edit dialog later shows as
        // "Number". One row, "a1", is added to the list-of-values table on the second tab.
        newControlWithType(dlg -> onEdt(() -> {
            find(dlg, "defaultValueField", JTextField.class).setText("abc");
            find(dlg, "labelField", JTextField.class).setText("Code");
            find(dlg, "searchableCheckBox", JCheckBox.class).setSelected(true);
            find(dlg, "controlCombo", JComboBox.class).setSelectedItem("Edit");
            find(dlg, "formatterTypeCombo", JComboBox.class).setSelectedIndex(2);
            find(dlg, "formatCombo", JComboBox.class).setSelectedItem("#0.00");
            find(dlg, "mainTabbedPane", JTabbedPane.class).setSelectedIndex(1);
            table(dlg).addRow(new Object[] {"a1"});
        }));
        // The saved view is loaded with substitutions and given a list binding "ListValue" on
        // "Attribute", then saved directly, so the edit dialog has an existing list binding to
        // show. The usage is named "PlaceholderDataType1" while the type itself is
        // "PlaceholderDataType".
        PlaceholderView view = ((PlaceholderViewReference) module().findViewReferenceByName("PlaceholderDataType1"))
            .getViewWithSubstitutions(true);
        PlaceholderListValue lov = new PlaceholderListValue();
        lov.setName("ListValue");
        lov.setOwner(view);
        lov.setAttrNames(new String[] {"Attribute"});
        view.addListBinding(lov);
        view.findAttributeByName("Attribute").setLOV("ListValue");
        view.saveObject(false, false);

        // The edit dialog must show every saved value, with the name read-only. The test then
        // changes the label and adds a second row before pressing OK.
        run(new EditPlaceholderViewAction(typeNode()), dlg -> {
            onEdt(() -> {
                assertEquals("Edit PlaceholderDataType", dlg.getTitle());
                JTextField name = find(dlg, "nameTextField", JTextField.class);
                assertEquals("PlaceholderDataType", name.getText());
                assertFalse(name.isEditable());
                assertEquals("abc", find(dlg, "defaultValueField", JTextField.class).getText());
                assertEquals("Code", find(dlg, "labelField", JTextField.class).getText());
                assertTrue(find(dlg, "searchableCheckBox", JCheckBox.class).isSelected());
                assertEquals("Edit", find(dlg, "controlCombo", JComboBox.class).getSelectedItem());
                assertEquals("Number", find(dlg, "formatterTypeCombo", JComboBox.class).getSelectedItem().toString());
                assertEquals("#0.00", find(dlg, "formatCombo", JComboBox.class).getSelectedItem());
                assertTrue(find(dlg, "lovCheckBox", JCheckBox.class).isSelected());
                assertEquals(1, table(dlg).getRowCount());
                assertEquals("a1", table(dlg).getValueAt(0, 0));
                find(dlg, "labelField", JTextField.class).setText("New code");
                table(dlg).addRow(new Object[] {"a2"});
            });
            click(dlg, "okButton");
        });
        // The file must hold the new label, the untouched format, both rows and the list binding
        // added outside the dialog. This shows that OK merges the edits with what was already
        // saved.
        String xml = Fixture.source(project, "model/PlaceholderDataType.xml");
        assertTrue(xml, xml.contains("Value=\"New code\"") && xml.contains("Value=\"#0.00\""));
        assertTrue(xml, xml.contains("Value=\"a1\"") && xml.contains("Value=\"a2\""));
        assertTrue(xml, xml.contains("ListValue") && xml.contains("Name=\"PlaceholderDataType\""));
    }

    @Test
    public void aFailedSaveIsShown() throws Exception {
        // While the dialog is open, the type's XML file is replaced by a directory of the same
        // name, so the write on OK fails. The second step expects a window titled like the edit
        // dialog and closes it with its OK button.
        newControlWithType(dlg -> { });
        File file = new File(project.getBaseDirectory(), "src/model/PlaceholderDataType.xml");
        run(new EditPlaceholderViewAction(typeNode()), dlg -> {
            // Asserting the swap makes sure the save really fails; otherwise the message step
            // would never be reached.
            assertTrue(file.delete() && file.mkdir());
            click(dlg, "okButton");
        }, msg -> {
            assertEquals("Edit PlaceholderDataType", msg.getTitle());
            click(msg, "OK");
        });
    }

    @Test
    public void aMastersViewLinkAttributeIsLockedButForItsListOfValues() throws Exception {
        newControlWithType(dlg -> { });
        // Running the create action on the type node adds a detail type under it. The type's only
        // attribute is then part of a link.
        run(new CreatePlaceholderViewAction(typeNode()), dlg -> click(dlg, "okButton"));
        // Before Add, the linked attribute can be neither renamed nor removed, yet its
        // list-of-values box stays enabled. After Add, the new attribute is editable and
        // removable. Selecting index 0 again disables Remove.
        run(new EditPlaceholderViewAction(typeNode()), dlg -> {
            onEdt(() -> {
                assertFalse(find(dlg, "attrNameField", JTextField.class).isEnabled());
                assertFalse(find(dlg, "removeButton", JButton.class).isEnabled());
                assertTrue(find(dlg, "lovCheckBox", JCheckBox.class).isEnabled());
            });
            click(dlg, "addButton");
            // Pauses after the click so the state it changes has settled before onEdt reads it.
            Thread.sleep(300);
            onEdt(() -> {
                assertTrue(find(dlg, "attrNameField", JTextField.class).isEnabled());
                assertTrue(find(dlg, "removeButton", JButton.class).isEnabled());
                assertFalse(find(dlg, "upButton", JButton.class).isEnabled());
                find(dlg, "attributeList", JList.class).setSelectedIndex(0);
                assertFalse(find(dlg, "removeButton", JButton.class).isEnabled());
            });
            click(dlg, "cancelButton");
        });
    }

    @Test
    public void removingTheViewLinkAttributeAsksAndDropsTheLinkUsage() throws Exception {
        newControlWithType(dlg -> { });
        run(new CreatePlaceholderViewAction(typeNode()), dlg -> click(dlg, "okButton"));
        // Snapshot of every file under src/model, compared after the cancelled edit to prove
        // Cancel wrote nothing.
        Map<String, String> before = files();
        // the detail's copy of the master's attribute is locked, and removable only beside others
        DialogDriver.Step addAndRemoveFirst = dlg -> {
            onEdt(() -> {
                assertFalse(find(dlg, "attrNameField", JTextField.class).isEnabled());
                assertFalse(find(dlg, "removeButton", JButton.class).isEnabled());
            });
            click(dlg, "addButton");
            Thread.sleep(300);
            onEdt(() -> find(dlg, "attributeList", JList.class).setSelectedIndex(0));
            click(dlg, "removeButton");
        };
        // The confirmation must name the attribute being removed; No keeps it.
        DialogDriver.Step answerNo = dlg -> {
            assertTrue(DialogDriver.message(dlg).contains("\"Attribute\""));
            click(dlg, "No");
        };
        // After No, both the original and the added attribute remain, so Remove is tried once
        // more.
        DialogDriver.Step removeAgain = dlg -> {
            onEdt(() -> assertEquals(2, find(dlg, "attributeList", JList.class).getModel().getSize()));
            click(dlg, "removeButton");
        };
        DialogDriver.Step answerYes = dlg -> click(dlg, "Yes");
        // The steps answer the windows in the order they open: the editor, the No confirmation,
        // the editor again, the Yes confirmation, and finally the editor, which now holds one
        // attribute and is cancelled.
        run(new EditPlaceholderViewAction(detailNode()), addAndRemoveFirst, answerNo, removeAgain, answerYes, dlg -> {
            onEdt(() -> assertEquals(1, find(dlg, "attributeList", JList.class).getModel().getSize()));
            click(dlg, "cancelButton");
        });
        // Cancel must leave the files and the module's single link usage as they were.
        assertEquals(before, files());
        assertEquals(1, module().getViewLinkUsageList().size());

        // Yes followed by OK removes the link usage from the module and from DC.xml. The detail
        // file keeps only "Attribute1".
        run(new EditPlaceholderViewAction(detailNode()), addAndRemoveFirst, answerYes,
            dlg -> click(dlg, "okButton"));
        assertEquals(0, module().getViewLinkUsageList().size());
        assertFalse(Fixture.source(project, "model/DC.xml").contains("ViewLinkUsage"));
        String detail = Fixture.source(project, "model/PlaceholderDataType1.xml");
        assertTrue(detail, detail.contains("Name=\"Attribute1\"") && !detail.contains("Name=\"Attribute\""));
    }

    /** Opens a project with the control DC and one data type made by the create action. */
    private void newControlWithType(DialogDriver.Step fill) throws Exception {
        project = Fixture.openProject(tmp.newFolder("p"));
        Fixture.newDataControl(project, "model", "DC");
        dc = Fixture.controlNode("DC");
        run(new CreatePlaceholderViewAction(dc), dlg -> {
            fill.run(dlg);
            click(dlg, "okButton");
        });
    }

    /**
     * answer is called before the action fires, so the steps are queued when the first window
     * opens; the action receives a null event.
     */
    private static void run(Action action, DialogDriver.Step... steps) throws Exception {
        DialogDriver d = DialogDriver.answer(steps);
        onEdt(() -> action.actionPerformed(null));
        d.check();
    }

    /**
     * First child of the control node, that is, the data type created in newControlWithType.
     */
    private DefaultDataControlTreeNode typeNode() {
        return (DefaultDataControlTreeNode) dc.getChildAt(0);
    }

    /**
     * First child of the type node, which is the detail type added by running the create action on
     * typeNode.
     */
    private DefaultDataControlTreeNode detailNode() {
        return (DefaultDataControlTreeNode) typeNode().getChildAt(0);
    }

    private PlaceholderAppModule module() {
        return (PlaceholderAppModule) ((JUDTPlaceholderDataControl) dc.getDataControl()).getApplicationModule();
    }

    /**
     * The list-of-values table's model, cast so tests can add rows without going through the
     * editor.
     */
    private static DefaultTableModel table(java.awt.Container dlg) {
        return (DefaultTableModel) find(dlg, "lovTable", JTable.class).getModel();
    }

    /**
     * A TreeMap keyed by file name, so two snapshots compare with equals whatever order listFiles
     * returns. Contents are read as UTF-8.
     */
    private Map<String, String> files() throws Exception {
        Map<String, String> files = new TreeMap<>();
        for (File f : new File(project.getBaseDirectory(), "src/model").listFiles()) {
            files.put(f.getName(), new String(Files.readAllBytes(f.toPath()), "UTF-8"));
        }
        return files;
    }
}
