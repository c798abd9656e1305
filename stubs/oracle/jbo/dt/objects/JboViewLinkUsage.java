/* Stand-in for the IDE's oracle.jbo.dt.objects.JboViewLinkUsage: a view link usage of an app module, joining two view usages. */
package oracle.jbo.dt.objects;

import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

public class JboViewLinkUsage extends JboBaseObject {
    protected U_JboViewLinkUsage_viewLinkRef viewLinkRef = new U_JboViewLinkUsage_viewLinkRef();

    private JboAppModule mOwner;
    private JboViewReference mSrcRef;
    private JboViewReference mDstRef;
    private String mSrcName;
    private String mDstName;
    private boolean mReversed;

    public String getXMLElementTag() {
        return "ViewLinkUsage";
    }

    void setOwningAppModule(JboAppModule module) {
        mOwner = module;
        setXMLOwner(module);
    }

    public JboAppModule getOwningAppModule() {
        return mOwner;
    }

    /** The full name of the view link used, e.g. "model.DTLink". */
    public String getFullName() {
        return viewLinkRef.getFullName();
    }

    public JboViewLink getViewLink() {
        return (JboViewLink) viewLinkRef.getReferencedObjectNoException(mOwner);
    }

    public void setViewLink(JboViewLink link, boolean reverse) {
        viewLinkRef.setViewLink(link);
        mReversed = reverse;
    }

    public boolean isReversed() {
        return mReversed;
    }

    public void setSrcViewRef(JboViewReference ref) {
        mSrcRef = ref;
        mSrcName = ref == null ? null : ref.getName();
    }

    public void setDstViewRef(JboViewReference ref) {
        mDstRef = ref;
        mDstName = ref == null ? null : ref.getName();
    }

    /** The source view usage, found by name in the owning app module when read from a file. */
    public JboViewReference getSrcViewRef() {
        if (mSrcRef == null && mSrcName != null && mOwner != null) {
            mSrcRef = mOwner.findViewReferenceByName(mSrcName);
        }
        return mSrcRef;
    }

    public JboViewReference getDstViewRef() {
        if (mDstRef == null && mDstName != null && mOwner != null) {
            mDstRef = mOwner.findViewReferenceByName(mDstName);
        }
        return mDstRef;
    }

    String getSrcViewUsageName() {
        return mSrcRef != null ? mSrcRef.getName() : mSrcName;
    }

    String getDstViewUsageName() {
        return mDstRef != null ? mDstRef.getName() : mDstName;
    }

    public void writeContents(DefWriter out) throws DefPersistenceException {
        super.writeContents(out);
        out.writeString("ViewLinkObjectName", getFullName());
        out.writeString("SrcViewUsageName", getSrcViewUsageName());
        out.writeString("DstViewUsageName", getDstViewUsageName());
        out.writeBoolean("Reversed", mReversed);
    }

    protected void readContents(DefElement in) {
        super.readContents(in);
        viewLinkRef.setFullName(in.readString("ViewLinkObjectName"));
        mSrcRef = null;
        mDstRef = null;
        mSrcName = in.readString("SrcViewUsageName");
        mDstName = in.readString("DstViewUsageName");
        mReversed = readBoolean(in, "Reversed");
    }
}
