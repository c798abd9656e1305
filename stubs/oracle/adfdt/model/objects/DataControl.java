/* Stand-in for the IDE's oracle.adfdt.model.objects.DataControl: a data control of DataBindings.cpx; its properties are the attributes of its element there. */
package oracle.adfdt.model.objects;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.adfdt.transaction.TransactionManager;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

public class DataControl {
    private static final String XMLNS = "http://www.w3.org/2000/xmlns/";

    private Element element;
    private TransactionManager transactionManager;
    private Configuration configuration;
    private Project defProject;

    public String getNameSpaceUrl() {
        return "http://xmlns.oracle.com/adfm/datacontrol";
    }

    public String getXMLElementTag() {
        return "DataControl";
    }

    /** Adopts the element: from now on the control's properties are its attributes. */
    public void initializeFromElement(TransactionManager tm, Element element) {
        this.transactionManager = tm;
        this.element = element;
    }

    /** Refuses an empty id and an id another control of the same configuration already has. */
    public void setId(String id) throws PropertyVetoException {
        PropertyChangeEvent evt = new PropertyChangeEvent(this, "id", getId(), id);
        if (id == null || id.trim().length() == 0) {
            throw new PropertyVetoException("A data control id must not be empty", evt);
        }
        DataControl other = configuration == null ? null : configuration.findDataControl(id);
        if (other != null && other != this) {
            throw new PropertyVetoException("A data control with id " + id + " already exists", evt);
        }
        setAttribute("id", id);
    }

    public String getId() {
        return getAttribute("id");
    }

    /** Writes the control's namespace onto its element. */
    public void saveNameSpace() {
        element().setAttributeNS(XMLNS, "xmlns", getNameSpaceUrl());
    }

    public void setSupportsTransactions(boolean b) {
        setAttribute("SupportsTransactions", String.valueOf(b));
    }

    public void setSupportsFindmode(boolean b) {
        setAttribute("SupportsFindMode", String.valueOf(b));
    }

    public void setSupportsRangeSize(boolean b) {
        setAttribute("SupportsRangesize", String.valueOf(b));
    }

    public void setSupportsResetState(boolean b) {
        setAttribute("SupportsResetState", String.valueOf(b));
    }

    public void setSupportsSortCollection(boolean b) {
        setAttribute("SupportsSortCollection", String.valueOf(b));
    }

    public void setConfigurationParent(Configuration configuration) {
        this.configuration = configuration;
    }

    public String getFactoryClass() {
        return getAttribute("FactoryClass");
    }

    public void setFactoryClass(String factoryClass) {
        setAttribute("FactoryClass", factoryClass);
    }

    /** The definition (for a placeholder control the app module's full name); read by getDefinitionClass. */
    public void setDefinitionXML(String definition) {
        setAttribute("Definition", definition);
    }

    public void setPackageName(String packageName) {
        setAttribute("Package", packageName);
    }

    /** Drops the parameter elements kept under the control's element. */
    public void clearParameters() {
        Element el = element();
        while (el.getFirstChild() != null) {
            el.removeChild(el.getFirstChild());
        }
    }

    public void setDefProject(Project project) {
        this.defProject = project;
    }

    public void setAttribute(String name, String value) {
        if (value == null) {
            element().removeAttribute(name);
        } else {
            element().setAttribute(name, value);
        }
    }

    public String getAttribute(String name) {
        Element el = element();
        return el.hasAttribute(name) ? el.getAttribute(name) : null;
    }

    public boolean hasAttribute(String name) {
        return element().hasAttribute(name);
    }

    /** The control's element; one in a scratch document until a configuration gives it its own. */
    Element element() {
        if (element == null) {
            try {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setNamespaceAware(true);
                element = f.newDocumentBuilder().newDocument().createElementNS(getNameSpaceUrl(), getXMLElementTag());
            } catch (ParserConfigurationException e) {
                throw new IllegalStateException(e);
            }
        }
        return element;
    }

    Project defProject() {
        return defProject;
    }
}
