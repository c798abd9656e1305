/* Stand-in for the IDE's oracle.bali.ewt.border.TitledPane: a pane with a title component on top of a bordered content component. */
package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TitledPane extends JPanel {
    public TitledPane(Component title, Component content) {
        setLayout(new BorderLayout());
        if (title != null) {
            add(title, BorderLayout.NORTH);
        }
        JPanel body = new JPanel(new BorderLayout());
        body.setBorder(BorderFactory.createEtchedBorder());
        if (content != null) {
            body.add(content, BorderLayout.CENTER);
        }
        add(body, BorderLayout.CENTER);
    }
}
