/* Stand-in for the IDE's oracle.jbo.dt.objects.JboView: a view definition (ViewObject element) with attributes, list bindings, view accessors and a static list. */
package oracle.jbo.dt.objects;

import java.net.URL;
import java.util.ArrayList;
import oracle.jbo.def.NamedObject;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

public class JboView extends JboNamedObject implements NamedObject {
    public static final String PNAME_componentClass = "ComponentClass";

    protected U_JboView_jotMsgBundleClass jotMsgBundleClass;
    protected U_JboView_jotMsgBundleFile jotMsgBundleFile;
    protected String mMsgBundleClassName;
    protected ArrayList masterLinks = new ArrayList();
    protected ArrayList detailLinks = new ArrayList();
    protected ArrayList attrs = new ArrayList();

    private final ArrayList mListBindings = new ArrayList();
    private final ArrayList mViewAccessors = new ArrayList();
    private JboStaticList mStaticList;
    private boolean mJavaGenerated = true;

    public JboView() {
    }

    public String getXMLElementTag() {
        return "ViewObject";
    }

    public void setJavaGenerated(boolean b) {
        mJavaGenerated = b;
    }

    public U_JboView_getJavaUtil getJavaUtil() {
        return new U_JboView_getJavaUtil();
    }

    protected String getViewAttrClassName() {
        return JboViewAttr.class.getName();
    }

    protected String getViewAccessorClassName() {
        return JboViewAccessor.class.getName();
    }

    protected String getListValueClassName() {
        return JboListValue.class.getName();
    }

    protected JboStaticList createStaticList() {
        JboStaticList l = new JboStaticList();
        l.setObjectOwner(this);
        return l;
    }

    // ---- attributes (the lists are the live ones)
    public ArrayList getExtendedAttributesList(boolean bCopy) {
        return bCopy ? new ArrayList(attrs) : attrs;
    }

    public ArrayList getExtendedAttributesList() {
        return attrs;
    }

    public ArrayList getAttributesList() {
        return attrs;
    }

    public JboViewAttr[] getAttributes() {
        return (JboViewAttr[]) attrs.toArray(new JboViewAttr[0]);
    }

    public JboViewAttr getViewAttr(int i) {
        return (JboViewAttr) attrs.get(i);
    }

    public JboViewAttr findAttributeByName(String n) {
        for (Object o : attrs) {
            if (n != null && n.equals(((JboViewAttr) o).getName())) {
                return (JboViewAttr) o;
            }
        }
        return null;
    }

    /**
     * Makes attr a child of this view. When list is this view's own (live) list the caller puts
     * attr into it; otherwise attr is inserted into this view's attributes at index (-1 appends).
     */
    public void addAttribute(JboViewAttr attr, int index, JboEntityUsage usage, ArrayList list) {
        attr.setOwningView(this);
        if (list != attrs && !attrs.contains(attr)) {
            if (index >= 0 && index <= attrs.size()) {
                attrs.add(index, attr);
            } else {
                attrs.add(attr);
            }
        }
        setXMLDirty(true);
    }

    public void removeAttribute(JboViewAttr attr) {
        attrs.remove(attr);
        setXMLDirty(true);
    }

    /** Renames attr (name1, name2...) when another element of the list has its name. */
    public static void ensureAttributeIsUnique(ArrayList list, JboViewAttr attr, JboView view) {
        String n = JboUtil.getListUniqueName(list, attr.getName(), attr, false);
        if (!n.equals(attr.getName())) {
            attr.setName(n);
        }
    }

    /** The suffix view names get by default, whatever the kind of object given. */
    public static String getDefaultNameSuffix(Object kind) {
        return "View";
    }

    /** True when no attribute, list binding or view accessor has the name. */
    public boolean isUniqueChildName(String n) {
        ArrayList all = new ArrayList(attrs);
        all.addAll(mListBindings);
        all.addAll(mViewAccessors);
        return JboUtil.getListUniqueName(all, n).equals(n);
    }

    public String getUniqueChildName(String base) {
        ArrayList all = new ArrayList(attrs);
        all.addAll(mListBindings);
        all.addAll(mViewAccessors);
        return JboUtil.getListUniqueName(all, base);
    }

    public String getUniqueExtendedChildName(String base) {
        return getUniqueChildName(base);
    }

    // ---- list bindings, view accessors, static list
    public JboListValue getListBindingByName(String n) {
        for (Object o : mListBindings) {
            if (n != null && n.equals(((JboListValue) o).getName())) {
                return (JboListValue) o;
            }
        }
        return null;
    }

    public void addListBinding(JboListValue lv) {
        if (lv != null && !mListBindings.contains(lv)) {
            lv.setOwner(this);
            mListBindings.add(lv);
            setXMLDirty(true);
        }
    }

    public void removeListBinding(JboListValue lv) {
        if (mListBindings.remove(lv)) {
            setXMLDirty(true);
        }
    }

    public ArrayList getListBindingList() {
        return mListBindings;
    }

    public ArrayList getViewAccessorList() {
        return mViewAccessors;
    }

    public void addViewAccessor(JboViewAccessor va) {
        if (va != null && !mViewAccessors.contains(va)) {
            va.setXMLOwner(this);
            mViewAccessors.add(va);
            setXMLDirty(true);
        }
    }

    public JboStaticList getStaticList() {
        return mStaticList;
    }

    public void setStaticList(JboStaticList list) {
        mStaticList = list;
        if (list != null) {
            list.setObjectOwner(this);
        }
        setXMLDirty(true);
    }

    // ---- view links
    public ArrayList getMasterAssocsList() {
        return masterLinks;
    }

    public ArrayList getDetailAssocsList() {
        return detailLinks;
    }

    /** Records a link from this view (its master) to a detail view. */
    public void addDetailAssoc(JboViewLink link) {
        if (link != null && !masterLinks.contains(link)) {
            masterLinks.add(link);
        }
    }

    // ---- message bundle and interfaces
    public String getMsgBundleClassName() {
        return mMsgBundleClassName != null ? mMsgBundleClassName : getName() + "MsgBundle";
    }

    public String getFullMsgBundleClassName() {
        String pkg = getPackageName();
        String cls = getMsgBundleClassName();
        return cls.indexOf('.') >= 0 || pkg == null || pkg.isEmpty() ? cls : pkg + "." + cls;
    }

    public boolean getGenerateMsgBundleClass() {
        return mMsgBundleClassName != null;
    }

    public boolean isMsgBundleClassGenerated() {
        return getGenerateMsgBundleClass() && mJavaGenerated;
    }

    public URL getMsgBundleJavaFileURL() {
        return JboFileUtil.getFileURL(getSourcePathURL(), getFullMsgBundleClassName(), "java");
    }

    public String getFullVOExportIntfClassName() {
        return exportName(getName());
    }

    public String getFullRowExportIntfClassName() {
        return exportName(getName() + "Row");
    }

    private String exportName(String cls) {
        String pkg = getPackageName();
        return (pkg == null || pkg.isEmpty() ? "" : pkg + ".") + "common." + cls;
    }

    // ---- copies
    /** A copy of this view made through its XML (same class, name, package and container). */
    public JboNamedObject cloneObject() throws Exception {
        JboView copy = getClass().getDeclaredConstructor().newInstance();
        DefWriter w = new DefWriter();
        w.writeChild(this);
        DefElement e = new DefElement(w.getRootElement());
        copy.setContainer(getContainer());
        copy.setName(getFullName());
        copy.readContents(e);
        copy.readChildren(e);
        return copy;
    }

    public Object clone(boolean bDeep) throws Exception {
        return cloneObject();
    }

    // ---- XML
    /** Writes the class attribute tagName (when a class is given) and returns the class written. */
    protected String writeComponentClass(DefWriter out, String tagName, String className, String superClassName,
                                         String defSuperClassName, boolean bGen, boolean bExtends) {
        String cls = className != null ? className : (bExtends ? superClassName : null);
        out.writeString(tagName, cls);
        return cls;
    }

    public void writeContents(DefWriter out) throws DefPersistenceException {
        super.writeContents(out);
        writeComponentClass(out, PNAME_componentClass, mJavaGenerated ? getFullName() + "Impl" : null,
                            null, "oracle.jbo.server.ViewObjectImpl", mJavaGenerated, false);
        out.writeString("MsgBundleClass", mMsgBundleClassName);
    }

    public void writeChildren(DefWriter out) throws DefPersistenceException {
        for (Object a : attrs) {
            out.writeChild((JboViewAttr) a);
        }
        for (Object lv : mListBindings) {
            out.writeChild((JboListValue) lv);
        }
        for (Object va : mViewAccessors) {
            out.writeChild((JboViewAccessor) va);
        }
        out.writeChild(mStaticList);
    }

    protected void readContents(DefElement in) {
        super.readContents(in);
        mMsgBundleClassName = in.readString("MsgBundleClass");
    }

    protected void readChildren(DefElement in) {
        attrs.clear();
        mListBindings.clear();
        mViewAccessors.clear();
        mStaticList = null;
        for (DefElement c : in.getChildren(null)) {
            String tag = c.getElementName();
            if ("ViewAttribute".equals(tag)) {
                JboViewAttr a = (JboViewAttr) newInstance(getViewAttrClassName());
                a.setOwningView(this);
                a.readContents(c);
                a.readChildren(c);
                attrs.add(a);
            } else if ("ListBinding".equals(tag)) {
                JboListValue lv = (JboListValue) newInstance(getListValueClassName());
                lv.setOwner(this);
                lv.readContents(c);
                lv.readChildren(c);
                mListBindings.add(lv);
            } else if ("ViewAccessor".equals(tag)) {
                JboViewAccessor va = (JboViewAccessor) newInstance(getViewAccessorClassName());
                va.setXMLOwner(this);
                va.readContents(c);
                mViewAccessors.add(va);
            } else if ("StaticList".equals(tag)) {
                JboStaticList l = createStaticList();
                l.setObjectOwner(this);
                l.readContents(c);
                l.readChildren(c);
                mStaticList = l;
            }
        }
    }
}
