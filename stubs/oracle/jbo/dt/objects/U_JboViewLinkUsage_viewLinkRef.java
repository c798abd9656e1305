/* Stand-in for the IDE's type of JboViewLinkUsage.viewLinkRef: the view link a usage refers to, by object or full name. */
package oracle.jbo.dt.objects;

public class U_JboViewLinkUsage_viewLinkRef {
    private JboViewLink mLink;
    private String mFullName;

    void setViewLink(JboViewLink link) {
        mLink = link;
        mFullName = link == null ? null : link.getFullName();
    }

    void setFullName(String fullName) {
        mLink = null;
        mFullName = fullName;
    }

    String getFullName() {
        return mLink != null ? mLink.getFullName() : mFullName;
    }

    /** The link object when it is known, else null. */
    public Object getReferencedObjectNoException(JboAppModule module) {
        return mLink;
    }

    public Object getReferencedObjectWithSubstitutions(JboAppModule module) {
        return mLink;
    }
}
