/* Stand-in for the IDE's oracle.adfdt.model.objects.Configuration: the DOM of <src>/DataBindings.cpx, one child element per data control; written when a data control is added. */
package oracle.adfdt.model.objects;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdtinternal.model.ide.datacontrols.JUDTBC4JDataControl;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Configuration {
    private static final String NAMESPACE = "http://xmlns.oracle.com/adfm/configuration";
    private static final String ROOT = "DataControlConfigs";

    private final URL createdFrom;
    private final Document document;
    private final TransactionManager transactionManager = new TransactionManager();
    private final List<DataControl> controls = new ArrayList<>();

    /** Reads the file when it exists, else starts an empty configuration for it (written on the first add). */
    public Configuration(URL createdFrom) {
        this.createdFrom = createdFrom;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            File file = file();
            if (file.isFile()) {
                document = f.newDocumentBuilder().parse(file);
                dropBlankText(document.getDocumentElement());
            } else {
                document = f.newDocumentBuilder().newDocument();
                Element root = document.createElementNS(NAMESPACE, ROOT);
                root.setAttribute("id", "DataBindings");
                document.appendChild(root);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + createdFrom + ": " + e.getMessage(), e);
        }
    }

    public URL getCreatedFrom() {
        return createdFrom;
    }

    public Document getDocument() {
        return document;
    }

    public TransactionManager getTransactionManager() {
        return transactionManager;
    }

    public synchronized DataControl findDataControl(String id) {
        for (DataControl dc : controls) {
            if (id != null && id.equals(dc.getId())) {
                return dc;
            }
        }
        return null;
    }

    /** A control already held that is this one, has its id, or has the same definition. */
    public synchronized DataControl findSimilarDataControl(DataControl control) {
        for (DataControl dc : controls) {
            if (dc == control || (dc.getId() != null && dc.getId().equals(control.getId()))) {
                return dc;
            }
            if (dc instanceof JUDTBC4JDataControl && ((JUDTBC4JDataControl) dc).isSameDefinition(control)) {
                return dc;
            }
        }
        return null;
    }

    /**
     * Holds the control. A control whose element is not yet in the document is appended to it, the
     * file is written, and the control configures the project it is defined in
     * (configureClientProject). A control whose element is already there (read from the file) is
     * only adopted.
     */
    public void addDataControl(DataControl control) {
        boolean added;
        synchronized (this) {
            Element root = document.getDocumentElement();
            Element el = control.element();
            added = el.getParentNode() != root;
            if (added) {
                if (el.getOwnerDocument() != document) {
                    el = (Element) document.importNode(el, true);
                    control.initializeFromElement(transactionManager, el);
                }
                root.appendChild(el);
            }
            for (int i = controls.size() - 1; i >= 0; i--) {
                if (controls.get(i) != control && controls.get(i).element() == el) {
                    controls.remove(i); // an older object for the same element
                }
            }
            if (!controls.contains(control)) {
                controls.add(control);
            }
            if (added) {
                save();
            }
        }
        if (added && control instanceof JUDTBC4JDataControl) {
            Project project = control.defProject() != null ? control.defProject() : Ide.getActiveProject();
            ((JUDTBC4JDataControl) control).configureClientProject(new Context(project, null), project);
        }
    }

    private void save() {
        try {
            File file = file();
            file.getParentFile().mkdirs();
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            t.transform(new DOMSource(document), new StreamResult(file));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + createdFrom + ": " + e.getMessage(), e);
        }
    }

    private File file() throws URISyntaxException {
        return new File(createdFrom.toURI());
    }

    private static void dropBlankText(Node node) {
        Node child = node.getFirstChild();
        while (child != null) {
            Node next = child.getNextSibling();
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty()) {
                node.removeChild(child);
            } else {
                dropBlankText(child);
            }
            child = next;
        }
    }
}
