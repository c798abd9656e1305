/* Stand-in for the IDE's oracle.jbo.dt.ui.main.images.DtuImageLoader: loads an image resource next to a class; a blank 16x16 image when it is missing. */
package oracle.jbo.dt.ui.main.images;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

public class DtuImageLoader {
    public static Image getImage(String name, Class cls) {
        URL url = (cls == null ? DtuImageLoader.class : cls).getResource(name);
        if (url != null) {
            try {
                Image img = ImageIO.read(url);
                if (img != null) {
                    return img;
                }
            } catch (Exception unreadable) {
                // a blank image stands in
            }
        }
        return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }
}
