/* Stand-in for the IDE's oracle.bali.share.nls.StringUtils: the '&' mnemonic marker in resource texts ("&&" is a literal '&'). */
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

public class StringUtils {
    /** The text without its mnemonic marker. */
    public static String stripMnemonic(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder b = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&' && i + 1 < text.length()) {
                c = text.charAt(++i);
            }
            b.append(c);
        }
        return b.toString();
    }

    /** The key code of the character after the marker, or 0 (KeyEvent.VK_UNDEFINED) when none. */
    public static int getMnemonicKeyCode(String text) {
        if (text != null) {
            for (int i = 0; i + 1 < text.length(); i++) {
                if (text.charAt(i) == '&') {
                    char c = text.charAt(++i);
                    if (c != '&') {
                        return KeyEvent.getExtendedKeyCodeForChar(Character.toUpperCase(c));
                    }
                }
            }
        }
        return KeyEvent.VK_UNDEFINED;
    }
}
