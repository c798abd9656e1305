/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode: an XML file node holding the file's DOM
   (parsed from its URL on first use, parsed again when the file changed on disk and the DOM did not); save() writes the DOM
   back only when it was changed (by the XML view), then registers the node with its project. */
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.Icon;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adfdt.model.schema.SchemaFactory;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.events.EventTarget;
import org.xml.sax.helpers.DefaultHandler;

public class BaseXmlNode extends Node {
    private Project project;
    private Document document;
    private String parsedStamp;     // file size and time when parsed or written
    private volatile boolean changed;

    public void setProject(Project project) {
        this.project = project;
    }

    /** The document's root element, or null when the file is missing or not well-formed XML. */
    public synchronized Element getElement() {
        File file = file();
        if (document == null || (!changed && file != null && !stamp(file).equals(parsedStamp))) {
            document = null;
            parse();
        }
        return document == null ? null : document.getDocumentElement();
    }

    /** Writes the DOM back to its URL when it was changed since it was read, then registers the node with its project. */
    public void save() throws Exception {
        synchronized (this) {
            if (document != null && changed) {
                write();
            }
        }
        super.save();
    }

    /** Writes the DOM to the node's file (UTF-8, with an XML declaration). */
    public synchronized void write() throws Exception {
        File file = file();
        if (file == null || document == null) {
            throw new IllegalStateException("no file or no document to write: " + getURL());
        }
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n".getBytes(StandardCharsets.UTF_8));
            t.transform(new DOMSource(document), new StreamResult(out));
        }
        changed = false;
        parsedStamp = stamp(file);
    }

    public Icon getIcon() {
        return super.getIcon();
    }

    /** Hook: the root element's local name (the parsed file's, by default). */
    public String getDocumentRootElementName() {
        Element root = getElement();
        return root == null ? null : root.getLocalName();
    }

    /** Hook: the document's namespace (the parsed root's, by default). */
    protected String getDocumentNameSpace() {
        Element root = getElement();
        return root == null ? null : root.getNamespaceURI();
    }

    /** Hook: the grammar of the document (by default the schema SchemaFactory gives for its namespace), or null. */
    public GrammarProvider createGrammarProvider(JDevXmlContext context) {
        URL schema = SchemaFactory.getSchemaUrl(getDocumentNameSpace());
        if (schema == null) {
            return null;
        }
        SchemaGrammarProvider grammar = new SchemaGrammarProvider();
        try {
            grammar.addSchema(schema);
        } catch (GrammarException ex) {
            return null;
        }
        return grammar;
    }

    /** Hook: the metadata of the document (by default the provider registered for its namespace). */
    protected MetadataProvider createMetadataProvider(JDevXmlContext context, boolean isSourceModel) {
        return MetadataRegistry.getInstance().getMetadataProvider(getDocumentNameSpace());
    }

    private void parse() {
        URL url = getURL();
        if (url == null) {
            return;
        }
        File file = file();
        if (file != null && !file.isFile()) {
            return;
        }
        try (InputStream in = url.openStream()) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setNamespaceAware(true);
            DocumentBuilder builder = dbf.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());   // no error printing: a bad file just has no DOM
            Document doc = builder.parse(in, url.toExternalForm());
            parsedStamp = file == null ? "" : stamp(file);
            changed = false;
            if (doc instanceof EventTarget) {  // any later change of the DOM marks it changed
                ((EventTarget) doc).addEventListener("DOMSubtreeModified", e -> changed = true, false);
            }
            document = doc;
        } catch (Exception ex) {
            document = null;   // missing or not well-formed: no DOM
        }
    }

    private File file() {
        URL url = getURL();
        if (url == null || !"file".equals(url.getProtocol())) {
            return null;
        }
        try {
            return new File(url.toURI());
        } catch (Exception ex) {
            return new File(url.getPath());
        }
    }

    private static String stamp(File file) {
        return file.length() + "@" + file.lastModified();
    }
}
