/* Stand-in for the IDE's oracle.jbo.dt.objects.JboViewReference: a view usage of an app module (ViewUsage element: Name, ViewObjectName). */
package oracle.jbo.dt.objects;

import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

public class JboViewReference extends JboBaseObject {
    protected U_JboViewReference_owningObject owningObject;
    /** The referenced view, once known. */
    protected Object object;

    private String mViewFullName;

    public JboViewReference() {
    }

    public String getXMLElementTag() {
        return "ViewUsage";
    }

    public void setOwningObject(JboAppModule module) {
        owningObject = new U_JboViewReference_owningObject(module);
        setXMLOwner(module);
    }

    public Object getOwningObject() {
        return owningObject == null ? null : owningObject.getAppModule();
    }

    public void setObject(JboView view) {
        object = view;
        if (view != null) {
            mViewFullName = view.getFullName();
        }
    }

    /** The referenced view when it is known (set or loaded), else null. */
    public Object getReferencedObjectInternal(U_JboViewReference_owningObject owner) {
        return object;
    }

    public Object getReferencedObjectWithSubstitutions(U_JboViewReference_owningObject owner) {
        return getReferencedObjectInternal(owner);
    }

    public JboView getView() {
        return (JboView) getReferencedObjectInternal(owningObject);
    }

    /** The full name of the referenced view, e.g. "model.Dept". */
    public String getReferencedObjectFullName() {
        return object instanceof JboNamedObject ? ((JboNamedObject) object).getFullName() : mViewFullName;
    }

    public String getObjectName() {
        return getReferencedObjectFullName();
    }

    public void writeContents(DefWriter out) throws DefPersistenceException {
        super.writeContents(out);
        out.writeString("ViewObjectName", getReferencedObjectFullName());
    }

    protected void readContents(DefElement in) {
        super.readContents(in);
        mViewFullName = in.readString("ViewObjectName");
        object = null;
    }
}
