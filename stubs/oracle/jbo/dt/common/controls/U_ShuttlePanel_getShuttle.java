/* Stand-in for the button column of the IDE's ShuttlePanel (the value of ShuttlePanel.getShuttle()): move one or all items right or left. */
package oracle.jbo.dt.common.controls;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class U_ShuttlePanel_getShuttle extends JPanel {
    final JButton right = button(">", "moveRightButton");
    final JButton allRight = button(">>", "moveAllRightButton");
    final JButton left = button("<", "moveLeftButton");
    final JButton allLeft = button("<<", "moveAllLeftButton");

    U_ShuttlePanel_getShuttle() {
        super(new GridLayout(0, 1, 0, 4));
        add(right);
        add(allRight);
        add(left);
        add(allLeft);
    }

    private static JButton button(String text, String name) {
        JButton b = new JButton(text);
        b.setName(name);
        return b;
    }

    /** Bits: 1 move right, 2 move all right, 4 move left, 8 move all left. */
    public void setButtonsShown(int buttons) {
        right.setVisible((buttons & 1) != 0);
        allRight.setVisible((buttons & 2) != 0);
        left.setVisible((buttons & 4) != 0);
        allLeft.setVisible((buttons & 8) != 0);
        revalidate();
    }
}
