/*
 * Holds the wizard strings as a resource bundle that is looked up by integer index instead of by
 * key name. The bundle is loaded once through ResourceBundle.getBundle with this class name, which
 * can pick a locale variant such as Res_en, and the static getters read from that loaded instance
 * rather than from this class. Each constant is a position in contents, so the constants and the
 * array entries must stay aligned. The format methods fill in arguments with MessageFormat and
 * print a null argument as "(null)".
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.wizards;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.jbo.common.ArrayResourceBundle;
import oracle.jbo.common.ResourceManager;

/**
 * Resources
 */
public class Res extends ArrayResourceBundle {

    /**
     * The text shown for a null argument. The array form of format restores nulls by comparing
     * identity with this exact instance.
     */
    private static final String nullString = "(null)";

    /**
     * Loaded while the class initializes. If no bundle is found, getBundle throws
     * MissingResourceException, and the cast requires the bundle that is found to be an
     * ArrayResourceBundle.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)ResourceBundle.getBundle(Res.class.getName());

    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    // string resources, IDs start at 0
    public static final int CREATE_PLACEHOLDERDC_HINT = 0;
    /**
     * Each value is the index of its text in contents. For example, NAME_EXIST = 18 selects the
     * message with the {0} placeholder, and CREATE_WIZARD_DESCR = 20 selects the last of the 21
     * entries.
     */
    public static final int MESSAGE_NO_PROJECT = 1;
    public static final int PHDC_WIZARD_NAME = 2;
    public static final int PHDC_WIZARD_DETAILS = 3;
    public static final int ERR_TITLE = 4;
    public static final int PACKAGE_LABEL = 5;
    public static final int NAME_LABEL = 6;
    public static final int PACKAGE_HINT_TEXT = 7;
    public static final int NAME_HINT_TEXT = 8;
    public static final int BROWSE_PACKAGE = 9;
    public static final int ACCESS_PK_BROWSE = 10;
    public static final int DESCRIPTION_LABEL = 11;
    public static final int CREATE_PHDC_WIZARD_NAME = 12;
    public static final int NAME_NULL = 13;
    public static final int PACKAGE_NULL = 14;
    public static final int NAME_LENGTH_INVALID = 15;
    public static final int NAME_INVALID = 16;
    public static final int PACKAGE_INVALID = 17;
    public static final int NAME_EXIST = 18;
    public static final int TECH_NAME = 19;
    public static final int CREATE_WIZARD_DESCR = 20;


     // guarantee order in update mode; append only

    protected Object[] getContents() {
        // Gives the string array to ArrayResourceBundle, which reads entries by their position in
        // it.
        return contents;
    }

    /**
     * Every getter passes the loaded bundle to ResourceManager, so the result comes from whichever
     * locale variant getBundle chose.
     */
    public static Object getObj(int key) {
        return ResourceManager.getObj(resources, key);
    }

    public static String getString(int key) {
        return ResourceManager.getStr(resources, key);
    }

    public static char getChar(int key) {
        return ResourceManager.getChar(resources, key);
    }

    public static Integer getInteger(int key) {
        return ResourceManager.getInteger(resources, key);
    }

    public static char getMnemonic(int key) {
        return ResourceManager.getMnemonic(resources, key);
    }

    public static KeyStroke getAccelerator(int key) {
        return ResourceManager.getAccelerator(resources, key);
    }

    public static Icon getIcon(int key) {
        return ResourceManager.getIcon(resources, key);
    }

    public static Image getImage(int key) {
        return ResourceManager.getImage(resources, key);
    }

    /**
     * Replaces nulls in the caller's array with nullString, formats, then puts the nulls back, so
     * the array ends as it was passed. Example: NAME_EXIST with {null} gives the message with
     * (null) in place of {0}, and the array holds null again afterward.
     */
    public static String format(int index, Object[] params) {
        for (int i = 0; i < params.length; i++) {
            if (params[i] == null) {
                params[i] = nullString;
            }
        }

        String result = MessageFormat.format(getString(index), params);

        // Restore any null params
        for (int i = 0; i < params.length; i++) {
            if (params[i] == nullString) {
                params[i] = null;
            }
        }
        return result;
    }

    /**
     * The fixed-argument forms build a fresh array, so null is swapped for "(null)" without
     * changing anything the caller owns.
     */
    public static String format(int index, Object param1) {
        return MessageFormat.format(getString(index),
                                    new Object[] { (param1 == null ?
                                                    nullString : param1)
                                    });
    }

    public static String format(int index, Object param1, Object param2) {
        return MessageFormat.format(getString(index),
                                    new Object[] { (param1 == null ?
                                                    nullString : param1),
                                                   (param2 == null ?
                                                    nullString : param2)
                                    });
    }

    public static String format(int index, Object param1, Object param2,
                                Object param3) {
        return MessageFormat.format(getString(index),
                                    new Object[] { (param1 == null ?
                                                    nullString : param1),
                                                   (param2 == null ?
                                                    nullString : param2),
                                                   (param3 == null ?
                                                    nullString : param3)
                                    });
    }

    /**
     * Must list exactly one entry per index constant, in index order. New strings go at the end so
     * existing indexes keep their meaning.
     */
    private static final Object[] contents =
    { "Launches the Placeholder Data Control Wizard.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator.",
      "This wizard requires a project.", "Placeholder Data Control" ,"Provide the details of your new Placeholder Data Control.","Application Error", "&Package:", "Placeholder Na&me:", "Specify the package to contain your new Placeholder Data Control.",
      "Specify the name of your new Placeholder Data Control.", "&Browse...", "Package Browse", "Descrip&tion:", "Create Placeholder Data Control",
      "Please specify the name for your Data Control.",
      "Please specify the package for your Data Control.", "Name length Is Invalid.", "Data Control Name is not valid.", 
      "Package is not valid.", "A Data Control with the name {0} already exists. Please provide a different unique Data Control Name.", "Placeholder Data Control.",
      "Opens the Create Placeholder Data Control dialog, which lets you create a data control that can be used to show sample data while designing JSP and Java client user interfaces. \n\nTo enable this option, you must select a project in the Application Navigator. " };
}
