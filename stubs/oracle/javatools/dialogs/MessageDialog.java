/* Stand-in for the IDE's oracle.javatools.dialogs.MessageDialog: a Yes/No confirmation JOptionPane. */
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageDialog {
    /** True when the user answers Yes. The last argument (a help topic) is not used here. */
    public static boolean confirm(Component parent, String message, String title, Object helpTopic) {
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION,
                                             JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }
}
