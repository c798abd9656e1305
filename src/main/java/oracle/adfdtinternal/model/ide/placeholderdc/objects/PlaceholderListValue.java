/*
 * List value object that reports the placeholder namespace as its default XML namespace instead of
 * the inherited one.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.jbo.dt.objects.JboListValue;

public class PlaceholderListValue extends JboListValue {
    public PlaceholderListValue() {
        super();
    }

    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }
}
