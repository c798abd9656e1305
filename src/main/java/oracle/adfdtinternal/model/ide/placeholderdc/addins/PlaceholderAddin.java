/*
 * On IDE start-up, registers a metadata provider for the placeholder XML namespace, built from an
 * XML metadata file on the class path. It then registers document info and maps the root elements
 * AppModule, ViewObject and ViewLink in that namespace to their node classes. Finally it registers
 * those node classes with the XML editor. Metadata is registered first because
 * PlaceholderModelXmlNode.createMetadataProvider later fetches the provider for the same namespace
 * from MetadataRegistry.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.addins;

import java.net.URL;

import oracle.adfdt.model.log.LogUtil;
import oracle.adfdt.model.resource.AdfDtRes;
import oracle.adfdt.model.schema.SchemaFactory;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVLNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVOXmlNode;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFactory;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFile;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;
import oracle.ide.Addin;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.xml.XMLRecognizer;
import oracle.javatools.icons.OracleIcons;

/**
 * Its one entry point is initialize, which the IDE calls; the two registration steps share no
 * state beyond the global registries they write to.
 */
public class PlaceholderAddin implements Addin {
    public PlaceholderAddin() {
    }

    @Override
    public void initialize() {
        registerMetaDataProviders();
        registerNodeRecognizers();
    }

    private void registerMetaDataProviders() {
        URL placeholderMetadataUrl =
            // The metadata file is looked up relative to SchemaFactory's class loader
            SchemaFactory.class.getResource("/oracle/adfdt/model/schema/placeholderdc/metadata/placeholdermeta.xml");
        // The only namespace registered is the one the node classes report from
        // getDocumentNameSpace, so both sides must keep using PlaceholderModelXmlNode.NAMESPACE.
        registerMetaDataProvider(PlaceholderModelXmlNode.NAMESPACE,
                                 placeholderMetadataUrl);
    }

    // register a standalone metadata provider for the given namespace with the xml editor
    private void registerMetaDataProvider(String sNameSpace, URL providerUrl) {
        // Wraps the single metadata file in its own registry and layers it over the registry's
        // base provider, so the standalone file sits on top of the base metadata.
        try {
            StandaloneMetadataFile stdMeta =
                OracleStandaloneMetadataFactory.createStandaloneMetadataFile(providerUrl);

            StandaloneMetadataFileRegistry reg =
                new StandaloneMetadataFileRegistry();
            reg.addStandaloneMetadataFile(stdMeta);

            StandaloneMetadataProvider provider =
                    new StandaloneMetadataProvider(MetadataRegistry.getInstance().getBaseMetadataProvider(),
                                                   reg);
            MetadataRegistry.getInstance().registerMetadataProvider(sNameSpace,
                                                                    provider);
        } catch (Exception e) {
            // Any failure is logged and printed but not rethrown, so initialize still goes on to
            // register the node recognizers; the namespace then simply has no provider from this
            // step.
            LogUtil.getLogger().throwing(getClass().getName(),
                                         "registerMetaDataProvider", e);
            e.printStackTrace();
        }
    }

    private void registerNodeRecognizers() {
        // The label comes from resource key 97; this document info is registered only for
        // PlaceholderModelXmlNode itself, not for its two subclasses.
        DocumentInfo docInfo =
            new DocumentInfo(AdfDtRes.getString(97),
                             OracleIcons.getIcon("accessorattribute.png"));

        Recognizer.registerDocumentInfo(PlaceholderModelXmlNode.class,
                                        docInfo);

        // Each element name here matches what the mapped class returns from
        // getDocumentRootElementName, so a document is recognized by the namespace and root
        // element of its XML.
        XMLRecognizer.mapNamespaceElemToClass(PlaceholderModelXmlNode.NAMESPACE,
                                              "AppModule",
                                              PlaceholderModelXmlNode.class);
        XMLRecognizer.mapNamespaceElemToClass(PlaceholderModelXmlNode.NAMESPACE,
                                              "ViewObject",
                                              PlaceholderVOXmlNode.class);
        XMLRecognizer.mapNamespaceElemToClass(PlaceholderModelXmlNode.NAMESPACE,
                                              "ViewLink",
                                              PlaceholderVLNode.class);

        // Every node class is registered separately with the XML editor for the .xml extension;
        // subclasses do not inherit this registration.
        XMLEditorAddin.register(PlaceholderModelXmlNode.class, ".xml", null,
                                false);
        XMLEditorAddin.register(PlaceholderVOXmlNode.class, ".xml", null,
                                false);
        XMLEditorAddin.register(PlaceholderVLNode.class, ".xml", null, false);
    }
}
