package oracle.adfdtinternal.model.ide.placeholderdc.actions;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.jbo.common.ArrayResourceBundle;
import oracle.jbo.common.ResourceManager;

/**
 * Strings for the placeholder data type actions, looked up by int key. Each key constant equals
 * the position of its text in contents, here and in every locale variant such as Res_en.
 */
public class Res extends ArrayResourceBundle {

    /**
     * Stands in for a null format argument, so the message shows "(null)".
     */
    private static final String nullString = "(null)";

    /**
     * Resolved once by base name, so the default locale may select a variant such as Res_ja.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)ResourceBundle.getBundle(Res.class.getName());

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    public static final int CREATE_PH_DATATYPE_PANEL_TITLE = 0;
    public static final int CREATE_DATA_TYPE_ACTION = 1;
    public static final int EDIT_DATA_TYPE_ACTION = 2;
    public static final int EDIT_PH_DATATYPE_PANEL_TITLE = 3;
    public static final int NO_VIEW_LINK_ATTRIBUTE = 4;

    protected Object[] getContents() {
        return contents;
    }

    public static String getString(int key) {
        return ResourceManager.getStr(resources, key);
    }

    /**
     * For example EDIT_PH_DATATYPE_PANEL_TITLE with "Dept" gives "Edit Dept".
     */
    public static String format(int index, Object param1) {
        return MessageFormat.format(getString(index), param1 != null ? param1 : nullString);
    }

    private static final Object[] contents =
    {
        "Create Placeholder Data Type",
        "Create Placeholder Data Type ...",
        "Edit Placeholder Data Type ...",
        "Edit {0}",
        "{0} has no attributes to link a detail data type to."
    };
}
