/*
 * Schema properties that report the placeholder namespace as their default XML namespace instead
 * of the inherited one.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.jbo.dt.objects.JboSchemaProperties;

public class PhSchemaProperties extends JboSchemaProperties {

    public PhSchemaProperties() {
    }

    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }
}
