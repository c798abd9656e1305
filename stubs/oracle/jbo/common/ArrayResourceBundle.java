/* Stand-in for the IDE's oracle.jbo.common.ArrayResourceBundle: a bundle over an array, keyed by index. */
package oracle.jbo.common;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public abstract class ArrayResourceBundle extends ResourceBundle {

    /** The entries; the position of each is its key. */
    protected abstract Object[] getContents();

    /** The entry at index key, or null when out of range. */
    public Object getObject(int key) {
        Object[] c = getContents();
        return c != null && key >= 0 && key < c.length ? c[key] : null;
    }

    @Override
    protected Object handleGetObject(String key) {
        try {
            return getObject(Integer.parseInt(key.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Enumeration<String> getKeys() {
        Object[] c = getContents();
        List<String> keys = new ArrayList<>();
        for (int i = 0; c != null && i < c.length; i++) {
            keys.add(String.valueOf(i));
        }
        return Collections.enumeration(keys);
    }
}
