/* Stand-in for the IDE's type of JboView.jotMsgBundleClass: a class declared in a bundle's Java file. */
package oracle.jbo.dt.objects;

public class U_JboView_jotMsgBundleClass {
    private final String mName;
    private final U_JboView_jotMsgBundleFile mFile;

    public U_JboView_jotMsgBundleClass(String name, U_JboView_jotMsgBundleFile file) {
        mName = name;
        mFile = file;
    }

    public String getName() {
        return mName;
    }

    public U_JboView_jotMsgBundleFile getFile() {
        return mFile;
    }
}
