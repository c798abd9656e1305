/* Stand-in for the IDE's type of JboApplication.getDTTypeMap(): attribute type names to Java class names. */
package oracle.jbo.dt.objects;

import java.util.HashMap;
import java.util.Map;

public class U_JboApplication_getDTTypeMap {
    private final Map<String, String> mMap = new HashMap<>();

    public U_JboApplication_getDTTypeMap() {
        mMap.put("String", "java.lang.String");
        mMap.put("Boolean", "java.lang.Boolean");
        mMap.put("Date", "oracle.jbo.domain.Date");
        mMap.put("Number", "oracle.jbo.domain.Number");
    }

    /** "Number" gives "oracle.jbo.domain.Number"; a dotted name is already a class name; others are java.lang. */
    public String attrTypeToJavaType(String type) {
        if (type == null || type.indexOf('.') >= 0) {
            return type;
        }
        String t = mMap.get(type);
        return t != null ? t : "java.lang." + type;
    }
}
