/* Stand-in for the IDE's type of the sysObject field: the file-side state of a business object. */
package oracle.jbo.dt.objects;

import oracle.jbo.common.Diagnostic;
import oracle.jbo.mom.xml.XMLOutputStream;

public class U_sysObject {
    private final JboNamedObject mOwner;

    public U_sysObject(JboNamedObject owner) {
        mOwner = owner;
    }

    /** A failed save: the object stays dirty, so it is saved again later. */
    public void abortXMLSave(XMLOutputStream out) {
        mOwner.setXMLDirty(true);
        Diagnostic.println("XML save aborted for " + mOwner.getFullName());
    }
}
