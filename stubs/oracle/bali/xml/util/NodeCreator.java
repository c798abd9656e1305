/* Stand-in for the IDE's oracle.bali.xml.util.NodeCreator: creates (fills) a new DOM node the XML view inserts. */
package oracle.bali.xml.util;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

public interface NodeCreator {
    /** Returns the node to insert at position, or null to insert nothing. */
    org.w3c.dom.Node createNode(XmlContext context, XmlKey key, DomPosition position,
                                org.w3c.dom.Node newNode);
}
