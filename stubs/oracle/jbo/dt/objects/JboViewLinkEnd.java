/* Stand-in for the IDE's oracle.jbo.dt.objects.JboViewLinkEnd: one end of a view link: its view and attribute names (ViewLinkDefEnd element). */
package oracle.jbo.dt.objects;

import java.util.ArrayList;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

/**
 * Keeps one end of a view link: its view, as an object or as a full name read from XML, and its
 * attributes as name strings. qualifyAttrNames, run before writing, prefixes names lacking a dot
 * with the view's full name, so Id on model.Dept becomes model.Dept.Id.
 */
public class JboViewLinkEnd extends JboBaseObject {
    public static final String PNAME_owningViewName = "Owner";

    /** Full names of the end's attributes, e.g. "model.Dept.Id". */
    protected ArrayList attrNames = new ArrayList();

    private JboView mOwningView;
    private String mOwningViewName;
    private String mFinderName;
    private boolean mSource;

    public String getXMLElementTag() {
        return "ViewLinkDefEnd";
    }

    public JboView getOwningView() {
        return mOwningView;
    }

    public void setOwningView(JboView view) {
        mOwningView = view;
        mOwningViewName = view == null ? null : view.getFullName();
    }

    /** Adds the attribute's full name to this end. */
    public void addAttribute(JboViewAttr attr) {
        if (attrNames == null) {
            attrNames = new ArrayList();
        }
        attrNames.add(attr.getFullName());
    }

    public ArrayList getAttributeNamesList() {
        return attrNames;
    }

    public void setFinderName(String finder) {
        mFinderName = finder;
    }

    public String getFinderName() {
        return mFinderName;
    }

    public boolean isSource() {
        return mSource;
    }

    void setSource(boolean b) {
        mSource = b;
    }

    public void writeContents(DefWriter out) throws DefPersistenceException {
        super.writeContents(out);
        out.writeString(PNAME_owningViewName, mOwningView != null ? mOwningView.getFullName() : mOwningViewName);
        out.writeBoolean("Source", mSource);
        out.writeString("FinderName", mFinderName);
    }

    /** Attribute names given without their view (no dot) get the owning view's full name in front. */
    void qualifyAttrNames() {
        String view = mOwningView != null ? mOwningView.getFullName() : mOwningViewName;
        for (int i = 0; attrNames != null && view != null && i < attrNames.size(); i++) {
            Object n = attrNames.get(i);
            if (n != null && n.toString().indexOf('.') < 0) {
                attrNames.set(i, view + "." + n);
            }
        }
    }

    public void writeChildren(DefWriter out) {
        qualifyAttrNames();
        out.writeStringArray("Attributes", attrNames);
    }

    protected void readContents(DefElement in) {
        super.readContents(in);
        mOwningViewName = in.readString(PNAME_owningViewName);
        mSource = readBoolean(in, "Source");
        mFinderName = in.readString("FinderName");
    }

    protected void readChildren(DefElement in) {
        String[] names = in.readStringArray("Attributes");
        attrNames = new ArrayList();
        for (int i = 0; names != null && i < names.length; i++) {
            attrNames.add(names[i]);
        }
    }
}
