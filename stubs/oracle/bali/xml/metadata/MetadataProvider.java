/* Stand-in for the IDE's oracle.bali.xml.metadata.MetadataProvider: which elements have a node creator, and which may be created in a parent. */
package oracle.bali.xml.metadata;

import java.util.List;

import oracle.bali.xml.util.NodeCreator;

import org.w3c.dom.Element;

public interface MetadataProvider {
    /** A new creator for elements of key, or null when the metadata names none. */
    NodeCreator getNodeCreator(XmlKey key);

    /** The children (each with a node creator) that may be created in parent. */
    List<XmlKey> getCreatableChildren(Element parent);
}
