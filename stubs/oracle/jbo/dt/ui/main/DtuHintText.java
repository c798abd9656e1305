/* Stand-in for the IDE's oracle.jbo.dt.ui.main.DtuHintText: a read-only hint text of a few wrapped lines. */
package oracle.jbo.dt.ui.main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JPanel;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class DtuHintText extends JPanel {
    private final JTextArea area = new JTextArea();

    public DtuHintText() {
        setLayout(new BorderLayout());
        area.setEditable(false);
        area.setFocusable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        area.setOpaque(false);
        area.setFont(UIManager.getFont("Label.font"));
        add(area, BorderLayout.CENTER);
    }

    /** The number of lines the hint is sized for. */
    public void initSize(int rows) {
        area.setRows(rows);
        revalidate();
    }

    public void setText(String text) {
        area.setText(text);
        revalidate();
    }

    /** Wraps at the current width, else at most 420 pixels; at least the rows given to initSize. */
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        FontMetrics fm = area.getFontMetrics(area.getFont());
        int textWidth = 0;
        for (String line : area.getText().split("\\n")) {
            textWidth = Math.max(textWidth, fm.stringWidth(line));
        }
        int w = Math.max(40, getWidth() > 0 ? getWidth() : Math.min(textWidth, 420));
        area.setSize(w, Short.MAX_VALUE);
        return new Dimension(w, Math.max(area.getPreferredSize().height, area.getRows() * fm.getHeight()));
    }
}
