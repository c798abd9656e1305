/* Stand-in for the IDE's oracle.jbo.dt.objects.JboPackage: a package holding named business objects. */
package oracle.jbo.dt.objects;

import java.util.ArrayList;
import java.util.List;

public class JboPackage {
    private String mPackageName;
    private final List<JboNamedObject> mObjects = new ArrayList<>();

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String pkg) {
        mPackageName = pkg;
    }

    void addObject(JboNamedObject obj) {
        if (!mObjects.contains(obj)) {
            mObjects.add(obj);
        }
    }

    /** The name, or the name with the smallest number appended that no object of the package has. */
    public String getUniqueChildName(String base) {
        return JboUtil.getListUniqueName(new ArrayList<>(mObjects), base);
    }
}
