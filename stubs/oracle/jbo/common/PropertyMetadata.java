/* Stand-in for the IDE's oracle.jbo.common.PropertyMetadata: the SQL type map setting. */
package oracle.jbo.common;

public class PropertyMetadata {
    public static final U_PropertyMetadata_PN_SQLTYPEMAP PN_SQLTYPEMAP =
        new U_PropertyMetadata_PN_SQLTYPEMAP("jbo.SQLTypeMapName", "Java");
}
