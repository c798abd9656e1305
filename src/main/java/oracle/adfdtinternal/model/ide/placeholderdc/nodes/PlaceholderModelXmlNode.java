/*
 * Navigator node for XML documents in the placeholder namespace, with AppModule as the root
 * element; subclasses change only the root element name and the image. A schema-based grammar
 * provider is created once and shared by all instances. The metadata provider layers the context's
 * grammar resolver over whatever provider is registered for the namespace. The icon is built
 * lazily from the img field, so subclasses must set img in their constructors before the first
 * getIcon call.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.nodes;

import java.awt.Image;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adfdt.model.schema.SchemaFactory;
import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.grammar.GrammarMetadataProvider;
import oracle.ide.model.Project;
import oracle.jbo.dt.ui.main.images.DtuImageLoader;

public class PlaceholderModelXmlNode extends BaseXmlNode { 
    
    private static final String PLACEHOLDER_IMG_NAME =
        "placeholder.png";

    /**
     * Protected so that subclass constructors can overwrite it; this initializer runs first, so a
     * subclass instance loads the placeholder image before replacing it.
     */
    protected Image img =
        DtuImageLoader.getImage(PLACEHOLDER_IMG_NAME,
                                PlaceholderModelXmlNode.class);
    /**
     * Cached after the first getIcon call that finds an image; later changes to img do not affect
     * it.
     */
    private ImageIcon iIcon =
        null;  // icon built lazily from img
    protected Project _project;

    public static final String NAMESPACE =
        "http://xmlns.oracle.com/placeholder";


    public PlaceholderModelXmlNode() {        
    }

    public String getDocumentRootElementName() {
         return "AppModule";
    }

    /**
     * Static, so one provider serves every node instance, subclasses included.
     */
    protected static SchemaGrammarProvider grammarProvider = null;
    

    protected String getDocumentNameSpace() {
         return NAMESPACE;
    }

    public GrammarProvider createGrammarProvider(JDevXmlContext context) {
        // Created on the first call only; if adding the schema throws GrammarException the
        // exception is ignored and the provider stays cached as it is, so later calls return it
        // without retrying.
        if (grammarProvider == null) {
            grammarProvider = new SchemaGrammarProvider();
            try {
                URL schemaUrl = SchemaFactory.getSchemaUrl(NAMESPACE);
                grammarProvider.addSchema(schemaUrl);
            } catch (GrammarException ex) {
            }
        }
        return grammarProvider;
    }

    protected MetadataProvider createMetadataProvider(JDevXmlContext context, boolean isSourceModel) {  

        // Looks up the provider registered under this namespace during add-in initialization.
        MetadataProvider base = MetadataRegistry.getInstance().getMetadataProvider(getDocumentNameSpace());
       
        return new GrammarMetadataProvider(base, context.getGrammarResolver());
    }

    public Icon getIcon() {
        if (iIcon != null) {
            return iIcon;
        }
        // With no image, the inherited icon is returned and nothing is cached, so each call checks
        // img again.
        if (img == null) {
            return super.getIcon();
        }
        iIcon = new ImageIcon(img);
        return iIcon;
    }
   
}
