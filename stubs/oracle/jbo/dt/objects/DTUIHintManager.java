/* Stand-in for the IDE's oracle.jbo.dt.objects.DTUIHintManager: the control type hints (display name <-> CONTROLTYPE code). */
package oracle.jbo.dt.objects;

import java.util.LinkedHashMap;
import java.util.Map;

public class DTUIHintManager {
    private static final String[][] TYPES = {
        {"Default", "100"}, {"Edit", "0"}, {"Date", "1"}, {"Check Box", "2"}, {"Choice List", "3"},
        {"Combo Box", "4"}, {"Radio Group", "5"}, {"List", "6"}, {"Input Text with List of Values", "7"}
    };

    /** Display name to code, in display order. */
    public static Map getControlTypes() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String[] t : TYPES) {
            m.put(t[0], t[1]);
        }
        return m;
    }

    /** Code to display name; "default" gives the default's display name. */
    public static Map getValueToTypes() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("default", TYPES[0][0]);
        for (String[] t : TYPES) {
            m.put(t[1], t[0]);
        }
        return m;
    }
}
