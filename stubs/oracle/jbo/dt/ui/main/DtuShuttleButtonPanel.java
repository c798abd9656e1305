/* Stand-in for the IDE's oracle.jbo.dt.ui.main.DtuShuttleButtonPanel: a column (or row) of Up, Down, Add and Delete buttons. */
package oracle.jbo.dt.ui.main;

import javax.swing.JPanel;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

public class DtuShuttleButtonPanel extends JPanel {
    private final JButton upButton = button("Up", "upButton", "Move up");
    private final JButton downButton = button("Down", "downButton", "Move down");
    private final JButton addButton = button("Add", "addButton", "Add");
    private final JButton deleteButton = button("Delete", "deleteButton", "Delete");

    /** Buttons shown: 16 Up, 32 Down, 64 Add, 128 Delete; laid out in a column. */
    public DtuShuttleButtonPanel(int buttons) {
        this(buttons, BoxLayout.Y_AXIS);
    }

    /** As above, along the given BoxLayout axis (0 a row, 1 a column). */
    public DtuShuttleButtonPanel(int buttons, int axis) {
        setLayout(new BoxLayout(this, axis));
        JButton[] all = { upButton, downButton, addButton, deleteButton };
        for (int i = 0; i < all.length; i++) {
            if ((buttons & (16 << i)) != 0) {
                if (getComponentCount() > 0) {
                    add(axis == BoxLayout.X_AXIS ? Box.createHorizontalStrut(4) : Box.createVerticalStrut(4));
                }
                add(all[i]);
            }
        }
    }

    private static JButton button(String text, String name, String tip) {
        JButton b = new JButton(text);
        b.setName(name);
        b.setToolTipText(tip);
        return b;
    }

    public JButton getUpButton() {
        return upButton;
    }

    public JButton getDownButton() {
        return downButton;
    }

    public JButton getAddButton() {
        return addButton;
    }

    public JButton getDeleteButton() {
        return deleteButton;
    }
}
