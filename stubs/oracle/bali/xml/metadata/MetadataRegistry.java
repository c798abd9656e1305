/* Stand-in for the IDE's oracle.bali.xml.metadata.MetadataRegistry: keeps the metadata providers registered by namespace. */
package oracle.bali.xml.metadata;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.bali.xml.util.NodeCreator;

import org.w3c.dom.Element;

public class MetadataRegistry {
    private static final MetadataRegistry INSTANCE = new MetadataRegistry();

    private final Map<String, MetadataProvider> providers = new ConcurrentHashMap<>();

    /** The base provider knows no node creators; registered providers add theirs on top. */
    private final MetadataProvider base = new MetadataProvider() {
        public NodeCreator getNodeCreator(XmlKey key) {
            return null;
        }

        public List<XmlKey> getCreatableChildren(Element parent) {
            return Collections.emptyList();
        }
    };

    public static MetadataRegistry getInstance() {
        return INSTANCE;
    }

    /** The provider registered for namespace, else the base provider. */
    public MetadataProvider getMetadataProvider(String namespace) {
        MetadataProvider p = namespace == null ? null : providers.get(namespace);
        return p != null ? p : base;
    }

    public MetadataProvider getBaseMetadataProvider() {
        return base;
    }

    public void registerMetadataProvider(String namespace, MetadataProvider provider) {
        providers.put(namespace, provider);
    }
}
