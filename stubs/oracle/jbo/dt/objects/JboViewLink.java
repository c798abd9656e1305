/* Stand-in for the IDE's oracle.jbo.dt.objects.JboViewLink: a view link definition with a source and a destination end (ViewLink element). */
package oracle.jbo.dt.objects;

import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

public class JboViewLink extends JboNamedObject {
    private JboViewLinkEnd mSrcEnd;
    private JboViewLinkEnd mDstEnd;
    private JboAssociation mAssociation;

    public JboViewLink() {
    }

    public String getXMLElementTag() {
        return "ViewLink";
    }

    /** A new end; the ends are created on first use. */
    protected JboViewLinkEnd createNewVLEnd() {
        return new JboViewLinkEnd();
    }

    private JboViewLinkEnd newEnd(boolean source) {
        JboViewLinkEnd e = createNewVLEnd();
        e.setSource(source);
        e.setXMLOwner(this);
        return e;
    }

    public JboViewLinkEnd getSrcEnd() {
        if (mSrcEnd == null) {
            mSrcEnd = newEnd(true);
        }
        return mSrcEnd;
    }

    public JboViewLinkEnd getDstEnd() {
        if (mDstEnd == null) {
            mDstEnd = newEnd(false);
        }
        return mDstEnd;
    }

    /** The accessor name from the master to the detail rows: the destination view's name. */
    public String getDstFinderName() {
        return finderName(getDstEnd());
    }

    /** The accessor name from the detail to the master row: the source view's name. */
    public String getSrcFinderName() {
        return finderName(getSrcEnd());
    }

    private static String finderName(JboViewLinkEnd end) {
        end.qualifyAttrNames();
        JboView v = end.getOwningView();
        return v != null ? v.getName() : end.getName();
    }

    public void setEntityAssociation(JboAssociation assoc) {
        mAssociation = assoc;
    }

    public JboAssociation getEntityAssociation() {
        return mAssociation;
    }

    public void writeChildren(DefWriter out) throws DefPersistenceException {
        out.writeChild(getSrcEnd());
        out.writeChild(getDstEnd());
    }

    protected void readChildren(DefElement in) {
        mSrcEnd = null;
        mDstEnd = null;
        for (DefElement c : in.getChildren("ViewLinkDefEnd")) {
            boolean source = c.readBoolean("Source", mSrcEnd == null);
            JboViewLinkEnd e = newEnd(source);
            e.readContents(c);
            e.readChildren(c);
            if (source && mSrcEnd == null) {
                mSrcEnd = e;
            } else {
                mDstEnd = e;
            }
        }
    }
}
