/*
 * Starting from a selected DOM node, finds the enclosing root element of a placeholder model XML
 * file open in the IDE, and can load an application module from that file. The constructor runs
 * init, which reads the current IDE context node, looks up its factory node and, when that node is
 * a PlaceholderModelXmlNode, records the file URL and root element name. getAppModule depends on
 * that state: it returns a module only when the root element is "AppModule", deriving the package
 * from the file's path relative to the project source. The static getContext reads the IDE context
 * either directly or by waiting for another thread.
 */
package oracle.adfdtinternal.model.ide.placeholderdc;

import java.net.URL;

import javax.swing.SwingUtilities;

import oracle.adfdt.model.objects.ModelServices;
import oracle.adfdtinternal.model.ide.objects.bindpanels.BindPanelUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jbo.dt.objects.JboNamedObject;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PlaceholderObjectsFinder
{

    /**
     * Set first to the model node's element, then replaced by the nearest ancestor of the selected
     * node whose name matches the document root; stays null when the context node is not a
     * placeholder model node.
     */
    private Node rootNode;

    /**
     * Root element name of the model document; null when no placeholder node was found, which
     * makes getAppModule return null.
     */
    private String rootObjectType = null;

    private URL rootNodeURL = null;


    //-------------------------------- methods -------------------------------------

    public PlaceholderObjectsFinder(Node selectedNode)
    {
        super();
        init(selectedNode);
    }

    /**
     * Reads the IDE context through getContext, so off the event dispatch thread this call blocks
     * until the context is collected.
     */
    private void init(Node node)
    {
        oracle.ide.model.Node factNode = null;
        oracle.ide.model.Node ctxNode = this.getContext().getNode();
        PlaceholderModelXmlNode xmlNode = null;
        if (ctxNode != null)
        {
            rootNodeURL = ctxNode.getURL();
            factNode = NodeFactory.find(rootNodeURL);
        }
        if (factNode instanceof PlaceholderModelXmlNode)
        {
            xmlNode = (PlaceholderModelXmlNode)factNode;
            xmlNode.setProject(Ide.getActiveProject());
            rootNode = xmlNode.getElement();
        }
        if (xmlNode != null)
        {
            Node tempNode = node;
            String tempElementName = node.getNodeName();
            rootObjectType = xmlNode.getDocumentRootElementName();
            // Climbs parent links until a node's name equals the root element name; when the
            // selected node is itself the root, the loop body never runs.
            for (;!tempElementName.equals(rootObjectType);)
            {
                tempNode = tempNode.getParentNode();
                if (tempNode == null)
                {
                    break;
                }
                tempElementName = tempNode.getNodeName();
            }
            // If the top of the tree was reached without a match, tempNode is null and rootNode
            // keeps the model node's element.
            if ((tempNode != null) && tempNode.getNodeName().equals(rootObjectType))
            {
                rootNode = tempNode;
            }
        }
    }


    /**
     * Returns the value of the node's name attribute, or null when the node or the attribute is
     * absent.
     */
    private String getNodeName(Node node)
    {
        if (node == null)
        {
            return null;
        }
        NamedNodeMap nodeMap = node.getAttributes();
        Node objectNameNode = nodeMap.getNamedItem(JboNamedObject.PNAME_name);
        String objectName = null;
        if (objectNameNode != null)
        {
            objectName = objectNameNode.getNodeValue();
        }
        return objectName;
    }


    public PlaceholderAppModule getAppModule()
    {
        PlaceholderAppModule appModule =
            null;
        if (!PlaceHolderUtil.isEmptyString(rootObjectType) && rootObjectType.equals("AppModule"))
        {
            String appModuleName = getNodeName(rootNode);
            if (appModuleName == null)
            {
                return null;
            }
            String packageName = null;
            Project project = Ide.getActiveProject();
            // Example: "/model/hr/EmpAM.xml" becomes ".model.hr.EmpAM.xml", then
            // "model.hr.EmpAM.xml"; ".EmpAM.xml" is found at index 8, so the package is
            // "model.hr". A file directly under the source root gives no match, and the package
            // stays null.
            String relativePath =
                BindPanelUtil.getPathRelativeToSource(project, rootNodeURL.getPath());

            if (relativePath != null)
            {
                relativePath = relativePath.replaceAll("/", ".");
                if (relativePath.indexOf(".") == 0)
                {
                    relativePath = relativePath.substring(1);
                }
                int indexOfDot = relativePath.lastIndexOf("." + appModuleName + ".xml");
                if (indexOfDot > 0)
                {
                    packageName = relativePath.substring(0, indexOfDot);
                }
            }
            // Qualifies the module name with the package when one was derived, for example
            // "model.hr.EmpAM".
            appModule =
                    PlaceHolderUtil.createAppModule(packageName == null ? appModuleName
                                                    : packageName + "." + appModuleName, packageName,
                                                 project);
            // Any failure while setting the source path or loading is printed, and the module is
            // still returned.
            try
            {
                appModule.setSourcePathURL(PlaceHolderUtil.getProjectSourcePath(project));
                appModule.loadFromXMLFile();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return appModule;
    }


    public Node getRootNode()
    {
        return rootNode;
    }

    /**
     * On the event dispatch thread the context is read from the last active view; otherwise a
     * helper is run through ModelServices.invokeAndWaitThread, and its context is read once that
     * call returns.
     */
    public static final Context getContext()
    {
        Context ctx = null;

        if (SwingUtilities.isEventDispatchThread())
        {
            ctx = Ide.getMainWindow().getLastActiveView().getContext();
        }
        else
        {
            CollectIdeContextFromViewThread ctxThread = new CollectIdeContextFromViewThread();
            ModelServices.invokeAndWaitThread(ctxThread);
            ctx = ctxThread.getContext();
        }

        return ctx;
    }

}
