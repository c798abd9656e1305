/* Stand-in for the IDE's oracle.jbo.dt.ui.main.DtuUtil: error message dialogs (JOptionPanes) and accessible texts. */
package oracle.jbo.dt.ui.main;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class DtuUtil {
    public static void setComponentAccessibleText(JComponent c, String text) {
        c.getAccessibleContext().setAccessibleName(text);
        c.getAccessibleContext().setAccessibleDescription(text);
    }

    /** The last argument (a help topic) is not used here. */
    public static void errorMessageDialog(Component parent, String message, Object helpTopic) {
        JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    public static void errorMessageDialog(Window parent, String title, String message, Object helpTopic) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }
}
