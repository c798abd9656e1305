/* Stand-in for the IDE's oracle.jbo.dt.objects.JboUtil: name helpers (unique names, suffixes). */
package oracle.jbo.dt.objects;

import java.util.ArrayList;

public class JboUtil {
    public static boolean isInstanceOf(Object obj, Class cls) {
        return cls != null && cls.isInstance(obj);
    }

    public static boolean isWindows() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }

    /** "DeptView" less "View" gives "Dept"; a name that is only the suffix, or lacks it, is kept. */
    public static String stripSuffixIfExists(String name, String suffix) {
        if (name != null && suffix != null && !suffix.isEmpty() && name.endsWith(suffix)
            && name.length() > suffix.length()) {
            return name.substring(0, name.length() - suffix.length());
        }
        return name;
    }

    /** base if no element of the list has that name, else base1, base2, ... */
    public static String getListUniqueName(ArrayList list, String base) {
        return getListUniqueName(list, base, null, false);
    }

    /**
     * A name no element of the list (other than exclude) has. When the name is taken and
     * bNumbered is true, a trailing number of base is counted up ("Dept1" gives "Dept2");
     * otherwise a number is appended from 1.
     */
    public static String getListUniqueName(ArrayList list, String base, Object exclude, boolean bNumbered) {
        if (!isTaken(list, base, exclude)) {
            return base;
        }
        String stem = base;
        int n = 1;
        if (bNumbered) {
            int i = base.length();
            while (i > 0 && Character.isDigit(base.charAt(i - 1))) {
                i--;
            }
            if (i < base.length() && i > 0) {
                stem = base.substring(0, i);
                n = Integer.parseInt(base.substring(i)) + 1;
            }
        }
        while (isTaken(list, stem + n, exclude)) {
            n++;
        }
        return stem + n;
    }

    private static boolean isTaken(ArrayList list, String name, Object exclude) {
        if (list == null) {
            return false;
        }
        for (Object o : list) {
            if (o == null || o == exclude) {
                continue;
            }
            String n = o instanceof JboBaseObject ? ((JboBaseObject) o).getName() : o.toString();
            if (name.equals(n)) {
                return true;
            }
        }
        return false;
    }
}
