/* Stand-in for the IDE's oracle.jbo.dt.ui.module.AMDataModelPanel: the suffix of a new usage name in an application module. */
package oracle.jbo.dt.ui.module;

public class AMDataModelPanel {
    public static final String USAGE_SUFFIX = "1";
}
