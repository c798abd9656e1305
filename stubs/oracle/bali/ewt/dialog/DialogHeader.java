/* Stand-in for the IDE's oracle.bali.ewt.dialog.DialogHeader: the strip on top of a dialog showing a description and an image. */
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class DialogHeader extends JPanel {
    private final JLabel imageLabel = new JLabel();
    private final JTextArea description = new JTextArea();

    public DialogHeader() {
        super(new BorderLayout(8, 0));
        setName("dialogHeader");
        setBackground(Color.WHITE);
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        description.setName("headerDescription");
        description.setEditable(false);
        description.setLineWrap(true);
        description.setWrapStyleWord(true);
        description.setOpaque(false);
        description.setColumns(40);
        imageLabel.setName("headerImage");
        add(description, BorderLayout.CENTER);
        add(imageLabel, BorderLayout.EAST);
    }

    public void setHeaderImage(Image image) {
        imageLabel.setIcon(image == null ? null : new ImageIcon(image));
    }

    public void setHeaderDescription(String text) {
        description.setText(text);
    }
}
