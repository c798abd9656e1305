package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.jbo.dt.objects.JboCustomProperties;
import oracle.jbo.dt.objects.JboSchemaProperties;

/**
 *   This class represents the system specific properties used
 *    along with the definition object. This is an internal class
 *    and therefore should not be accessed by addin developers
 */

public class PlaceholderProperties extends JboCustomProperties {
    /**
     * Placeholder definitions are written under this namespace. Each placeholder object class in
     * this package returns the same value.
     */
    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }

    /**
     * Specify the Placehodler custom schema property
     * @return JboSchemaProperties
     */
    protected  JboSchemaProperties createSchemaProperties() {
            // The schema properties get this object as their owner before they are handed back.
            PhSchemaProperties phSchemaProps = new PhSchemaProperties();
            phSchemaProps.setObjectOwner(this);
            return phSchemaProps;
      }

    }
