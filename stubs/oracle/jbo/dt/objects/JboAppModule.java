/* Stand-in for the IDE's oracle.jbo.dt.objects.JboAppModule: an app module definition with view usages and view link usages (AppModule element). */
package oracle.jbo.dt.objects;

import java.util.ArrayList;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

public class JboAppModule extends JboNamedObject {
    protected ArrayList viewUsages = new ArrayList();
    protected int changeEventId;

    private ArrayList mViewLinkUsages = new ArrayList();

    public JboAppModule() {
    }

    public String getXMLElementTag() {
        return "AppModule";
    }

    protected String getViewReferenceClassName() {
        return JboViewReference.class.getName();
    }

    protected String getViewLinkUsageClassName() {
        return JboViewLinkUsage.class.getName();
    }

    public ArrayList getViewReferenceList() {
        return viewUsages;
    }

    public ArrayList getViewLinkUsageList() {
        return mViewLinkUsages;
    }

    public JboViewReference findViewReferenceByName(String n) {
        for (Object o : viewUsages) {
            if (n != null && n.equals(((JboViewReference) o).getName())) {
                return (JboViewReference) o;
            }
        }
        return null;
    }

    public void addViewReference(JboViewReference ref) {
        if (!viewUsages.contains(ref)) {
            notifyBeforeSet("");
            viewUsages.add(ref);
            ref.setOwningObject(this);
            changeEventId |= JboChangeEvent.EVENT_CHILD_ADDED;
            notifyAfterSetProperty("", true, false, false, false);
        }
    }

    public void addViewLink(JboViewLinkUsage usage) {
        if (!mViewLinkUsages.contains(usage)) {
            mViewLinkUsages.add(usage);
            usage.setOwningAppModule(this);
            changeEventId |= JboChangeEvent.EVENT_CHILD_ADDED;
            setXMLDirty(true);
        }
    }

    public void removeViewLink(JboViewLinkUsage usage) {
        if (mViewLinkUsages.remove(usage)) {
            changeEventId |= JboChangeEvent.EVENT_CHILD_REMOVED;
            setXMLDirty(true);
        }
    }

    /** Replaces the view link usages by those of the list. */
    public void setViewLinkUsages(ArrayList usages) {
        mViewLinkUsages = usages == null ? new ArrayList() : usages;
        for (Object o : mViewLinkUsages) {
            ((JboViewLinkUsage) o).setOwningAppModule(this);
        }
        setXMLDirty(true);
    }

    /** A name no view usage or view link usage has (see JboUtil.getListUniqueName). */
    public String getUniqueChildName(String base, boolean bNumbered) {
        ArrayList all = new ArrayList(viewUsages);
        all.addAll(mViewLinkUsages);
        return JboUtil.getListUniqueName(all, base, null, bNumbered);
    }

    /** This module when the name is its full or short name, else null. */
    public JboNamedObject findObjectByName(String n) {
        return n != null && (n.equals(getFullName()) || n.equals(getName())) ? this : null;
    }

    /** Joins each view link usage to its view usages; fails naming the usages that are missing. */
    public void loadResolveReferencesXML() throws Exception {
        StringBuilder missing = new StringBuilder();
        for (Object o : mViewLinkUsages) {
            JboViewLinkUsage u = (JboViewLinkUsage) o;
            if (u.getSrcViewUsageName() != null && u.getSrcViewRef() == null) {
                missing.append(' ').append(u.getSrcViewUsageName());
            }
            if (u.getDstViewUsageName() != null && u.getDstViewRef() == null) {
                missing.append(' ').append(u.getDstViewUsageName());
            }
        }
        if (missing.length() > 0) {
            throw new JboException(getFullName() + ": unknown view usages:" + missing);
        }
    }

    public String getFullExportIntfClassName() {
        String pkg = getPackageName();
        return (pkg == null || pkg.isEmpty() ? "" : pkg + ".") + "common." + getName();
    }

    public void writeChildren(DefWriter out) throws DefPersistenceException {
        for (Object o : viewUsages) {
            out.writeChild((JboViewReference) o);
        }
        for (Object o : mViewLinkUsages) {
            out.writeChild((JboViewLinkUsage) o);
        }
    }

    protected void readChildren(DefElement in) {
        viewUsages.clear();
        mViewLinkUsages = new ArrayList();
        for (DefElement c : in.getChildren("ViewUsage")) {
            JboViewReference r = (JboViewReference) newInstance(getViewReferenceClassName());
            r.setOwningObject(this);
            r.readContents(c);
            viewUsages.add(r);
        }
        for (DefElement c : in.getChildren("ViewLinkUsage")) {
            JboViewLinkUsage u = (JboViewLinkUsage) newInstance(getViewLinkUsageClassName());
            u.setOwningAppModule(this);
            u.readContents(c);
            mViewLinkUsages.add(u);
        }
    }
}
