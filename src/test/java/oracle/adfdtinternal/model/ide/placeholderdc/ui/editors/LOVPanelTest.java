/*
 * Covers the list-of-values editor of placeholder data type attributes, through the full create
 * and edit dialogs and through panels built directly. Dialog tests bind a list either to another
 * data type's attributes or to a fixed table saved as a separate static view file, then reopen the
 * type to check that the binding comes back. Other tests build an LOVPanel the way the create
 * action builds its type, to check refused inputs and the row moves of the fixed table.
 * Unqualified Res is this package's message class, and the expected texts are looked up by number,
 * not written out.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.click;
import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.find;
import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.message;
import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.beans.PropertyVetoException;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;
import oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver;
import oracle.adfdtinternal.model.ide.placeholderdc.Fixture;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.actions.CreatePlaceholderViewAction;
import oracle.adfdtinternal.model.ide.placeholderdc.actions.EditPlaceholderViewAction;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderListValue;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.ide.model.Project;
import oracle.jbo.domain.Number;
import oracle.jbo.dt.objects.JboViewAttr;

import org.junit.Test;

public class LOVPanelTest {

    private static Project newProject() throws Exception {
        // Each project gets its own new temporary folder with a data control DC in package model.
        File dir = Files.createTempDirectory("lov").toFile();
        Project project = Fixture.openProject(dir);
        Fixture.newDataControl(project, "model", "DC");
        return project;
    }

    /** Runs the create action (or, with a data type node's text, the edit action) with the dialogs answered. */
    private static void run(String edit, DialogDriver.Step... steps) throws Exception {
        DialogDriver d = DialogDriver.answer(steps);
        // The action runs later on the event thread, leaving the test thread free to wait in
        // d.check() while the steps answer the dialogs.
        SwingUtilities.invokeLater(() -> {
            DefaultDataControlTreeNode node = Fixture.controlNode("DC");
            if (edit == null) {
                new CreatePlaceholderViewAction(node).actionPerformed(null);
                return;
            }
            // A data type is matched by its node text, such as Emp1 for type Emp. If no child
            // matches, no action runs.
            node.loadChildNodes();
            for (int i = 0; i < node.getChildCount(); i++) {
                DefaultDataControlTreeNode child = (DefaultDataControlTreeNode) node.getChildAt(i);
                if (edit.equals(child.getNodeText())) {
                    new EditPlaceholderViewAction(child).actionPerformed(null);
                }
            }
        });
        d.check();
        // An empty task on the event thread comes after, so tasks the action queued ahead of it
        // have run before the test reads files.
        onEdt(() -> { });
    }

    /** In the data type dialog: names the new type, sets its first attribute's type, and opens its LOV. */
    private static void openLov(JDialog dlg, String name, String type, boolean tick) {
        onEdt(() -> {
            if (name != null) {
                find(dlg, "nameTextField", JTextField.class).setText(name);
            }
            // Only the first attribute is edited, so with one attribute that is the one the LOV is
            // bound to.
            find(dlg, "attributeList", JList.class).setSelectedIndex(0);
            find(dlg, "attrTypeCombo", JComboBox.class).setSelectedItem(type);
            // tick is false where the type already has a list, since clicking the box would clear
            // it.
            if (tick) {
                find(dlg, "lovCheckBox", JCheckBox.class).doClick();
            }
        });
        // The click is outside onEdt because it opens the LOV dialog that the next step answers.
        click(dlg, "editLovButton");
    }

    private static DialogDriver.Step error(String text) {
        return dlg -> {
            assertEquals(text, message(dlg));
            click(dlg, "OK");
        };
    }

    private static void assertHas(String xml, String... parts) {
        for (String part : parts) {
            // Runs of whitespace collapse to one space, so a fragment such as
            // "\"ListDisplayAttrNames\"> <Item" matches however the file breaks its lines.
            assertTrue(xml, xml.replaceAll("\\s+", " ").contains(part));
        }
    }

    @Test
    public void dynamicListFromAnotherDataType() throws Exception {
        Project project = newProject();
        // Dept gets one added attribute, so it has two, which the attribute combo counts below.
        run(null, dlg -> {
            onEdt(() -> find(dlg, "nameTextField", JTextField.class).setText("Dept"));
            click(dlg, "addButton");
            click(dlg, "okButton");
        });
        run(null, dlg -> openLov(dlg, "Emp", "Number", true), lov -> {
            onEdt(() -> {
                JComboBox types = find(lov, "dataTypeCombo", JComboBox.class);
                assertEquals(1, types.getItemCount());
                // Only Dept is offered, Emp being the type under edit. Its shown text is read
                // through the combo's renderer, since the item itself need not print as Dept.
                assertEquals("Dept", ((JLabel) types.getRenderer().getListCellRendererComponent(
                    new JList(), types.getSelectedItem(), 0, false, false)).getText());
                assertEquals(2, find(lov, "attributeComboBox", JComboBox.class).getItemCount());
            });
            // OK with no display attribute chosen is refused with message 12 of the objects
            // editors Res.
            click(lov, "okButton");
        }, error(oracle.adfdtinternal.model.ide.objects.editors.Res.getString(12)), lov -> {
            onEdt(() -> {
                find(lov, "availableList", JList.class).setSelectedIndex(1);
                find(lov, "mruCountSpinner", JSpinner.class).setValue(5);
                // Option index 3 is saved as NullValueFlag 2 below, the same mapping as
                // noSelectionItemFlagAndItsInverse checks.
                find(lov, "noSelectionCombo", JComboBox.class).setSelectedIndex(3);
                find(lov, "nullValuesTextField", JTextField.class).setText("Pick one");
            });
            click(lov, "moveRightButton");
            click(lov, "okButton");
        }, confirm -> {
            // Confirming this question is needed before the LOV dialog closes. The data type
            // dialog then takes the last step.
            assertEquals(Res.getString(81), message(confirm));
            click(confirm, "Yes");
        }, dlg -> click(dlg, "okButton"));

        assertHas(Fixture.source(project, "model/Emp.xml"), "LOVName=\"ListValue\"", "ListVOName=\"Dept\"",
                  "MRUCount=\"5\"", "NullValueFlag=\"2\"", "Pick one", "ViewObjectName=\"model.Dept\"",
                  "\"ListDisplayAttrNames\"> <Item Value=\"Attribute1\"/>");

        // the edit dialog shows the binding again
        run("Emp1", dlg -> openLov(dlg, null, "Number", false), lov -> {
            onEdt(() -> {
                assertEquals("Dept", String.valueOf(find(lov, "dataTypeCombo", JComboBox.class).getSelectedItem()));
                assertEquals("Attribute", String.valueOf(find(lov, "attributeComboBox", JComboBox.class).getSelectedItem()));
                assertEquals("Attribute1", String.valueOf(find(lov, "selectedList", JList.class).getModel().getElementAt(0)));
                assertEquals(5, find(lov, "mruCountSpinner", JSpinner.class).getValue());
                assertEquals(3, find(lov, "noSelectionCombo", JComboBox.class).getSelectedIndex());
                assertEquals("Pick one", find(lov, "nullValuesTextField", JTextField.class).getText());
            });
            click(lov, "cancelButton");
        }, dlg -> click(dlg, "cancelButton"));
    }

    @Test
    public void fixedListSavedAsStaticView() throws Exception {
        Project project = newProject();
        run(null, dlg -> {
            onEdt(() -> find(dlg, "nameTextField", JTextField.class).setText("Emp"));
            click(dlg, "okButton");
        });
        run("Emp1", dlg -> openLov(dlg, null, "Number", true), lov -> {
            click(lov, "fixedSelectRadio");
            // OK on the starting empty row is refused with message 90.
            click(lov, "okButton");
        }, error(Res.getString(90)), lov -> {
            onEdt(() -> {
                JTable table = find(lov, "_staticDataTable", JTable.class);
                table.setValueAt("One", 0, 0);
                // x is not a Number, the attribute's type, so the next OK is refused with message
                // 92.
                table.setValueAt("x", 0, 1);
            });
            click(lov, "okButton");
        }, error(Res.format(92, new String[] { "1", "2", "Number" })), lov -> {
            JTable table = find(lov, "_staticDataTable", JTable.class);
            onEdt(() -> table.setValueAt("1", 0, 1));
            click(lov, "addButton");
            onEdt(() -> {
                table.setValueAt("Two", 1, 0);
                table.setValueAt("2", 1, 1);
            });
            // upButton moves the newly added, selected row Two above One. The static view file
            // below keeps that order.
            click(lov, "upButton");
            click(lov, "okButton");
        }, dlg -> click(dlg, "okButton"));

        // The fixed list is saved as its own static view named from the type and attribute, and
        // Emp.xml refers to it.
        String list = Fixture.source(project, "model/StaticViewEmpAttribute.xml").replaceAll("\\s+", " ");
        assertTrue(list, list.matches(".*\"Two\".*\"2\".*\"One\".*\"1\".*"));
        assertHas(Fixture.source(project, "model/Emp.xml"), "ListVOName=\"StaticViewEmpAttribute\"",
                  "StaticListDT=\"true\"", "ViewObjectName=\"model.StaticViewEmpAttribute\"");

        // the edit dialog shows the rows again; clearing the box drops the binding
        run("Emp1", dlg -> openLov(dlg, null, "Number", false), lov -> {
            JTable table = find(lov, "_staticDataTable", JTable.class);
            assertEquals(2, table.getRowCount());
            assertEquals("Two", table.getValueAt(0, 0));
            assertEquals("1", table.getValueAt(1, 1));
            click(lov, "cancelButton");
        }, dlg -> openLov(dlg, null, "Number", false), lov -> {
            // the static view's file cannot be written
            File file = new File(project.getBaseDirectory(), "src/model/StaticViewEmpAttribute.xml");
            // A folder now stands where the static view file was, so saving it fails.
            assertTrue(file.delete() && file.mkdir());
            click(lov, "okButton");
        }, msg -> {
            assertTrue(message(msg), message(msg).contains("StaticViewEmpAttribute"));
            click(msg, "OK");
        }, dlg -> {
            // Once the error is answered the type dialog comes back, and clearing the box here
            // removes the list binding entirely.
            onEdt(() -> find(dlg, "lovCheckBox", JCheckBox.class).doClick());
            click(dlg, "okButton");
        });
        String emp = Fixture.source(project, "model/Emp.xml");
        assertFalse(emp, emp.contains("ListBinding") || emp.contains("LOVName"));
    }

    /** A new data type of the control, as the create action makes it, with one attribute of that type. */
    private static LOVPanel lovPanel(String type) throws Exception {
        Project project = newProject();
        PlaceholderAppModule module = (PlaceholderAppModule) ((JUDTPlaceholderDataControl)
            Fixture.controlNode("DC").getDataControl()).getApplicationModule();
        // The type is made as the create action makes it: a unique view of the module, given its
        // parent, with one attribute named Attribute of the given type.
        PlaceholderView view = PlaceHolderUtil.getUniqueView(module);
        view.setParentApp(module);
        ArrayList attrs = view.getExtendedAttributesList(false);
        JboViewAttr attr = PlaceHolderUtil.createNewAttribute(view, "Attribute", "VIEW_ATTR", type, attrs);
        PlaceHolderUtil.addAttribute(view, attr, attr.getOwningUsage(), -1, attrs);
        AtomicReference<LOVPanel> panel = new AtomicReference<>();
        // The panel is built on the event thread. The reference carries it out, and onEdt has
        // finished by the time get is called.
        onEdt(() -> panel.set(new LOVPanel(view, new PlaceholderListValue(), (PlaceholderViewAttr) attr)));
        return panel.get();
    }

    /** validateEditPanel shows that message and vetoes. */
    private static void refused(LOVPanel panel, String text) throws Exception {
        // The flag records whether validateEditPanel threw, since it runs on another thread.
        AtomicBoolean vetoed = new AtomicBoolean();
        DialogDriver d = DialogDriver.answer(error(text));
        SwingUtilities.invokeLater(() -> {
            try {
                panel.validateEditPanel();
            } catch (PropertyVetoException e) {
                vetoed.set(true);
            }
        });
        d.check();
        // Waiting on the event thread here ensures the task has finished, so the flag is final
        // when read.
        onEdt(() -> { });
        assertTrue(vetoed.get());
    }

    @Test
    public void mistakesShowTheirMessage() throws Exception {
        LOVPanel panel = lovPanel("Number");
        refused(panel, Res.getString(56)); // dynamic: the control has no other data type
        onEdt(() -> press(panel, "fixedSelectRadio"));
        FixedLOVBindPanel fixed = find(panel, null, FixedLOVBindPanel.class);
        // A new fixed list starts with one empty row. Deleting it leaves the table empty.
        onEdt(() -> press(fixed, "deleteButton"));
        refused(panel, Res.getString(89)); // fixed: empty table
        JTable table = find(fixed, "_staticDataTable", JTable.class);
        onEdt(() -> {
            for (int i = 0; i < 2; i++) {
                press(fixed, "addButton");
                table.setValueAt("L", i, 0);
                table.setValueAt("v" + i, i, 1);
            }
        });
        refused(panel, Res.format(102, "Number")); // two values not of the attribute's type
    }

    @Test
    public void noSelectionItemFlagAndItsInverse() throws Exception {
        // The flag for each option index: 0 and 2 both give 1, and 1 and 3 both give 2. Only
        // indexes 2 and 3 carry null text, so reloading can still tell them apart, as the check on
        // the reloaded index shows.
        int[] flags = { 1, 2, 1, 2, 0 };
        for (int index = 0; index < 5; index++) {
            // The loop index is copied to an effectively final variable so the lambda can use it.
            int i = index;
            onEdt(() -> {
                ChoiceListOptionsPanel options = new ChoiceListOptionsPanel();
                find(options, "noSelectionCombo", JComboBox.class).setSelectedIndex(i);
                if (i == 2 || i == 3) {
                    // Indexes 2 and 3 default to message 79 as their null text. The others use a
                    // single space and save no text.
                    assertEquals(Res.getString(79), options.getNullValueString());
                    find(options, "nullValuesTextField", JTextField.class).setText("Pick");
                } else {
                    assertEquals(" ", options.getNullValueString());
                }
                assertEquals(flags[i], options.getNullValueFlag());
                PlaceholderListValue lv = new PlaceholderListValue();
                options.saveToDef(lv);
                assertEquals(i == 2 || i == 3 ? "Pick" : null, lv.getNullValueText());
                ChoiceListOptionsPanel reloaded = new ChoiceListOptionsPanel();
                reloaded.initFromDef(lv);
                assertEquals(i, find(reloaded, "noSelectionCombo", JComboBox.class).getSelectedIndex());
            });
        }
    }

    @Test
    public void valuesCheckedByType() {
        // 0 means the value is accepted and -1 that it is refused: TRUE passes as a Boolean but
        // yes does not.
        assertEquals(0, FixedLOVBindPanel.validateAttributeValue(Boolean.class, "TRUE"));
        assertEquals(-1, FixedLOVBindPanel.validateAttributeValue(Boolean.class, "yes"));
        // An empty value passes for Number, and with no class any value passes.
        assertEquals(0, FixedLOVBindPanel.validateAttributeValue(Number.class, ""));
        assertEquals(0, FixedLOVBindPanel.validateAttributeValue(null, "x"));
    }

    @Test
    public void fixedTableMoves() throws Exception {
        LOVPanel panel = lovPanel("String");
        onEdt(() -> {
            press(panel, "fixedSelectRadio");
            FixedLOVBindPanel fixed = find(panel, null, FixedLOVBindPanel.class);
            JTable table = find(fixed, "_staticDataTable", JTable.class);
            assertEquals("*", rows(table)); // a new list starts with one empty row
            table.setValueAt("A", 0, 0);
            // Each add selects the new row, which is why getSelectedRow addresses it.
            for (String row : new String[] { "B", "C" }) {
                press(fixed, "addButton");
                table.setValueAt(row, table.getSelectedRow(), 0);
            }
            // Trace: AB*C becomes A*CB when C moves up. Two downs bring C to the end, where the
            // second down changes nothing, giving AB*C.
            press(fixed, "upButton");
            assertEquals("A*CB", rows(table));
            press(fixed, "downButton");
            press(fixed, "downButton"); // the last row stays
            assertEquals("AB*C", rows(table));
            // Deleting C moves the selection to B, the row before it.
            press(fixed, "deleteButton");
            assertEquals("A*B", rows(table));
            table.setRowSelectionInterval(0, 0);
            press(fixed, "upButton"); // the first row stays
            press(fixed, "deleteButton");
            assertEquals("*B", rows(table));
        });
    }

    private static void press(Container root, String name) {
        // doClick fires the button's action listeners on the calling thread, so its effect is
        // visible right after.
        find(root, name, AbstractButton.class).doClick();
    }

    /** The labels in order, the selected one marked with '*'. */
    private static String rows(JTable table) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < table.getRowCount(); i++) {
            // For example A*B means rows A and B with B selected. An empty label adds nothing
            // after its mark.
            b.append(table.getSelectedRow() == i ? "*" : "").append(table.getValueAt(i, 0));
        }
        return b.toString();
    }
}
