/*
 * Node for placeholder documents whose root element is ViewLink; it only swaps in the view link
 * image.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.nodes;

import oracle.jbo.dt.ui.main.images.DtuImageLoader;

public class PlaceholderVLNode extends PlaceholderModelXmlNode {

    public PlaceholderVLNode() {
        super();
        
        // Runs after the parent's field initializer, so this image replaces the placeholder image
        // before any icon is cached.
        img =
            DtuImageLoader.getImage("viewlink.png",
                                    DtuImageLoader.class);
    }

    public String getDocumentRootElementName() {
            return "ViewLink";
        }
}
