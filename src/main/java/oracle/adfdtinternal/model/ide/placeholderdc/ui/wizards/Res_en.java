/*
 * Provides the English variant of the wizard bundle, with the same 21 strings in the same order as
 * Res. ResourceBundle lookup can choose it for an English locale when it loads Res. It holds only
 * its contents and matching index constants, and all lookups and formatting go through Res.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.wizards;

import oracle.jbo.common.ArrayResourceBundle;

/**
 * Resources
 */
public class Res_en extends ArrayResourceBundle {

    private static final String nullString = "(null)";

    // string resources, IDs start at 0
    public static final int CREATE_PLACEHOLDERDC_HINT = 0;
    /**
     * The values mirror the constants in Res. An index must select the same message in both
     * arrays, or a locale switch would show the wrong text.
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
        // Returns this variant's strings for ArrayResourceBundle to read by position.
        return contents;
    }

    /**
     * The entries match the Res contents one for one, so the English text is the same whichever of
     * the two bundles is loaded.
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
