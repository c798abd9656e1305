/* Stand-in for the IDE's oracle.bali.ewt.dialog.JEWTDialog: a modal JDialog ("jewtDialog") with OK and Cancel around a content; OK fires a vetoable "closed" change and stays open on a veto. */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class JEWTDialog {
    private static final int OK = 1, CANCEL = 2, HELP = 4;

    private final JDialog dialog;
    private final JPanel headerHolder = new JPanel(new BorderLayout());
    private final JPanel contentHolder = new JPanel(new BorderLayout());
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");
    private final VetoableChangeSupport vetoes = new VetoableChangeSupport(this);
    private Component content;
    private boolean result;

    private JEWTDialog(Component parent, String title, int buttons) {
        Window owner = parent == null ? null
            : parent instanceof Window ? (Window)parent : SwingUtilities.getWindowAncestor(parent);
        dialog = new JDialog(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setName("jewtDialog");
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close(false);
            }
        });
        okButton.setName("okButton");
        cancelButton.setName("cancelButton");
        okButton.addActionListener(e -> ok());
        cancelButton.addActionListener(e -> close(false));
        JPanel buttonRow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        if ((buttons & HELP) != 0) {
            JButton helpButton = new JButton("Help");
            helpButton.setName("helpButton");
            helpButton.addActionListener(e -> showHelp());
            buttonRow.add(helpButton);
        }
        if ((buttons & OK) != 0 || buttons == 0) {
            buttonRow.add(okButton);
        }
        if ((buttons & CANCEL) != 0) {
            buttonRow.add(cancelButton);
        }
        contentHolder.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        JPanel root = new JPanel(new BorderLayout());
        root.add(headerHolder, BorderLayout.NORTH);
        root.add(contentHolder, BorderLayout.CENTER);
        root.add(buttonRow, BorderLayout.SOUTH);
        dialog.setContentPane(root);
        dialog.getRootPane().registerKeyboardAction(e -> close(false),
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /** Buttons: 1 OK, 2 Cancel, 4 Help (7 = all three). */
    public static JEWTDialog createDialog(Component parent, String title, int buttons) {
        return new JEWTDialog(parent, title, buttons);
    }

    public void setResizable(boolean resizable) {
        dialog.setResizable(resizable);
    }

    public void addVetoableChangeListener(VetoableChangeListener l) {
        vetoes.addVetoableChangeListener(l);
    }

    public void setOKButtonEnabled(boolean enabled) {
        okButton.setEnabled(enabled);
    }

    public void setContent(Component c) {
        contentHolder.removeAll();
        content = c;
        if (c != null) {
            contentHolder.add(c, BorderLayout.CENTER);
        }
        contentHolder.revalidate();
    }

    public void setDialogHeader(DialogHeader header) {
        headerHolder.removeAll();
        if (header != null) {
            headerHolder.add(header, BorderLayout.CENTER);
        }
        headerHolder.revalidate();
    }

    /** Shows the dialog modally; true when it was closed with OK. */
    public boolean runDialog() {
        result = false;
        dialog.getRootPane().setDefaultButton(okButton);
        dialog.pack();
        // as an IDE dialog, it opens no smaller than a usual page, so stretching fields get room
        dialog.setSize(Math.max(dialog.getWidth(), 600), Math.max(dialog.getHeight(), 360));
        dialog.setLocationRelativeTo(dialog.getOwner());
        dialog.setVisible(true);
        return result;
    }

    private void ok() {
        if (!okButton.isEnabled()) {
            return;
        }
        try {
            vetoes.fireVetoableChange("closed", Boolean.FALSE, Boolean.TRUE);
        } catch (PropertyVetoException vetoed) {
            return;
        }
        close(true);
    }

    private void close(boolean ok) {
        result = ok;
        dialog.setVisible(false);
        dialog.dispose();
    }

    private void showHelp() {
        Object topic = content instanceof JComponent
            ? ((JComponent)content).getClientProperty("oracle.ide.help.topic") : null;
        JOptionPane.showMessageDialog(dialog, topic == null ? "No help topic." : "Help topic: " + topic,
                                      "Help", JOptionPane.INFORMATION_MESSAGE);
    }
}
