/*
 * Drives the placeholder data control wizard through DialogDriver, whose scripted steps fill and
 * close the dialogs the wizard opens. After each run it checks the DataBindings.cpx entry, the
 * AppModule XML, the project's libraries.txt and the data controls tree selection. The other tests
 * call PlaceHolderUtil and PlaceHolderDCFactory directly for naming rules, unique ids and updates
 * of an existing id. Each test opens a new project in its own temporary folder through Fixture.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.wizards;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.dbpanel.DataBindingAddin;
import oracle.adfdtinternal.model.ide.managers.ConfigurationManager;
import oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver;
import oracle.adfdtinternal.model.ide.placeholderdc.Fixture;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderDCFactory;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderDCWizardState;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.controls.PackagePopup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** File > New > Placeholder Data Control, and the rules it rests on. */
public class PlaceHolderDCWizardTest {
    /**
     * Factory class the cpx gets when neither the control nor the caller names one; the last test
     * reaches it by passing null to createPHDataControl.
     */
    private static final String DEFAULT_FACTORY = "oracle.adf.model.placeholder.DataControlFactoryImpl";

    /**
     * JUnit gives each test a new folder under this rule and deletes it afterwards, so projects
     * from different tests share no files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Finds the wizard's fields by their component names and types the package and name into them
     * within one DialogDriver.onEdt call.
     */
    private static void fill(JDialog dlg, String pkg, String name) {
        DialogDriver.onEdt(() -> {
            find(dlg, "pkgPopup", PackagePopup.class).setText(pkg);
            find(dlg, "nameField", JTextField.class).setText(name);
        });
    }

    @Test
    public void wizardCreatesControlFilesLibrariesAndSelectsIt() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("p"));
        // The lambda cannot assign a local, so the array carries out the package (element 0) and
        // name (element 1) the page shows before fill overwrites them.
        String[] shown = new String[2];
        DialogDriver d = DialogDriver.answer(dlg -> {
            shown[0] = find(dlg, "pkgPopup", PackagePopup.class).getText();
            shown[1] = find(dlg, "nameField", JTextField.class).getText();
            fill(dlg, "com.acme", "Orders");
            DialogDriver.onEdt(() -> find(dlg, "descriptionTextArea", JTextArea.class).setText("Order data"));
            DialogDriver.click(dlg, "okButton");
        });
        assertTrue(new PlaceHolderDCWizard().invoke(new Context(project, null)));
        d.check();
        // In a project without controls, the page proposes package model and name Placeholder.
        assertEquals("model", shown[0]);
        assertEquals("Placeholder", shown[1]);

        String cpx = Fixture.source(project, "DataBindings.cpx");
        // Definition joins package and name (com.acme + Orders gives com.acme.Orders). No factory
        // was chosen, so the default is expected, and all five Supports flags must read true.
        for (String attr : new String[] {"id=\"Orders\"", "Package=\"com.acme\"", "Definition=\"com.acme.Orders\"",
                                         "FactoryClass=\"" + DEFAULT_FACTORY + "\"", "Description=\"Order data\"",
                                         "SupportsTransactions=\"true\"", "SupportsFindMode=\"true\"",
                                         "SupportsRangesize=\"true\"", "SupportsResetState=\"true\"",
                                         "SupportsSortCollection=\"true\""}) {
            assertTrue(attr + " in " + cpx, cpx.contains(attr));
        }
        // The AppModule file lies under the package path, with dots turned into folders, and is
        // named after the control.
        String am = Fixture.source(project, "com/acme/Orders.xml");
        assertTrue(am, am.contains("<AppModule") && am.contains("Name=\"Orders\""));
        // libraries.txt in the project folder lists one library per line, and each of the six
        // names below must appear.
        List<String> libs = Files.readAllLines(new File(project.getBaseDirectory(), "libraries.txt").toPath(),
                                               StandardCharsets.UTF_8);
        for (String lib : new String[] {"ADF Model Runtime", "ADF Model Generic Runtime", "Oracle JDBC",
                                        "Resource Bundle Support", "Resource Bundle Variable Resolver",
                                        "Placeholder DataControl"}) {
            assertTrue(lib + " in " + libs, libs.contains(lib));
        }
        DefaultMutableTreeNode node = Fixture.controlNode("Orders");
        assertEquals(node, DataBindingAddin.getInstance().getDbPanel().getDataControlsTree()
                               .getSelectionPath().getLastPathComponent());

        // the host opened again on the folder has the control again
        Fixture.openProject(new File(project.getBaseDirectory()));
        // The definition class survives the reopen, so it was read back from the files rather than
        // from memory.
        assertEquals("com.acme.Orders",
                     ((JUDTPlaceholderDataControl) Fixture.controlNode("Orders").getDataControl()).getDefinitionClass());
    }

    @Test
    public void namePageRejectsEachBadInputInItsOrderAndStaysOpen() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("p"));
        Fixture.newDataControl(project, "model", "Orders");
        // Gives 201 copies of 'A': a new char array holds NUL characters, and replace turns each
        // one into A.
        String longName = new String(new char[201]).replace('\0', 'A');
        // Each row fails only its first failing check, which fixes the order: empty package, empty
        // name, length over 200, invalid package, invalid name, name in use. Row 2 reports the
        // empty name despite its bad package. Row 4 passes the length check only because trimming
        // comes first. Row 6 trims to Orders, which exists in package model, so the clash spans
        // packages.
        String[][] cases = { // package, name, message
            {"", "", Res.getString(Res.PACKAGE_NULL)},
            {"1bad", "", Res.getString(Res.NAME_NULL)},
            {"1bad", longName, Res.getString(Res.NAME_LENGTH_INVALID)},
            {"1bad", "     " + longName.substring(1), Res.getString(Res.PACKAGE_INVALID)}, // 200 after trim
            {"model", "a-b", Res.getString(Res.NAME_INVALID)},
            {"other", "  Orders ", Res.format(Res.NAME_EXIST, new String[] {"Orders"})}};
        // Holds the first name page seen; each later fill step must get the same dialog object,
        // which shows that a rejected input leaves the page open.
        JDialog[] page = new JDialog[1];
        List<String> messages = new ArrayList<>();
        List<DialogDriver.Step> steps = new ArrayList<>();
        // Two steps per row: one fills the page and presses OK, and the next records the error
        // message and closes it. The six rows give twelve steps before the final Cancel.
        for (String[] c : cases) {
            steps.add(dlg -> {
                if (page[0] == null) {
                    page[0] = dlg;
                }
                assertSame("the page stays open", page[0], dlg);
                fill(dlg, c[0], c[1]);
                DialogDriver.click(dlg, "okButton");
            });
            steps.add(dlg -> {
                messages.add(DialogDriver.message(dlg));
                DialogDriver.click(dlg, "OK");
            });
        }
        steps.add(dlg -> DialogDriver.click(dlg, "cancelButton"));
        DialogDriver d = DialogDriver.answer(steps.toArray(new DialogDriver.Step[0]));
        new PlaceHolderDCWizard().invoke(new Context(project, null));
        d.check();
        for (int i = 0; i < cases.length; i++) {
            assertEquals(cases[i][2], messages.get(i));
        }
        // Row 6 was the only row with package other, and after Cancel nothing was created for it.
        assertFalse(new File(project.getBaseDirectory(), "src/other").exists());
    }

    @Test
    public void uniqueIdSkipsExistingControlsAndFiles() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("p"));
        Fixture.newDataControl(project, "model", "Placeholder");
        // A control file with no entry in the cpx: a copy of Placeholder.xml renamed Placeholder1.
        File stray = new File(project.getBaseDirectory(), "src/model/Placeholder1.xml");
        Files.write(stray.toPath(), Fixture.source(project, "model/Placeholder.xml")
                        .replace("\"Placeholder\"", "\"Placeholder1\"").getBytes(StandardCharsets.UTF_8));
        // A null base uses Placeholder. In model, Placeholder is a control id and Placeholder1 a
        // file, so 2 is the first free suffix. In package other only the control id counts, giving
        // Placeholder1, and a free name such as Orders comes back unchanged.
        assertEquals("Placeholder2", PlaceHolderUtil.getUniqueDataControlId(null, "model"));
        assertEquals("Placeholder1", PlaceHolderUtil.getUniqueDataControlId("Placeholder", "other"));
        assertEquals("Orders", PlaceHolderUtil.getUniqueDataControlId("Orders", "model"));
        assertTrue(PlaceHolderUtil.dataControlExists("Placeholder1", "model"));
        // The stray file is looked for only under its own package folder.
        assertFalse(PlaceHolderUtil.dataControlExists("Placeholder1", ""));
    }

    @Test
    public void windowsReservedFileNamesAreRejected() {
        String os = System.getProperty("os.name");
        // Setting a Windows value makes the Windows-only name rules apply; finally restores the
        // real value for later tests.
        System.setProperty("os.name", "Windows 10");
        try {
            // A reserved segment anywhere in a package fails it, in either case (com1, COM9),
            // while com10 is not reserved.
            assertFalse(PlaceHolderUtil.isValidPackageName("a.com1.b"));
            assertFalse(PlaceHolderUtil.isValidClassName("COM9"));
            assertTrue(PlaceHolderUtil.isValidClassName("com10"));
        } finally {
            System.setProperty("os.name", os);
        }
    }

    @Test
    public void factoryUpdatesAnExistingIdAndKeepsItsFactoryClass() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("p"));
        DataControl first = Fixture.newDataControl(project, "model", "Orders");
        first.setFactoryClass("x.CustomFactory");
        // The state asks for Orders in package other, while Orders already exists in model with a
        // custom factory.
        PlaceholderDCWizardState state = new PlaceholderDCWizardState(new Context(project, null));
        state.setPlaceholderDCpackage("other");
        state.setPlaceholderDCName("Orders");
        PlaceHolderDCFactory factory = new PlaceHolderDCFactory();

        // The factory finds the id and updates that same object instead of adding a second one.
        // The non-empty factory class stays, definition and package move to other, and the
        // description is null.
        assertSame(first, factory.createPHDataControl(project, state, "y.Given"));
        JUDTPlaceholderDataControl dc = (JUDTPlaceholderDataControl) first;
        assertEquals("x.CustomFactory", dc.getFactoryClass());
        assertEquals("other.Orders", dc.getDefinitionClass());
        assertEquals("other", dc.getPackageName());
        assertNull(dc.getDescription());

        // An empty factory class counts as none, so the argument is used when given, and otherwise
        // DEFAULT_FACTORY.
        first.setFactoryClass("");
        factory.createPHDataControl(project, state, "y.Given");
        assertEquals("y.Given", dc.getFactoryClass());
        first.setFactoryClass("");
        factory.createPHDataControl(project, state, null);
        assertEquals(DEFAULT_FACTORY, dc.getFactoryClass());

        String cpx = Fixture.source(project, "DataBindings.cpx");
        // indexOf equals lastIndexOf only when the id occurs at most once, so the updates wrote no
        // duplicate entry.
        assertEquals(cpx.indexOf("id=\"Orders\""), cpx.lastIndexOf("id=\"Orders\""));
        assertSame(first, ConfigurationManager.findOrCreateConfigurationNodeInProject(project)
                              .getConfiguration().findDataControl("Orders"));
    }
}
