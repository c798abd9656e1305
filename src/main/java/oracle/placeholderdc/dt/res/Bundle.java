/*
 * Default string table for the design-time extension, stored as key/value pairs and reached
 * through static helpers. getBundle lazily loads and caches the bundle for this base name, and
 * get, res and format all read through that cached instance.
 */
package oracle.placeholderdc.dt.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class Bundle extends ListResourceBundle {
    public Bundle() {
        super();
    }
    
    /**
     * Stays null until the first lookup and is then reused for the life of the class.
     */
    private static ResourceBundle d_instance ;
    
    /**
     * ResourceBundle.getBundle uses the default locale at the first call. Later calls return the
     * cached bundle even if the default locale changes.
     */
    public static final ResourceBundle getBundle() {
        if (d_instance == null) {
            d_instance = ResourceBundle.getBundle("oracle.placeholderdc.dt.res.Bundle");
        }
        return d_instance;
    }

    /**
     * ResourceBundle.getString throws MissingResourceException when the key exists in neither the
     * chosen bundle nor its parents.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }

    public static String res(String key) {
        return get(key);
    }

    /**
     * MessageFormat substitutes the arguments into the looked-up pattern. For example, "{0} found"
     * with the argument "X" yields "X found".
     */
    public static String format(String key, Object... arguments) {
        return MessageFormat.format(get(key), arguments);
    }

    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a key with its default text. The key constants below must spell these keys
     * exactly.
     */
    static final Object[][] contents = {
            { "EXTENSION_NAME", "placeholderdc-dt" },
            { "EXTENSION_OWNER", "Oracle" },
            { "AO_DCX_LABEL" , "Data Control" },
            { "AO_DCX_DESCR", "This high-level introductory text helps users understand what an ADFm Data Control is."},
            { "AO_CC", "Cue Cards" },
            { "AO_TU", "Tutorials" },
            { "AO_SA", "Samples" },
            { "AO_DH", "Detailed Help" },
            { "DATA_CONTROLS_FOLDER", "Data Controls" }
    };

    public static final String EXTENSION_NAME        = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER       = "EXTENSION_OWNER";
    public static final String AO_DCX_LABEL          = "AO_DCX_LABEL";
    public static final String AO_DCX_DESCR          = "AO_DCX_DESCR";
    public static final String AO_CC                 = "AO_CC";
    public static final String AO_TU                 = "AO_TU";
    public static final String AO_SA                 = "AO_SA";
    public static final String AO_DH                 = "AO_DH";
    public static final String DATA_CONTROLS_FOLDER  = "DATA_CONTROLS_FOLDER";

}
