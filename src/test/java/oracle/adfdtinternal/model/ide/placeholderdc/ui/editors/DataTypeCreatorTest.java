/*
 * Exercises the placeholder app module file in the IDE's XML view and the finder that resolves an
 * element's app module. Inserting a ViewUsage opens the data type dialog: cancelling leaves the
 * file untouched, finishing writes a new view object file and fills the element, and a package
 * folder that cannot be written gives an error message and no element. The finder test writes
 * small files through show, which also makes each file the last opened node. Elements with no
 * AppModule ancestor of their own then resolve through that node.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.DialogDriver;
import oracle.adfdtinternal.model.ide.placeholderdc.Fixture;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderObjectsFinder;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVOXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.bali.xml.gui.jdev.XmlEditorView;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A placeholder app module file opened in the XML view; Insert ViewUsage runs DataTypeCreator. */
public class DataTypeCreatorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void insertViewUsageCreatesTheDataTypeAndFillsTheElement() throws Exception {
        // The data control file HrDC.xml is the app module that the view opens.
        Project project = Fixture.openProject(tmp.newFolder("j9"));
        Fixture.newDataControl(project, "model", "HrDC");
        File dir = new File(project.getBaseDirectory(), "src/model");
        BaseXmlNode am = (BaseXmlNode) NodeFactory.findOrCreate(new File(dir, "HrDC.xml").toURI().toURL());
        assertSame(PlaceholderModelXmlNode.class, am.getClass());
        XmlEditorView view = new XmlEditorView();
        view.open(am);
        // The validity label is read before and after the insert, so the new ViewUsage is shown to
        // keep the document valid.
        assertEquals("valid", DialogDriver.find(view, "validity", JLabel.class).getText());
        DialogDriver.find(view, "insert_ViewUsage", JButton.class);

        String before = Fixture.source(project, "model/HrDC.xml");
        // Cancelling the dialog gives no element, leaves the file byte for byte as it was, and
        // adds no file beside HrDC.xml.
        DialogDriver d = DialogDriver.answer(dlg -> DialogDriver.click(dlg, "cancelButton"));
        assertNull(view.insertChild(am.getElement(), "ViewUsage"));
        d.check();
        assertEquals(before, Fixture.source(project, "model/HrDC.xml"));
        assertEquals(1, dir.list().length);

        // The dialog names the type Dept and adds one attribute before OK.
        d = DialogDriver.answer(dlg -> {
            DialogDriver.onEdt(() -> DialogDriver.find(dlg, "nameTextField", JTextField.class).setText("Dept"));
            DialogDriver.click(dlg, "addButton");
            DialogDriver.click(dlg, "okButton");
        });
        Element usage = (Element) view.insertChild(am.getElement(), "ViewUsage");
        d.check();
        // The usage takes the type name plus 1, and ViewObjectName is the type's package-qualified
        // name.
        assertEquals("Dept1", usage.getAttribute("Name"));
        assertEquals("model.Dept", usage.getAttribute("ViewObjectName"));
        String amXml = Fixture.source(project, "model/HrDC.xml");
        assertTrue(amXml, amXml.contains("<ViewUsage Name=\"Dept1\" ViewObjectName=\"model.Dept\"/>"));
        String dept = Fixture.source(project, "model/Dept.xml");
        assertTrue(dept, dept.contains("<ViewObject") && dept.contains("Name=\"Dept\"") && dept.contains("<ViewAttribute"));
        // The new file is registered as a placeholder view object node, not a plain XML node.
        assertTrue(NodeFactory.find(new File(dir, "Dept.xml").toURI().toURL()) instanceof PlaceholderVOXmlNode);
        assertEquals("valid", DialogDriver.find(view, "validity", JLabel.class).getText());

        // the package folder cannot be written: the failure is shown and nothing is inserted
        File moved = new File(dir.getParentFile(), "moved");
        d = DialogDriver.answer(dlg -> {
            DialogDriver.onEdt(() -> DialogDriver.find(dlg, "nameTextField", JTextField.class).setText("Loc"));
            // This happens while the dialog is still open: the package folder is moved away and a
            // plain file takes its path, so writing Loc.xml there fails. The moved folder keeps
            // the files already written.
            assertTrue(dir.renameTo(moved) && dir.createNewFile());
            DialogDriver.click(dlg, "okButton");
        }, msg -> {
            // The message must name the folder that could not be written.
            assertTrue(DialogDriver.message(msg), DialogDriver.message(msg).contains("src/model"));
            DialogDriver.click(msg, "OK");
        });
        assertNull(view.insertChild(am.getElement(), "ViewUsage"));
        d.check();
    }

    /** Writes src/path with that content and makes its node the one the main window's view shows. */
    private static BaseXmlNode show(Project project, String path, String xml) throws Exception {
        File f = new File(project.getBaseDirectory(), "src/" + path);
        f.getParentFile().mkdirs();
        // Every "NS" in the given XML becomes the placeholder namespace declaration, so the
        // content must not contain NS anywhere else.
        Files.write(f.toPath(), ("<?xml version='1.0' encoding='UTF-8' ?>\n" + xml.replace("NS", "xmlns=\""
                                 + PlaceholderModelXmlNode.NAMESPACE + "\"")).getBytes(StandardCharsets.UTF_8));
        BaseXmlNode node = (BaseXmlNode) NodeFactory.findOrCreate(f.toURI().toURL());
        // Making this node the last opened one is what the finder falls back on for elements
        // outside any AppModule.
        Ide.setLastOpenedNode(node);
        return node;
    }

    @Test
    public void finderWalksUpToTheRootElementAndTakesThePackageFromThePath() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("rules"));
        // With no element the finder resolves nothing and returns null, not an exception.
        PlaceholderObjectsFinder none = new PlaceholderObjectsFinder(null);
        assertNull(none.getRootNode());
        assertNull(none.getAppModule());

        Element root = show(project, "a/b/Emp.xml",
                            "<AppModule NS Name=\"Emp\"><ViewUsage Name=\"Dept1\" ViewObjectName=\"a.b.Dept\">"
                            + "<Properties/></ViewUsage></AppModule>").getElement();
        // an element of another parse of the file: its own AppModule ancestor is the root
        Element copy = ((Document) root.getOwnerDocument().cloneNode(true)).getDocumentElement();
        Element deep = (Element) copy.getElementsByTagNameNS(PlaceholderModelXmlNode.NAMESPACE, "Properties").item(0);
        PlaceholderObjectsFinder finder = new PlaceholderObjectsFinder(deep);
        assertSame(copy, finder.getRootNode());
        PlaceholderAppModule module = finder.getAppModule();
        // The package comes from the folders under src, a/b giving a.b, and the name from the
        // root's Name attribute.
        assertEquals("a.b", module.getPackageName());
        assertEquals("Emp", module.getName());
        assertEquals(1, module.getViewReferenceList().size());
        // a new element not yet in the file has no such ancestor: the file's root stays
        Element fresh = root.getOwnerDocument().createElementNS(PlaceholderModelXmlNode.NAMESPACE, "ViewUsage");
        assertSame(root, new PlaceholderObjectsFinder(fresh).getRootNode());

        show(project, "Top.xml", "<AppModule NS Name=\"Top\"/>");
        module = new PlaceholderObjectsFinder(fresh).getAppModule();
        // A file directly under src has the empty package.
        assertEquals("", module.getPackageName());
        assertEquals("Top", module.getName());
        // a Name that is not the file's name gives no package
        show(project, "a/b/Odd.xml", "<AppModule NS Name=\"Other\"/>");
        assertEquals("", new PlaceholderObjectsFinder(fresh).getAppModule().getPackageName());

        // When the last opened file's root is a ViewObject, that root is found but there is no app
        // module.
        Element vo = show(project, "a/b/Dept.xml", "<ViewObject NS Name=\"Dept\"/>").getElement();
        finder = new PlaceholderObjectsFinder(fresh);
        assertSame(vo, finder.getRootNode());
        assertNull(finder.getAppModule());
    }
}
