/* Stand-in for the IDE's oracle.ide.util.ResourceUtils: sets label and button texts from resource strings with an '&' mnemonic marker. */
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;

public class ResourceUtils {
    public static void resLabel(JLabel label, Component labelFor, String text) {
        label.setText(StringUtils.stripMnemonic(text));
        int key = StringUtils.getMnemonicKeyCode(text);
        if (key != 0) {
            label.setDisplayedMnemonic(key);
        }
        label.setLabelFor(labelFor);
    }

    public static void resButton(AbstractButton button, String text) {
        button.setText(StringUtils.stripMnemonic(text));
        int key = StringUtils.getMnemonicKeyCode(text);
        if (key != 0) {
            button.setMnemonic(key);
        }
    }
}
