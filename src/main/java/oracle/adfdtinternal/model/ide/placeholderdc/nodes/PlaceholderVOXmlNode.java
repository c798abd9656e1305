/*
 * Node for placeholder documents whose root element is ViewObject; it only swaps in the view
 * object image.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.nodes;

import oracle.jbo.dt.ui.main.images.DtuImageLoader;

public class PlaceholderVOXmlNode extends PlaceholderModelXmlNode {

    public PlaceholderVOXmlNode() {
        super();
        
        // Overwrites the image set by the parent initializer; it must happen here, before getIcon
        // caches the icon.
        img =
            DtuImageLoader.getImage("viewObject.png",
                                    DtuImageLoader.class);
    }

    public String getDocumentRootElementName() {
            return "ViewObject";
    }
}
