/* Stand-in for the IDE's XML editor view: shows an opened file's text, what its grammar says of it, its elements, and for the
   selected element an "Insert <child>" button per child its metadata gives a node creator for. */
package oracle.bali.xml.gui.jdev;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.util.NodeCreator;
import oracle.ide.Ide;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class XmlEditorView extends JPanel {
    private final JLabel title = new JLabel(" ");
    private final JTextArea text = new JTextArea();
    private final JLabel validity = new JLabel(" ");
    private final DefaultTreeModel treeModel = new DefaultTreeModel(null);
    private final JTree tree = new JTree(treeModel);
    private final JPanel insertBar = new JPanel(new FlowLayout(FlowLayout.LEFT));

    private oracle.ide.model.Node node;
    private JDevXmlContext context;
    private GrammarProvider grammar;
    private MetadataProvider metadata;

    public XmlEditorView() {
        super(new BorderLayout());
        setName("xmlEditorView");
        text.setName("xmlText");
        text.setEditable(false);
        validity.setName("validity");
        tree.setName("elementTree");
        insertBar.setName("insertBar");
        tree.addTreeSelectionListener(e -> showInsertButtons());
        JPanel south = new JPanel(new BorderLayout());
        south.add(validity, BorderLayout.NORTH);
        south.add(insertBar, BorderLayout.CENTER);
        add(title, BorderLayout.NORTH);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), new JScrollPane(text));
        split.setDividerLocation(220);   // the element tree stays readable while it is empty
        add(split, BorderLayout.CENTER);
        add(south, BorderLayout.SOUTH);
    }

    /** Opens node: an XML file node registered with the XML editor gets its grammar and metadata. */
    public void open(oracle.ide.model.Node node) {
        this.node = node;
        context = null;
        grammar = null;
        metadata = null;
        Ide.setLastOpenedNode(node);
        URL url = node == null ? null : node.getURL();
        if (node instanceof BaseXmlNode && url != null && XMLEditorAddin.isRegistered(node.getClass(), url.getPath())) {
            BaseXmlNode xml = (BaseXmlNode) node;
            context = new JDevXmlContext(node);
            grammar = xml.createGrammarProvider(context);
            context.setGrammarProvider(grammar);
            metadata = createMetadataProvider(xml, context);
        }
        Ide.onEdt(() -> refresh(null));
    }

    /**
     * Creates a localName child of parent through the node creator the metadata gives; when the creator returns the node,
     * appends it to parent, saves the file and returns it; returns null when the creator gives nothing.
     */
    public org.w3c.dom.Node insertChild(Element parent, String localName) {
        if (!(node instanceof BaseXmlNode) || metadata == null) {
            throw new IllegalStateException("no XML file is open in the XML view");
        }
        String ns = parent.getNamespaceURI();
        XmlKey key = new XmlKey(ns, localName);
        NodeCreator creator = metadata.getNodeCreator(key);
        if (creator == null) {
            throw new IllegalArgumentException("no node creator for " + key);
        }
        String prefix = parent.getPrefix();
        Element created = parent.getOwnerDocument().createElementNS(ns, prefix == null ? localName : prefix + ":" + localName);
        DomPosition position = new DomPosition(parent, null);
        org.w3c.dom.Node result = creator.createNode(context, key, position, created);
        if (result == null) {
            return null;
        }
        BaseXmlNode xml = (BaseXmlNode) node;
        Element root = xml.getElement();     // the file may have been read again meanwhile
        Element target = root == null ? null : sameElement(parent, root);
        if (target == null) {
            throw new IllegalStateException("element " + parent.getLocalName() + " is no longer in " + node.getURL());
        }
        Document doc = target.getOwnerDocument();
        if (result.getOwnerDocument() != doc) {
            result = doc.importNode(result, true);
        }
        insert(target, result, target == parent ? position.getNextSibling() : null);
        try {
            xml.save();
        } catch (Exception ex) {
            throw new IllegalStateException("cannot save " + node.getURL() + ": " + ex, ex);
        }
        Element select = result instanceof Element ? (Element) result : target;
        Ide.onEdt(() -> refresh(select));
        return result;
    }

    /** Inserts child before next (at the end: before the closing indentation, indented like the last child). */
    private static void insert(Element parent, org.w3c.dom.Node child, org.w3c.dom.Node next) {
        org.w3c.dom.Node last = parent.getLastChild();
        if (next == null && last instanceof Text && last.getNodeValue().isBlank()) {
            org.w3c.dom.Node indent = last.getPreviousSibling() == null ? null : last.getPreviousSibling().getPreviousSibling();
            parent.insertBefore(indent instanceof Text && indent.getNodeValue().isBlank()
                                ? indent.cloneNode(false) : last.cloneNode(false), last);
            next = last;
        }
        parent.insertBefore(child, next);
    }

    private void refresh(Element select) {
        title.setText(node == null ? " " : String.valueOf(node));
        String source = read(node == null ? null : node.getURL());
        text.setText(source);
        text.setCaretPosition(0);
        Element root = node instanceof BaseXmlNode ? ((BaseXmlNode) node).getElement() : null;
        validity.setText(describe(root, source));
        DefaultMutableTreeNode top = root == null ? null : build(root);
        treeModel.setRoot(top);
        if (top != null) {
            DefaultMutableTreeNode chosen = top;
            for (java.util.Enumeration<?> e = top.depthFirstEnumeration(); e.hasMoreElements();) {
                DefaultMutableTreeNode t = (DefaultMutableTreeNode) e.nextElement();
                if (((Item) t.getUserObject()).element == select) {
                    chosen = t;
                }
            }
            TreePath path = new TreePath(chosen.getPath());
            tree.setSelectionPath(path);
            tree.scrollPathToVisible(path);
        }
        showInsertButtons();
    }

    /** What the grammar says of the document: "valid", or the first error. */
    private String describe(Element root, String source) {
        if (node == null) {
            return " ";
        }
        if (context == null) {
            return "not opened as an XML file: no grammar";
        }
        if (root == null) {
            if (source.isEmpty()) {
                return "file not found: " + node.getURL();
            }
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setNamespaceAware(true);
                DocumentBuilder builder = dbf.newDocumentBuilder();
                builder.setErrorHandler(new DefaultHandler());
                builder.parse(new InputSource(new StringReader(source)));
            } catch (Exception ex) {
                return "not well-formed: " + ex.getMessage();
            }
            return "not readable: " + node.getURL();
        }
        if (grammar == null) {
            return "no grammar";
        }
        String error = grammar.validate(root.getOwnerDocument());
        return error == null ? "valid" : error;
    }

    private void showInsertButtons() {
        insertBar.removeAll();
        TreePath path = tree.getSelectionPath();
        if (path != null && metadata != null) {
            Element parent = ((Item) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject()).element;
            for (XmlKey key : metadata.getCreatableChildren(parent)) {
                String name = key.getLocalName();
                JButton b = new JButton("Insert " + name);
                b.setName("insert_" + name);
                b.addActionListener(e -> {
                    try {
                        insertChild(parent, name);
                    } catch (RuntimeException ex) {
                        validity.setText("insert failed: " + ex.getMessage());
                    }
                });
                insertBar.add(b);
            }
        }
        insertBar.revalidate();
        insertBar.repaint();
    }

    private static DefaultMutableTreeNode build(Element e) {
        DefaultMutableTreeNode t = new DefaultMutableTreeNode(new Item(e));
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) {
                t.add(build((Element) c));
            }
        }
        return t;
    }

    /** The element of root's document at the place e has in its own document, or null. */
    private static Element sameElement(Element e, Element root) {
        if (e.getOwnerDocument() == root.getOwnerDocument()) {
            return e;
        }
        List<Integer> path = new ArrayList<>();
        for (org.w3c.dom.Node n = e; n.getParentNode() instanceof Element; n = n.getParentNode()) {
            int i = 0;
            for (org.w3c.dom.Node s = n.getPreviousSibling(); s != null; s = s.getPreviousSibling()) {
                i++;
            }
            path.add(0, i);
        }
        org.w3c.dom.Node n = root;
        for (int i : path) {
            n = n == null ? null : n.getChildNodes().item(i);
        }
        return n instanceof Element && e.getLocalName().equals(n.getLocalName()) ? (Element) n : null;
    }

    private static MetadataProvider createMetadataProvider(BaseXmlNode xml, JDevXmlContext ctx) {
        try {   // a protected hook of the node: called reflectively so that its override runs
            Method m = BaseXmlNode.class.getDeclaredMethod("createMetadataProvider", JDevXmlContext.class, boolean.class);
            m.setAccessible(true);
            return (MetadataProvider) m.invoke(xml, ctx, false);
        } catch (InvocationTargetException ex) {
            throw new IllegalStateException("metadata of " + xml.getURL() + ": " + ex.getCause(), ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static String read(URL url) {
        if (url == null) {
            return "";
        }
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            return "";
        }
    }

    /** A tree entry: the element's local name and its Name attribute. */
    private static final class Item {
        final Element element;

        Item(Element element) {
            this.element = element;
        }

        @Override
        public String toString() {
            String name = element.getAttribute("Name");
            return element.getLocalName() + (name.isEmpty() ? "" : " " + name);
        }
    }
}
