/*
 * Writes a placeholder module, two views and a view link through the extension's objects. It
 * checks the XML header and namespace of each file, then reads everything back through
 * PlaceholderObjectsProvider into new objects. It compares each attribute property, list binding,
 * accessor and link end. Finally it saves the loaded objects and requires the same file text. The
 * other tests cover writeChildren's primary-key choice, usage naming, package and file-path
 * fallbacks, and loading when files are missing. The attr and view helpers build attributes the
 * way the create dialog does.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import oracle.adfdtinternal.model.ide.placeholderdc.Fixture;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderDataTypeAttribute;
import oracle.ide.model.Project;
import oracle.jbo.dt.objects.JboListValue;
import oracle.jbo.dt.objects.JboStaticList;
import oracle.jbo.dt.objects.JboViewAccessor;
import oracle.jbo.dt.objects.JboViewLink;
import oracle.jbo.dt.objects.JboViewLinkEnd;
import oracle.jbo.dt.objects.JboViewLinkUsage;
import oracle.jbo.mom.xml.DefWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Placeholder definitions written to XML through the extension's classes and read back. */
public class PlaceholderXmlRoundTripTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** An attribute made and set as the create dialog does. */
    private static PlaceholderViewAttr attr(PlaceholderView view, String name, String type, String dflt,
                                            boolean searchable, String label, String formatter, String format,
                                            String controlType) {
        // One list is fetched and used for both creating and adding the attribute.
        ArrayList attrs = view.getExtendedAttributesList(false);
        PlaceholderViewAttr a = (PlaceholderViewAttr) PlaceHolderUtil.createNewAttribute(view, name, "VIEW_ATTR", type, attrs);
        PlaceHolderUtil.addAttribute(view, a, a.getOwningUsage(), -1, attrs);
        // The display properties are set on a wrapper and applied with setPropertiesToAttribute
        // after all the setters. assertAttrsEqual reads them back through a fresh wrapper.
        PlaceholderDataTypeAttribute dt = new PlaceholderDataTypeAttribute(a);
        dt.setDefaultValue(dflt);
        dt.setQueriable(searchable);
        dt.setLabelText(label);
        dt.setFormatter(formatter);
        dt.setFormat(format);
        dt.setAttributeControlType(controlType);
        dt.setPropertiesToAttribute();
        return a;
    }

    /**
     * Requires equal attribute counts, then compares ten properties per index as strings; booleans
     * are turned into strings with "" + b. Null properties stay null elements, and
     * assertArrayEquals treats two nulls as equal.
     */
    private static void assertAttrsEqual(PlaceholderView v1, PlaceholderView v2) {
        assertEquals(v1.getAttributes().length, v2.getAttributes().length);
        for (int i = 0; i < v1.getAttributes().length; i++) {
            PlaceholderDataTypeAttribute a = new PlaceholderDataTypeAttribute((PlaceholderViewAttr) v1.getViewAttr(i));
            PlaceholderDataTypeAttribute b = new PlaceholderDataTypeAttribute((PlaceholderViewAttr) v2.getViewAttr(i));
            String[] x = {a.getName(), a.getType(), a.getDefaultValue(), "" + a.isQueriable(), "" + a.getIsPrimary(),
                          a.getLOVName(), a.getLabelText(), a.getFormatter(), a.getFormat(), a.getAttributeControlType()};
            String[] y = {b.getName(), b.getType(), b.getDefaultValue(), "" + b.isQueriable(), "" + b.getIsPrimary(),
                          b.getLOVName(), b.getLabelText(), b.getFormatter(), b.getFormat(), b.getAttributeControlType()};
            assertArrayEquals(x, y);
        }
    }

    @Test
    public void moduleMasterAndDetailSurviveWriteAndRead() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("rt"));
        JUDTPlaceholderDataControl dc = (JUDTPlaceholderDataControl) Fixture.newDataControl(project, "model.hr", "HrDC");
        PlaceholderAppModule module = (PlaceholderAppModule) dc.getApplicationModule();

        assertTrue(Fixture.source(project, "model/hr/HrDC.xml").contains("<AppModule")); // created when missing
        PlaceholderView dept = PlaceHolderUtil.getUniqueView(module);
        dept.setParentApp(module);
        dept.setName("Dept");
        dept.setPackageName(module.getPackageName());
        // These attributes cover a Number with a formatter, format and control type, a searchable
        // String with a non-ASCII label, and a Date with a date formatter.
        attr(dept, "DeptId", "Number", "10", false, "Dept No", "oracle.jbo.format.DefaultNumberFormatter", "0000", "3");
        PlaceholderViewAttr dname = attr(dept, "Dname", "String", null, true, "\u90e8\u9580\u540d", null, null, "0");
        attr(dept, "Opened", "Date", null, false, null, "oracle.jbo.format.DefaultDateFormatter", "yyyy-MM-dd", null);
        // The rows hold "&", "<" and an empty cell, all of which must survive XML escaping.
        JboStaticList rows = new JboStaticList();
        rows.setContents(new String[][] {{"10", "Sales", "2001-01-02"}, {"20", "R&D <lab>", ""}});
        dept.setStaticList(rows);
        // a list binding as LOVPanel, DynamicLOVBindPanel and ChoiceListOptionsPanel fill it
        PlaceholderListValue lv = new PlaceholderListValue();
        lv.setName("ListValue");
        lv.setOwner(dept);
        lv.setAttrNames(new String[] {"Dname"});
        lv.setIsStaticList(false);
        lv.setIsStaticListDT(true);
        lv.setListAttrNames(new String[] {"Value"});
        lv.setListDisplayAttrNames(new String[] {"Label", "Value"});
        lv.setListVOName("StaticViewDeptDname");
        // Each non-default list setting is checked again after reading back.
        lv.setNullValueFlag(2);
        lv.setNullValueText("Pick one");
        lv.setMRUCount(7);
        dept.addListBinding(lv);
        dname.setLOV("ListValue");
        // The accessor carries both a full view name and a short name, and both are compared after
        // loading.
        dept.addViewAccessor(new PlaceholderViewAccessor("model.hr.StaticViewDeptDname", "StaticViewDeptDname"));
        String deptUsage = PlaceHolderUtil.addNewViewinAppModule(dept, "Dept", module);

        PlaceholderViewReference deptRef = (PlaceholderViewReference) module.findViewReferenceByName(deptUsage);
        PlaceholderView emp = PlaceHolderUtil.getUniqueView(module);
        emp.setParentApp(module);
        emp.setName("Emp");
        emp.setPackageName(module.getPackageName());
        PlaceholderViewAttr fk = attr(emp, "DeptId", "Number", null, false, null, null, null, null);
        attr(emp, "Ename", "String", "Smith", true, "Employee", null, null, null);
        ArrayList left = new ArrayList();
        left.add(dept.findAttributeByName("DeptId"));
        ArrayList right = new ArrayList();
        right.add(fk);
        // Links Dept.DeptId to Emp.DeptId under the Dept usage and returns the Emp usage name.
        String empUsage = PlaceHolderUtil.addNewViewWithVLinAppModule(dept, emp, left, right, module, deptRef, "Emp");

        // Each written file must start with the XML declaration, declare the placeholder namespace
        // and contain no "DesignTime".
        String[] files = {"model/hr/HrDC.xml", "model/hr/Dept.xml", "model/hr/Emp.xml", "model/hr/DTLink.xml"};
        String[] texts = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            texts[i] = Fixture.source(project, files[i]);
            assertTrue(files[i], texts[i].startsWith("<?xml version='1.0' encoding='UTF-8' ?>"));
            assertTrue(files[i], texts[i].contains(" xmlns=\"http://xmlns.oracle.com/placeholder\""));
            assertFalse(files[i], texts[i].contains("DesignTime"));
        }
        assertTrue(texts[1].contains("ComponentClass=\"oracle.adf.model.placeholder.PlaceholderVOImpl\""));

        // read back into new objects
        PlaceholderAppModule loaded = new PlaceholderObjectsProvider(dc).createAndLoadAppModule("model.hr.HrDC");
        // The loaded module holds two usages, one for Dept and one for Emp.
        assertEquals(2, loaded.getViewReferenceList().size());
        PlaceholderView dept2 = ((PlaceholderViewReference) loaded.findViewReferenceByName(deptUsage)).getViewWithSubstitutions(true);
        PlaceholderView emp2 = ((PlaceholderViewReference) loaded.findViewReferenceByName(empUsage)).getViewWithSubstitutions(true);
        assertEquals("model.hr.Dept", dept2.getFullName());
        assertAttrsEqual(dept, dept2);
        assertAttrsEqual(emp, emp2);
        // Dept's first attribute is its key. Emp's first attribute is the link destination, so the
        // key moves to its second attribute.
        assertTrue(((PlaceholderViewAttr) dept2.getViewAttr(0)).isPrimaryKey());
        assertFalse(((PlaceholderViewAttr) emp2.getViewAttr(0)).isPrimaryKey());
        assertTrue(((PlaceholderViewAttr) emp2.getViewAttr(1)).isPrimaryKey());
        assertArrayEquals(rows.getContents(), dept2.getStaticList().getContents());

        JboListValue lv2 = dept2.getListBindingByName("ListValue");
        assertTrue(lv2 instanceof PlaceholderListValue);
        assertArrayEquals(new String[] {"Dname"}, lv2.getAttrNames());
        assertFalse(lv2.isStaticList());
        assertTrue(lv2.isStaticListDT());
        assertArrayEquals(new String[] {"Value"}, lv2.getListAttrNames());
        assertArrayEquals(new String[] {"Label", "Value"}, lv2.getListDisplayAttrNames());
        assertEquals("StaticViewDeptDname", lv2.getListVOName());
        assertEquals(2, lv2.getNullValueFlag());
        assertEquals("Pick one", lv2.getNullValueText());
        assertEquals(7, lv2.getMRUCount());
        JboViewAccessor va = (JboViewAccessor) dept2.getViewAccessorList().get(0);
        assertEquals("StaticViewDeptDname", ((PlaceholderViewAccessor) va).getName());
        assertEquals("model.hr.StaticViewDeptDname", va.getViewDefFullName());

        // Exactly one link usage, from the Dept usage to the Emp usage, loaded as the placeholder
        // classes.
        assertEquals(1, loaded.getViewLinkUsageList().size());
        JboViewLinkUsage vlu = (JboViewLinkUsage) loaded.getViewLinkUsageList().get(0);
        assertTrue(vlu instanceof PlaceholderVLUsage);
        assertEquals(deptUsage, vlu.getSrcViewRef().getName());
        assertEquals(empUsage, vlu.getDstViewRef().getName());
        JboViewLink link = vlu.getViewLink();
        assertTrue(link instanceof PlaceholderViewLink);
        assertEquals("model.hr.DTLink", link.getFullName());
        JboViewLinkEnd src = link.getSrcEnd(), dst = link.getDstEnd();
        assertTrue(src instanceof PlaceholderViewLinkEnd);
        assertEquals("model.hr.Dept", src.getOwningView().getFullName());
        assertEquals("model.hr.Emp", dst.getOwningView().getFullName());
        // End attributes are listed by their fully qualified names, view plus attribute.
        assertEquals("[model.hr.Dept.DeptId]", src.getAttributeNamesList().toString());
        assertEquals("[model.hr.Emp.DeptId]", dst.getAttributeNamesList().toString());

        // the loaded objects write the same files again
        loaded.saveToXMLFile();
        dept2.saveObject(false, false);
        emp2.saveObject(false, false);
        ((PlaceholderViewLink) link).saveToXMLFile();
        // Each file must match its first-written text exactly.
        for (int i = 0; i < files.length; i++) {
            assertEquals(files[i], texts[i], Fixture.source(project, files[i]));
        }
    }

    /**
     * Creates a view by full name and package, and adds String attributes with no display
     * properties. The project may be null.
     */
    private static PlaceholderView view(Project project, String fullName, String pkg, String... attrNames) {
        PlaceholderView v = PlaceHolderUtil.createPlaceHolderView(fullName, pkg, project);
        for (String n : attrNames) {
            attr(v, n, "String", null, false, null, null, null, null);
        }
        return v;
    }

    /**
     * writeChildren runs against a throwaway writer so that it picks the key. Then each
     * attribute's key flag is read in order.
     */
    private static boolean[] keys(PlaceholderView v) throws Exception {
        v.writeChildren(new DefWriter());
        boolean[] k = new boolean[v.getAttributes().length];
        for (int i = 0; i < k.length; i++) {
            k[i] = ((PlaceholderViewAttr) v.getViewAttr(i)).isPrimaryKey();
        }
        return k;
    }

    @Test
    public void usageNameDropsTheViewSuffix() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("us"));
        JUDTPlaceholderDataControl dc = (JUDTPlaceholderDataControl) Fixture.newDataControl(project, "m", "DC");
        PlaceholderView v = view(project, "m.ProductView", "m", "A");
        assertEquals("Product1", PlaceHolderUtil.addViewUsage((PlaceholderAppModule) dc.getApplicationModule(), v).getName());
    }

    /** writeChildren marks the first attribute as key, else (locked or a link's destination) the second; a set key stays. */
    @Test
    public void writeChildrenChoosesThePrimaryKey() throws Exception {
        // Two plain attributes make the first the key. With the first locked, the second becomes
        // the key. A single locked attribute gives no key. A key already set on B stays, and A is
        // not marked.
        assertArrayEquals(new boolean[] {true, false}, keys(view(null, "p.V", "p", "A", "B")));
        PlaceholderView locked = view(null, "p.V", "p", "A", "B", "C");
        ((PlaceholderViewAttr) locked.getViewAttr(0)).setCanDelete(false);
        assertArrayEquals(new boolean[] {false, true, false}, keys(locked));
        PlaceholderView single = view(null, "p.V", "p", "A");
        ((PlaceholderViewAttr) single.getViewAttr(0)).setCanDelete(false);
        assertArrayEquals(new boolean[] {false}, keys(single));
        PlaceholderView preset = view(null, "p.V", "p", "A", "B");
        ((PlaceholderViewAttr) preset.getViewAttr(1)).setIsPrimary(true);
        assertArrayEquals(new boolean[] {false, true}, keys(preset));
    }

    /** Package from the full name, none giving "" and a file straight under the source folder; a link's full name. */
    @Test
    public void packageAndFullNameFallBack() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("pk"));
        // The source folder's URI path with a trailing slash, prefixed to each expected file path.
        String src = new File(project.getBaseDirectory(), "src").toURI().getPath() + "/";
        // A null package is taken from the full name, so "a.b.V" lives at src/a/b/V.xml.
        PlaceholderView v = view(project, "a.b.V", null, "A");
        assertEquals("a.b", v.getPackageName());
        assertEquals("a.b.V", v.getFullName());
        assertEquals(src + "a/b/V.xml", v.getXMLFileURL().getPath());
        // A full name without dots gives package "" and a file directly under src, which saves and
        // reloads with its one attribute.
        PlaceholderView bare = view(project, "W", null, "A");
        assertEquals("", bare.getPackageName());
        assertEquals(src + "W.xml", bare.getXMLFileURL().getPath());
        bare.saveToXMLFile();
        assertEquals(1, PlaceholderObjectsProvider.createAndLoadView("W", "", project, false).getAttributes().length);

        // A link's full name is its bare name when the package is null, and package plus name
        // otherwise.
        assertEquals("L", PlaceHolderUtil.createPlaceHolderViewLink("L", null, null).getFullName());
        assertEquals("p.L", PlaceHolderUtil.createPlaceHolderViewLink("L", "p", null).getFullName());
        // Setting the module's package also sets its application's package and moves its file;
        // createPlaceholderObjectNode resolves the same path.
        PlaceholderAppModule am = PlaceHolderUtil.createAppModule("AM", null, project);
        assertEquals("", am.getPackageName());
        am.setPackageName("x.y");
        assertEquals("x.y", am.getApplication().getPackageName());
        assertEquals(src + "x/y/AM.xml", am.getXMLFileURL().getPath());
        assertEquals(am.getXMLFileURL().getPath(),
                     new PlaceHolderUtil().createPlaceholderObjectNode(project, "x.y.AM").getURL().getPath());
    }

    /** A missing file loads nothing (only a module's is created); with no project, files are found beside DataBindings.cpx. */
    @Test
    public void missingFilesLoadNothing() throws Exception {
        Project project = Fixture.openProject(tmp.newFolder("mf"));
        File src = new File(project.getBaseDirectory(), "src");
        JUDTPlaceholderDataControl dc = (JUDTPlaceholderDataControl) Fixture.newDataControl(project, "m", "DC");
        // A control whose module file does not exist: the two-argument call with false loads
        // nothing and creates no file, while the one-argument call creates it.
        JUDTPlaceholderDataControl other = new JUDTPlaceholderDataControl();
        other.setDefProject(project);
        other.setDefinitionXML("m.Other");
        other.setPackageName("m");
        assertFalse(new PlaceholderObjectsProvider(other).createAndLoadAppModule("m.Other", false).isLoaded());
        assertFalse(new File(src, "m/Other.xml").exists());
        new PlaceholderObjectsProvider(other).createAndLoadAppModule("m.Other");
        assertTrue(new File(src, "m/Other.xml").exists());

        PlaceholderAppModule module = (PlaceholderAppModule) dc.getApplicationModule();
        PlaceHolderUtil.addNewViewinAppModule(view(project, "m.Gone", "m", "A"), "Gone", module);
        // This control has no project, only the configuration parent. It still loads m.DC and the
        // Gone view's one attribute. An unknown module, m.None, loads nothing and gets no file.
        JUDTPlaceholderDataControl local = new JUDTPlaceholderDataControl();
        local.setConfigurationParent(dc.getConfigurationParent());
        local.setDefinitionXML("m.DC");
        local.setPackageName("m");
        PlaceholderObjectsProvider provider = new PlaceholderObjectsProvider(local);
        PlaceholderAppModule localModule = provider.createAndLoadAppModule("m.DC");
        PlaceholderViewReference ref = (PlaceholderViewReference) localModule.getViewReferenceList().get(0);
        assertEquals(1, ref.getViewWithSubstitutions(true).getAttributes().length);
        assertFalse(provider.createAndLoadAppModule("m.None").isLoaded());
        assertFalse(new File(src, "m/None.xml").exists());

        // Once Gone.xml is deleted, the usage still yields a view with the right full name, but it
        // is not loaded and has no attributes.
        assertTrue(new File(src, "m/Gone.xml").delete());
        PlaceholderAppModule loaded = new PlaceholderObjectsProvider(dc).createAndLoadAppModule("m.DC");
        PlaceholderView gone = ((PlaceholderViewReference) loaded.getViewReferenceList().get(0)).getViewWithSubstitutions(true);
        assertEquals("m.Gone", gone.getFullName());
        assertFalse(gone.isLoaded());
        assertEquals(0, gone.getAttributes().length);
    }
}
