/* Stand-in for the IDE's oracle.jbo.dt.objects.JboViewAccessor: a view's accessor to another view (ViewAccessor element). */
package oracle.jbo.dt.objects;

import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

public class JboViewAccessor extends JboBaseObject {
    private String mViewDefFullName;
    private String mAMUsageName;
    private String mInstanceName;

    public JboViewAccessor() {
    }

    /** An accessor to the view instance instanceName of the app module usage amUsageName. */
    public JboViewAccessor(String amUsageName, String instanceName, String accessorName) {
        mAMUsageName = amUsageName;
        mInstanceName = instanceName;
        setName(accessorName);
    }

    /** An accessor to the view definition of that full name. */
    public JboViewAccessor(String viewDefFullName, String accessorName) {
        mViewDefFullName = viewDefFullName;
        setName(accessorName);
    }

    public String getXMLElementTag() {
        return "ViewAccessor";
    }

    public String getViewDefFullName() {
        return mViewDefFullName;
    }

    public String getAMUsageName() {
        return mAMUsageName;
    }

    public String getViewInstanceName() {
        return mInstanceName;
    }

    public void writeContents(DefWriter out) throws DefPersistenceException {
        super.writeContents(out);
        out.writeString("ViewObjectName", mViewDefFullName);
        out.writeString("AMUsageName", mAMUsageName);
        out.writeString("ViewInstanceName", mInstanceName);
    }

    protected void readContents(DefElement in) {
        super.readContents(in);
        mViewDefFullName = in.readString("ViewObjectName");
        mAMUsageName = in.readString("AMUsageName");
        mInstanceName = in.readString("ViewInstanceName");
    }
}
