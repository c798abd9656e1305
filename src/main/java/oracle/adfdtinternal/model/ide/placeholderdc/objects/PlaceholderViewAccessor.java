/*
 * View accessor for placeholder view objects whose definitions report the placeholder model XML
 * namespace. Its constructors pass their arguments unchanged to the inherited ones.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.jbo.dt.objects.JboViewAccessor;

/**
 *   This is the viewAccessor for all Placeholder View Objects.
 *   Refer to JboViewAccessor for more information.
 */

public class PlaceholderViewAccessor extends JboViewAccessor {
    public PlaceholderViewAccessor() {
        super();
    }

    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }

    /**
     * Names the accessor through an application module usage and view instance.
     */
    public PlaceholderViewAccessor(String amUsageName,
                                   String instanceName,
                                   String accessorName) {
        super(amUsageName, instanceName, accessorName);
    }

    /**
     * Names the accessor through a view definition's full name.
     */
    public PlaceholderViewAccessor(String viewDefFullName, String accessorName) {
        super(viewDefFullName, accessorName);
    }

}
