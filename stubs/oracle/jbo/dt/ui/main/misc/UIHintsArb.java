/* Stand-in for the IDE's oracle.jbo.dt.ui.main.misc.UIHintsArb: the choice-list "no selection" option texts (keys 330-334). */
package oracle.jbo.dt.ui.main.misc;

import java.util.MissingResourceException;

public class UIHintsArb {
    private static final int FIRST = 330;
    private static final String[] TEXTS = {
        "Blank Item (First of List)",
        "Labeled Item (First of List)",
        "Blank Item with Custom Text",
        "Labeled Item with Custom Text",
        "No Selection Item (Selection Required)"
    };

    public static String getString(int key) {
        if (key < FIRST || key >= FIRST + TEXTS.length) {
            throw new MissingResourceException("no text " + key, UIHintsArb.class.getName(), String.valueOf(key));
        }
        return TEXTS[key - FIRST];
    }
}
