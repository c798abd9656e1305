/*
 * Holds the English copy of the placeholder data type editor's string table, with the same 103
 * keys, numbered 0 to 102, that Res declares. It has no accessors of its own. When the default
 * locale's language is English, ResourceBundle.getBundle in Res returns an instance of this class,
 * and Res's static getters and format methods then operate on it. Each int constant is a position
 * in contents, so any change to keys or order must be mirrored in Res to keep the two tables
 * aligned.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import oracle.jbo.common.ArrayResourceBundle;

/**
 * Found by getBundle through the _en suffix on Res's class name; it must keep ArrayResourceBundle
 * as its superclass because Res casts the loaded bundle to that type.
 */
public class Res_en extends ArrayResourceBundle{

    /**
     * Declared as in Res; the null substitution itself is done by Res.format with Res's own
     * nullString instance, whichever bundle class is loaded.
     */
    private static final String nullString="(null)";

    /**
     * Supplies this class's own array rather than the one in Res, so text edits meant for English
     * locales belong here as well as in Res.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Same key values as in Res; callers go through Res's constants, so these must match them one
     * for one or a key will index a different string in this array.
     */
    public static final int CREATE_PH_DATATYPE_PANEL_TITLE = 0;
    public static final  int DATA_TYPE_NAME = 1;
    public static final int DEFINITION_TAB = 2;
    public static final int SAMPLE_DATA_TAB  = 3;
    public static final  int DEFINITION_TAB_HINT = 4;
    public static final  int SELECT_DATA_TYPE = 5;
    public static final  int ATTRIBUTES = 6;
    public static final  int ATTR_DEFN = 7;
    public static final  int NAME = 8;
    public static final  int TYPE = 9;
    public static final  int DEFAULT_VALUE = 10;
    public static final  int LABEL_TEXT = 11;
    public static final  int FORMAT_TYPE = 12;
    public static final  int FORMAT_LBL = 13;
    public static final int SEARCHABLE = 14;
    public static final int DEFAULT_COMPONENT = 15;
    public static final int LOV_BINDING_CB = 16;
    public static final int REMOVE_BUTTTON_TOOLTIP = 17;
    public static final int NAME_TOOLTIP = 18;
    public static final int TYPE_TOOLTIP = 19;
    public static final int DEFAULT_VALUE_TOOLTIP = 20;
    public static final int LABEL_TEXT_TOOLTIP = 21;
    public static final int FORMAT_TYPE_TOOLTIP = 22;
    public static final int SEARCHABLE_TOOLTIP = 23;
    public static final int DEFAULT_COMPONENT_TOOLTIP = 24;
    public static final int EDIT_LOV = 25;
    public static final int LOV_BINDING_CB_TOOLTIP = 26;
    public static final int FORMAT_LBL_TOOLTIP = 27;
    public static final int ATTRIBUTEDEF_PANEL = 28;
    public static final int ATTRIBUTES_LIST_TT = 29;
    public static final int DATA_TYPE_NAME_TOOLTIP = 30;
    public static final int DEFINITION_TAB_TT = 31;
    public static final int SAMPLE_DATA_TAB_TT  = 32;
    public static final int SELECT_DATA_TYPE_TT = 33;
    public static final int SELECT_PH_DATATYPE_HINT = 34;
    public static final int AVAILABLE_PLACEHOLDER_DT = 35;
    public static final int AVAILABLE_PLACEHOLDER_DT_DETAIL = 36;
    public static final int COPY_MODE = 37;
    public static final int COPY_SAMPLE_DATA = 38;
    public static final int REPLACE_ATTR_HINT = 39;
    public static final int REPLACE = 40;
    public static final int APPEND = 41;
    public static final int COPY_PH_DATATYPE_PANEL_TITLE = 42;
    public static final int HINT_STATIC_LIST = 43;
    public static final int HINT_PH_DATATYPE = 44;
    public static final int HINT_PH_DEFINTION  = 45;
    public static final int SAMPLE_DATA_TAB_HINT = 46;
    public static final int ATTRIBUTE_VALUES = 47;

    /**
     * Name validation messages; 52 takes the rejected attribute name as {0}.
     */
    public static final int DATATYPE_NAME_NULL = 48;
    public static final int ATTR_NAME_NULL = 49;
    public static final int NAME_LENGTH_INVALID = 50;
    public static final int NAME_INVALID = 51;
    public static final int ATTR_NAME_NOT_VALID  = 52;

    /**
     * Entries 53 to 58 cover the editor title and selection or uniqueness errors; 55 and 57 carry
     * a {0} placeholder.
     */
    public static final int PH_DATATYPE_PANEL_EDITOR_TITLE = 53;
    public static final int ATTR_UNIQUE_ERROR = 54;
    public static final int DATATYPE_UNIQUE_ERROR = 55;
    public static final int DATA_TYPE_NOT_SELECTED = 56;
    public static final int NO_APP_MODULE = 57;
    public static final int OTHER_DATA_TYPE_DOES_NOT_EXIST = 58;
    // Shuttle List strings

    public static final int LIST_OF_VALUES_HINT = 59;
    /**
     * List-of-values dialog strings continue at 60 after 59 above; the sequence may have no gaps.
     */
    public static final int LOV_TITLE = 60;
    public static final  int FIXED_LIST =  61;
    public static final int DYNAMIC_LIST = 62;
    public static final int LIST_DATA = 63;
    public static final int FL_ITEM_LABEL = 64;
    public static final int FL_ITEM_VALUE = 65;
    public static final int CHOICE_LIST_SEPARATOR = 66;
    public static final int RECENTLY_USED_LIMITS = 67;
    public static final int NO_SELECTION_ITEM = 68;
    public static final int LIST_DATA_TYPE = 69;
    public static final int LIST_ATTRIBUTE = 70;
    public static final int LIST_ATTRIBUTE_HINT = 71;
    public static final int DISPLAY_ATTRS_SEPARATOR = 72;
    public static final int DISPLAY_ATTRS_HINT = 73;
    public static final int AVAILABLE = 74;
    public static final int SELECTED = 75;
    public static final int INCLUDE_BLANK_ITEM = 76;
    public static final int INCLUDE_LABELED_ITEM = 77;
    public static final int SELECTION_REQUIRED = 78;
    public static final int NULL_VALUE  =79;
    public static final int BROWSE = 80;
    public static final int  DATA_TYPE_MISMATCH = 81;

    /**
     * Tooltips 82 to 88 for the list-of-values controls.
     */
    public static final int LIST_DATA_TYPE_TOOLTIP = 82;
    public static final int BROWSE_TOOLTIP = 83;
    public static final int LIST_ATTRIBUTE_TT =  84;
    public static final int SHUTTLE_TT =  85;
    public static final int MRU_TT =  86;
    public static final int NO_SELECTION_OPTION_TT =  87;
    public static final int NO_SELECTION_TEXT_TT =  88;

    // static List strings
    public static final int STATIC_LIST_TABLE_EMPTY = 89;
    /**
     * Static list messages; 91 and 92 expect three MessageFormat arguments for row, column and
     * expected value.
     */
    public static final int STATIC_LIST_EMPTY_STRING = 90;
    public static final int INVALID_VALUE_CONTINUE = 91;
    public static final int INVALID_VALUE = 92;
    public static final int INVALID_DATE = 93;
    public static final int STATIC_LIST_VALUES_TABLE = 94;

    /**
     * Last group, ending at 102; a key added after it needs a matching entry at index 103 in this
     * array and in Res.
     */
    public static final int VIEWLINK_ATTR_CONFIRMATION_MSG = 95;
    public static final int VIEWLINK_ATTR_CONFIRMATION_DIALOG_TITLE = 96;
    public static final int EMPTY_ROW = 97;
    public static final int  INVALID_DEFAULT_VALUE = 98;
    public static final int  INVALID_ENTRY = 99;
    public static final int  INVALID_ENTRIES = 100;
    public static final int  INVALID_ATTRIBUTE_ENTRIES = 101;
    public static final int  INVALID_ATTR_ENTRIES = 102;


    /**
     * Ordered table whose positions are the keys above. Res.format passes these texts to
     * MessageFormat, so braces mark placeholders and a single quote starts quoted text.
     */
    private static final Object[] contents = {

        /* 0 */ "Create Placeholder Data Type",
        /* 1 */ "&Name:",
        /* 2 */ "Definition",
        /* 3 */ "Sample Data",
        /* 4 */ "Define the attributes in your new data type. You can also copy an existing placeholder data type definition.",
        /* 5 */ "&Copy Data Type...",
        /* 6 */ "A&ttributes:",
        /* 7 */ "Attribute Definition",
        /* 8 */ "N&ame:",
        /* 9 */ "T&ype:",
        /* 10 */ "Default &Value:",
        /* 11 */ "La&bel:",
        /* 12 */ "F&ormat Type:",
        /* 13 */ "&Format:",
 /* 14 */ "S&earchable",
        /* 15 */ "&Default Component:",
 /* 16 */ "Use &Lov Binding",
 /* 17 */ "Remove attribute",
 /* 18 */ "Provide name for the attribute.",
 /* 19 */ "Select Attribute type.",
 /* 20 */ "Provide default value",
 /* 21 */ "Provide a label",
 /* 22 */ "Select a Formatter.",
 /* 23 */ "Searchable",
 /* 24 */ "Select a default component.",
 /* 25 */ "Edit Lov Binding",
 /* 26 */ "Use Lov Binding",
 /* 27 */ "Provide Format String.",
 /* 28 */ "The panel defines the properties (e.g Name, Type, Default Values etc)for an attribute.",
 /* 29 */ "List of Attributes.",
 /* 30 */ "Provide the name of your data type.",
 /* 31 */ "Select to edit the data type.",
 /* 32 */ "Select to provide sample data.",
 /* 33 */ "Click to copy an exisitng data type.",
 /* 34 */ "Select an existing placeholder data type and decide how to copy its definition to your new data type.",
 /* 35 */ "A&vailable:",
 /* 36 */ "List of available datacontrols. Select a placeholder datacontrol.",
 /* 37 */ "Copy Mode",
 /* 38 */ "Copy Sample &Data",
 /* 39 */ "Replace attribute(s) with the selected data type's attribute(s), or append them to the data type definition?",
 /* 40 */ "&Replace",
 /* 41 */ "&Append",
 /* 42 */ "Copy Placeholder Data Type",
 /* 43 */ "Sample data relates to the attributes you define in the same way that rows relate to columns in a spreadsheet. Note that you can import data from a comma-separated values (CSV) file.",
 /* 44 */ "The attribute properties you set below, along with any sample data you define, will be reflected in the visual editor for the components that bind to this data type.",
 /* 45 */ "Attributes provide the structure for your data type. They are like columns in spreadsheet.",
 /* 46 */ "Select the rows you want to return to client that use this data type (you can define more rows than you return).",
 /* 47 */ "&Attribute Values:",
 /* 48 */ "Data Type name is null. Please provide the name for your Data Type.",
 /* 49 */ "Attribute name is null. Please provide the name for your Attribute.",
 /* 50 */ "Name length Is Invalid.",
 /* 51 */ "DataType Name is not valid.",
 /* 52 */ "Can not set Attribute name to {0}. Please provide a valid attribute name.",
 /* 53 */ "Placeholder Data Type Editor",
 /* 54 */ "Attribute name is either a reserved word or an attribute of the given name already exists.",
 /* 55 */ "{0} already exists. Please give your placeholder data type a unique name.",
 /* 56 */ "Please select a Placeholder Data type.",
 /* 57 */ "DataType {0} not added to any AppModule",
 /* 58 */ "DataControl has only one data type.",
 /* 59 */ "Decide whether to create a fixed list of values, or to populate values dynamically at runtime using another placeholder data type.",
 /* 60 */ "Configure List of Values",
 /* 61 */ "&Fixed List",
 /* 62 */ "D&ynamic List",
 /* 63 */ "List Data:",
 /* 64 */ "Item Label",
 /* 65 */ "Item Value",
 /* 66 */ "Choice List Options",
 /* 67 */ "&Most recently used limit:",
 /* 68 */ "\"&No Selection\" Item:",
 /* 69 */ "&List data type:",
 /* 70 */ "Lis&t attribute:",
 /* 71 */ "This provides the value for the list of values attribute in the base data type.",
 /* 72 */ "Display Attributes",
 /* 73 */ "In a choice list, multiple display attributes are separated by whitespace.",
 /* 74 */ "&Available",
 /* 75 */ "&Selected",
 /* 76 */ "Include Blank Item",
 /* 77 */ "Include Labeled Item",
 /* 78 */ "Selection Required",
 /* 79 */ "<No Selection>",
 /* 80 */ "&Browse",
 /* 81 */ "The data type of the attribute from LOV data collection does not match with the corresponding attribute of the target data collection.\nThis may create problem while running the Application.\nWant to proceed?",
 /* 82 */ "Select a list data type.",
 /* 83 */ "Browse available datatype.",
 /* 84 */ "Select an attribute.",
 /* 85 */ "Move attribute required attribute to the selected pane.",
 /* 86 */ "Provide the MRU value.",
 /* 87 */ "Select no selection option.",
 /* 88 */ "Provide no selection value.",
 /* 89 */ "The list of static values cannot be empty.",  // static list
 /* 90 */ "The Label or the Value cannot be empty.",
 /* 91 */ "Invalid value at row {0}, column {1}. Expecting {2}. Continue?",  //.. continue
 /* 92 */ "Invalid value at row {0}, column {1}. Expecting {2}.",
 /* 93 */ "a date of the format yyyy-mm-dd",
 /* 94 */ "Static List of values",
 /* 95 */ "is a ViewLink attribute. The view link will also be removed if this attribute is deleted. Do you want to proceed?",
 /* 96 */ "View Link Attribute",
 /* 97 */ "Row {0} is empty. Either delete this row or add values.",
 /* 98 */ "Invalid Defalut Value. The Defalut Value is not of type {0}",
 /* 99 */ "Invalid Value",
   /* 100 */ "Invalid Values",
   /* 101 */ "Invalid data provided for one or more attributes. Continue?  ",
   /* 102 */ "Invalid data provided for one or more attributes. Expecting {0}.",

  };
}
