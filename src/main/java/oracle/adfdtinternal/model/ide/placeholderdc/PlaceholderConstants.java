package oracle.adfdtinternal.model.ide.placeholderdc;

/**
 * Shared default names for the placeholder data control wizard. Classes that implement this
 * interface, such as the wizard state, use these constants without qualifying them.
 */
public interface PlaceholderConstants
{

    /**
     * The default name of the data control.
     */
    public static final String DEFAULT_PC_DC_NAME = "Placeholder";

    /**
     * The default name of the data type.
     */
    public static final String DEFAULT_DATATYPE_NAME = "PlaceholderDataType";

    /**
     * The default name of the attribute.
     */
    public static final String DEFAULT_ATTRIBUTE_NAME = "Attribute";

    /**
     * The default name of the data control.
     */
    public static final String DEFAULT_DC = "DataControl";

    /**
     * XML namespace URI for placeholder content.
     */
    public static final String PH_NAMESPACE = "http://xmlns.oracle.com/placeholder";

    public static final String DEFAULT_VL_NAME = "DTLink";

    /**
     * The default name of the view attribute.
     */
    public static final String DEFAULT_ATTR_NAME = "VIEW_ATTR";

    /**
     * The default LOV name.
     */
    public static final String LIST_OF_VALUES = "List of Values";

    /**
     * The default attribute type.
     */
    public static final String DEFAULT_ATTR_TYPE = "String";

    /**
     * The default list value name.
     */
    public static final String LIST_VALUE_NAME = "ListValue";

    /**
     * The default LOV first attribute.
     */
    public static final String STATIC_VIEW_LABEL_ATTR = "Label";


    /**
     * The default LOV second attribute.
     */
    public static final String STATIC_VIEW_VALUE_ATTR = "Value";

    /**
     * The default BC4J Oracle Domains library name
     */
    public static final String LIB_BC4J_ORACLE_DOMAINS = "BC4J Oracle Domains";

}
