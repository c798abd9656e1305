/* Stand-in for the IDE's oracle.javatools.icons.OracleIcons: an icon by name, from a resource next to this class when one exists, else a blank 16x16 icon. */
package oracle.javatools.icons;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OracleIcons {
    private static final Map<String, Icon> ICONS = new HashMap<>();

    public static synchronized Icon getIcon(String name) {
        return ICONS.computeIfAbsent(name, n -> {
            URL url = n == null ? null : OracleIcons.class.getResource(n);
            if (url != null) {
                return new ImageIcon(url);
            }
            ImageIcon blank = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
            blank.setDescription(n);
            return blank;
        });
    }
}
