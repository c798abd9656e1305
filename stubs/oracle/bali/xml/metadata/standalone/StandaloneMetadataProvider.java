/* Stand-in for the IDE's oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider: answers from its metadata files, then from the base provider. */
package oracle.bali.xml.metadata.standalone;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.util.NodeCreator;

import org.w3c.dom.Element;

public class StandaloneMetadataProvider implements MetadataProvider {
    private final MetadataProvider base;
    private final StandaloneMetadataFileRegistry registry;

    public StandaloneMetadataProvider(MetadataProvider base, StandaloneMetadataFileRegistry registry) {
        this.base = base;
        this.registry = registry;
    }

    public NodeCreator getNodeCreator(XmlKey key) {
        for (StandaloneMetadataFile f : registry.files()) {
            for (StandaloneMetadataFile.Entry e : f.entries()) {
                if (matches(e, key.getNamespace(), key.getLocalName()) && !e.nodeCreator().isEmpty()) {
                    return instantiate(e.nodeCreator());
                }
            }
        }
        return base == null ? null : base.getNodeCreator(key);
    }

    public List<XmlKey> getCreatableChildren(Element parent) {
        List<XmlKey> keys = new ArrayList<>();
        for (StandaloneMetadataFile f : registry.files()) {
            for (StandaloneMetadataFile.Entry e : f.entries()) {
                if (!e.nodeCreator().isEmpty() && e.parent().equals(parent.getLocalName())
                    && Objects.equals(e.namespace(), Objects.toString(parent.getNamespaceURI(), ""))) {
                    keys.add(new XmlKey(e.namespace(), e.name()));
                }
            }
        }
        if (base != null) {
            keys.addAll(base.getCreatableChildren(parent));
        }
        return keys;
    }

    private static boolean matches(StandaloneMetadataFile.Entry e, String ns, String name) {
        return e.name().equals(name) && e.namespace().equals(ns == null ? "" : ns);
    }

    private static NodeCreator instantiate(String className) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Class<?> c = Class.forName(className, true,
                                       cl != null ? cl : StandaloneMetadataProvider.class.getClassLoader());
            return (NodeCreator) c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException ex) {
            throw new IllegalStateException("node creator " + className + ": " + ex, ex);
        }
    }
}
