/* Stand-in for the IDE's oracle.jbo.dt.ui.main.dlg.DtuWizard: the top inset of wizard pages. */
package oracle.jbo.dt.ui.main.dlg;

public class DtuWizard {
    public static final int TOP_OFFSET = 6;
}
