/*
 * Makes the dynamic list-of-values combos show a PlaceholderView or a PlaceholderViewAttr by its
 * name, and passes every other value through unchanged to the default list renderer.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;

/**
 * Renders the items of the dynamic LOV combos: a data type and an attribute are shown by name.
 */
public class DisplayAttrComboRenderer extends DefaultListCellRenderer {

    public DisplayAttrComboRenderer() {
    }

    /**
     * Only the shown value is replaced; selection, focus and index handling stay with
     * DefaultListCellRenderer.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
        Object shown = value;
        if (value instanceof PlaceholderView) {
            shown = ((PlaceholderView)value).getName();
        } else if (value instanceof PlaceholderViewAttr) {
            shown = ((PlaceholderViewAttr)value).getName();
        }
        return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
    }
}
