/*
 * Drives the placeholder data type dialog's Copy Data Type flow end to end and checks both the
 * dialog's attribute list and the saved XML. newControlWithSourceType builds a data control whose
 * first type has Code and Name attributes and two sample rows, and each test then copies from it.
 * run hands the dialogs to DialogDriver steps written in the order the dialogs appear. rows
 * flattens the saved sample rows into text so a whole table can be compared at once.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.util.Collections;

import javax.swing.Action;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;
import oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver;
import oracle.adfdtinternal.model.ide.placeholderdc.Fixture;
import oracle.adfdtinternal.model.ide.placeholderdc.actions.CreatePlaceholderViewAction;
import oracle.adfdtinternal.model.ide.placeholderdc.actions.EditPlaceholderViewAction;
import oracle.ide.model.Project;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.click;
import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.find;
import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Copy Data Type... button brings another data type's attributes and sample rows. */
public class CopyDatatypePanelTest {
    /**
     * Each test gets a fresh folder for its project, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * project and dc are set only by newControlWithSourceType, so each test calls it before
     * anything that reads them.
     */
    private Project project;
    private DefaultDataControlTreeNode dc;

    @Test
    public void createDialogAppendsTheCopiedAttributesAndSampleRows() throws Exception {
        newControlWithSourceType();
        run(new CreatePlaceholderViewAction(dc), dlg -> {
            onEdt(() -> {
                find(dlg, "attrNameField", JTextField.class).setText("Own");
                find(dlg, "mainTabbedPane", JTabbedPane.class).setSelectedIndex(1);
                // The row has one cell because Own is so far the only attribute.
                table(dlg).addRow(new Object[] {"o1"});
                find(dlg, "mainTabbedPane", JTabbedPane.class).setSelectedIndex(0);
            });
            click(dlg, "copyButton");
        }, dlg -> click(dlg, "okButton"), dlg -> {
            assertEquals("Please select a Placeholder Data type.", DialogDriver.message(dlg));
            click(dlg, "OK");
        }, dlg -> {
            chooseSourceType(dlg);
            click(dlg, "okButton");
        }, dlg -> {
            // Copied attributes go after the dialog's own, in the source's order.
            onEdt(() -> assertEquals("[Own, Code, Name]", attributes(dlg)));
            click(dlg, "okButton");
        });
        // The file holds the new, target type, as the o1 in its rows shows. The source type is the
        // one whose node chooseSourceType finds.
        String xml = Fixture.source(project, "model/PlaceholderDataType1.xml");
        // The settings given to Code in newControlWithSourceType must come through the copy, not
        // only the attribute names.
        assertTrue(xml, xml.contains("Name=\"Code\"") && xml.contains("Value=\"Code label\"")
                   && xml.contains("DefaultValue=\"7\"") && xml.contains("Value=\"oracle.jbo.format.DefaultNumberFormatter\"")
                   && xml.contains("Value=\"#0.00\"") && xml.contains("Name=\"CONTROLTYPE\"") && xml.contains("Name=\"Name\""));
        // Copied rows merge by position: row one joins o1 with a1 and b1, and row two has no Own
        // value, so it begins with an empty cell.
        assertEquals("o1|a1|b1|;|a2|b2|;", rows(xml));
    }

    @Test
    public void appendMergesSampleRowsByColumnAndReplaceTakesTheCopiedOnes() throws Exception {
        newControlWithSourceType();
        run(new CreatePlaceholderViewAction(dc), dlg -> {
            onEdt(() -> {
                find(dlg, "attrNameField", JTextField.class).setText("Own");
                find(dlg, "mainTabbedPane", JTabbedPane.class).setSelectedIndex(1);
                for (String v : new String[] {"o1", "o2", "o3"}) {
                    table(dlg).addRow(new Object[] {v});
                }
            });
            click(dlg, "okButton");
        });
        // Child 0 is the source type that chooseSourceType picks, so child 1 is the type just
        // saved with Own and three rows.
        DefaultDataControlTreeNode target = (DefaultDataControlTreeNode) dc.getChildAt(1);
        // an attribute added after the sample rows were saved gets empty cells in them
        run(new EditPlaceholderViewAction(target), dlg -> {
            click(dlg, "addButton");
            // The copy button is pressed only after a short pause following the add.
            Thread.sleep(300);
            click(dlg, "copyButton");
        }, dlg -> {
            chooseSourceType(dlg);
            click(dlg, "okButton");
        }, dlg -> {
            onEdt(() -> assertEquals("[Own, Attribute, Code, Name]", attributes(dlg)));
            click(dlg, "okButton");
        });
        // Worked example: each saved row gets an empty Attribute cell, the two copied rows fill
        // Code and Name of rows one and two, and row o3 has nothing to merge, so its last three
        // cells stay empty.
        assertEquals("o1||a1|b1|;o2||a2|b2|;o3||||;", rows(Fixture.source(project, "model/PlaceholderDataType1.xml")));

        run(new EditPlaceholderViewAction(target), dlg -> click(dlg, "copyButton"), dlg -> {
            chooseSourceType(dlg);
            // With replace chosen, the type's own attributes and rows are dropped, not merged.
            click(dlg, "replaceRadio");
            click(dlg, "okButton");
        }, dlg -> {
            onEdt(() -> assertEquals("[Code, Name]", attributes(dlg)));
            click(dlg, "okButton");
        });
        String xml = Fixture.source(project, "model/PlaceholderDataType1.xml");
        assertTrue(xml, !xml.contains("Name=\"Own\"") && !xml.contains("Name=\"Attribute\""));
        assertEquals("a1|b1|;a2|b2|;", rows(xml));
    }

    /** A project with the control DC and its data type PlaceholderDataType: Code (with settings) and Name, two rows. */
    private void newControlWithSourceType() throws Exception {
        project = Fixture.openProject(tmp.newFolder("p"));
        Fixture.newDataControl(project, "model", "DC");
        dc = Fixture.controlNode("DC");
        // The settings below are the ones the first test later looks for in the copied XML.
        run(new CreatePlaceholderViewAction(dc), dlg -> {
            onEdt(() -> {
                find(dlg, "attrNameField", JTextField.class).setText("Code");
                find(dlg, "defaultValueField", JTextField.class).setText("7");
                find(dlg, "labelField", JTextField.class).setText("Code label");
                find(dlg, "formatterTypeCombo", JComboBox.class).setSelectedIndex(2);
                find(dlg, "formatCombo", JComboBox.class).setSelectedItem("#0.00");
                find(dlg, "controlCombo", JComboBox.class).setSelectedItem("Edit");
            });
            // Adding starts a second attribute, so the fields set next describe Name, not Code.
            click(dlg, "addButton");
            Thread.sleep(300);
            onEdt(() -> {
                find(dlg, "attrNameField", JTextField.class).setText("Name");
                find(dlg, "mainTabbedPane", JTabbedPane.class).setSelectedIndex(1);
                table(dlg).addRow(new Object[] {"a1", "b1"});
                table(dlg).addRow(new Object[] {"a2", "b2"});
            });
            click(dlg, "okButton");
        });
    }

    private static void run(Action action, DialogDriver.Step... steps) throws Exception {
        // The answers are registered before the action fires, so they are ready for the dialogs it
        // opens. d.check() then reports how the steps went.
        DialogDriver d = DialogDriver.answer(steps);
        onEdt(() -> action.actionPerformed(null));
        d.check();
    }

    /** Selects PlaceholderDataType under DC in the copy dialog's tree. */
    private static void chooseSourceType(JDialog dlg) {
        onEdt(() -> {
            JTree tree = find(dlg, "appModelTree", JTree.class);
            TreeModel model = tree.getModel();
            // The control is the root's first child and the source type is the control's first
            // child. The name check makes a change in tree order fail here instead of copying
            // another type.
            Object control = model.getChild(model.getRoot(), 0);
            Object type = model.getChild(control, 0);
            assertEquals("PlaceholderDataType1", ((DefaultDataControlTreeNode) type).getNodeText());
            tree.setSelectionPath(new TreePath(new Object[] {model.getRoot(), control, type}));
        });
    }

    private static DefaultTableModel table(JDialog dlg) {
        // The table model is cast to DefaultTableModel so tests can call addRow. A row shorter
        // than the columns fills only its first cells.
        return (DefaultTableModel) find(dlg, "lovTable", JTable.class).getModel();
    }

    private static String attributes(JDialog dlg) {
        // For example "[Own, Code, Name]": the list model's elements in order, joined by
        // List.toString.
        return Collections.list(((DefaultListModel) find(dlg, "attributeList", JList.class).getModel()).elements()).toString();
    }

    /** The saved sample rows: cells ended by |, rows by ;. */
    private static String rows(String xml) {
        // Everything before the first StaticList is cut off. With no StaticList, indexOf gives -1
        // and substring throws.
        String list = xml.substring(xml.indexOf("<StaticList"));
        // Worked example: <Row><Cell Value="a1"/><Cell Value="b1"/></Row> becomes a1|b1|; once the
        // remaining tags and all whitespace are stripped. Spaces inside a value are stripped too.
        return list.replaceAll("(?s)<Cell\\s+Value=\"([^\"]*)\"/>", "$1|").replaceAll("(?s)</Row>", ";")
            .replaceAll("(?s)<[^>]*>|\\s", "");
    }
}
