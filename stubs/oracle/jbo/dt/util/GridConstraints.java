/* Stand-in for the IDE's oracle.jbo.dt.util.GridConstraints: GridBagLayout constraints (same argument order as GridBagConstraints). */
package oracle.jbo.dt.util;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridConstraints extends GridBagConstraints {
    public GridConstraints(int gridx, int gridy, int gridwidth, int gridheight, double weightx,
                           double weighty, int anchor, int fill, Insets insets, int ipadx, int ipady) {
        super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
    }
}
