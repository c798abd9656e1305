/* Stand-in for the IDE's oracle.jbo.common.ResourceManager: typed reads of entry N of an array bundle. */
package oracle.jbo.common;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public class ResourceManager {

    public static Object getObj(ArrayResourceBundle b, int key) {
        return b == null ? null : b.getObject(key);
    }

    public static String getStr(ArrayResourceBundle b, int key) {
        Object o = getObj(b, key);
        return o == null ? null : o.toString();
    }

    public static char getChar(ArrayResourceBundle b, int key) {
        String s = getStr(b, key);
        return s == null || s.isEmpty() ? '\0' : s.charAt(0);
    }

    public static Integer getInteger(ArrayResourceBundle b, int key) {
        Object o = getObj(b, key);
        if (o instanceof Integer) {
            return (Integer) o;
        }
        try {
            return o == null ? null : Integer.valueOf(o.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The letter after the first '&' of the text (a lone letter text gives that letter), else 0. */
    public static char getMnemonic(ArrayResourceBundle b, int key) {
        String s = getStr(b, key);
        if (s == null) {
            return '\0';
        }
        int i = s.indexOf('&');
        if (i >= 0 && i + 1 < s.length()) {
            return s.charAt(i + 1);
        }
        return s.length() == 1 ? s.charAt(0) : '\0';
    }

    public static KeyStroke getAccelerator(ArrayResourceBundle b, int key) {
        Object o = getObj(b, key);
        if (o instanceof KeyStroke) {
            return (KeyStroke) o;
        }
        return o == null ? null : KeyStroke.getKeyStroke(o.toString());
    }

    public static Icon getIcon(ArrayResourceBundle b, int key) {
        Object o = getObj(b, key);
        if (o instanceof Icon) {
            return (Icon) o;
        }
        Image img = getImage(b, key);
        return img == null ? null : new ImageIcon(img);
    }

    /** The image the entry names (a resource path next to the bundle), blank when missing. */
    public static Image getImage(ArrayResourceBundle b, int key) {
        Object o = getObj(b, key);
        if (o instanceof Image) {
            return (Image) o;
        }
        if (o == null) {
            return null;
        }
        URL u = b.getClass().getResource(o.toString());
        if (u != null) {
            return new ImageIcon(u).getImage();
        }
        return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }
}
