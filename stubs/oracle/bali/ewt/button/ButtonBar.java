/* Stand-in for the IDE's oracle.bali.ewt.button.ButtonBar: a row of buttons aligned left, center or right. */
package oracle.bali.ewt.button;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class ButtonBar extends JPanel {
    private final FlowLayout layout = new FlowLayout(FlowLayout.RIGHT, 4, 2);

    public ButtonBar() {
        setLayout(layout);
    }

    /** SwingConstants.LEFT (2), CENTER (0) or RIGHT (4). */
    public void setAlignment(int alignment) {
        switch (alignment) {
        case SwingConstants.LEFT:
            layout.setAlignment(FlowLayout.LEFT);
            break;
        case SwingConstants.CENTER:
            layout.setAlignment(FlowLayout.CENTER);
            break;
        case SwingConstants.RIGHT:
            layout.setAlignment(FlowLayout.RIGHT);
            break;
        default:
            throw new IllegalArgumentException("alignment " + alignment);
        }
        revalidate();
    }
}
