/* Stand-in for the IDE's oracle.jbo.dt.ui.wizards.util.JDevDT: the window error messages are shown over (the active window, else a showing frame). */
package oracle.jbo.dt.ui.wizards.util;

import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

public class JDevDT {
    public static Window getTopFrame() {
        Window active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        if (active != null) {
            return active;
        }
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing()) {
                return f;
            }
        }
        return null;
    }
}
