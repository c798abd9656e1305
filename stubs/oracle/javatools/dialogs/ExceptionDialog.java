/* Stand-in for the IDE's oracle.javatools.dialogs.ExceptionDialog: shows an exception's message in an error JOptionPane. */
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public class ExceptionDialog {
    public static void showExceptionDialog(Component parent, Exception ex, String title) {
        String msg = ex.getMessage();
        if (msg == null || msg.trim().isEmpty()) {
            msg = ex.toString();
        }
        JOptionPane.showMessageDialog(parent, msg.trim(), title == null ? "Error" : title,
                                      JOptionPane.ERROR_MESSAGE);
    }

    public static void showExceptionDialog(Component parent, Exception ex) {
        showExceptionDialog(parent, ex, null);
    }
}
