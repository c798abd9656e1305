/* Stand-in for the IDE's oracle.ide.controls.JMultiLineLabel: a read-only label whose text wraps over several lines. */
package oracle.ide.controls;

import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class JMultiLineLabel extends JTextArea {
    private float aspectRatio;

    public JMultiLineLabel() {
        setEditable(false);
        setFocusable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
        setFont(UIManager.getFont("Label.font"));
    }

    /** Width over height wanted for the text block; 0 lets the layout decide the width. */
    public void setPreferredAspectRatio(float ratio) {
        aspectRatio = ratio;
        revalidate();
    }

    /** Wraps at a width from the aspect ratio, else at most 420 pixels. */
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet() || getWidth() > 0) {
            return super.getPreferredSize();
        }
        FontMetrics fm = getFontMetrics(getFont());
        int textWidth = 0;
        for (String line : getText().split("\n")) {
            textWidth = Math.max(textWidth, fm.stringWidth(line));
        }
        int w = aspectRatio > 0f ? (int)Math.sqrt((double)textWidth * fm.getHeight() * aspectRatio)
            : Math.min(textWidth, 420);
        setSize(Math.max(w, 40), Short.MAX_VALUE);
        return new Dimension(Math.max(w, 40), super.getPreferredSize().height);
    }
}
