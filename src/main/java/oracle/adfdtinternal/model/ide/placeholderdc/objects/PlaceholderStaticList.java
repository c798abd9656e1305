/*
 * Static list that reports the placeholder model XML namespace instead of the inherited one.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.jbo.dt.objects.JboStaticList;

public class PlaceholderStaticList extends JboStaticList {
    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }
}
