/*
 * Creates the XML element for a new placeholder data type. It finds the application module from
 * the given node, builds a view with a unique default name in the module's package, and shows a
 * create dialog on it. On OK it renames the view, commits the dialog's data, adds a view usage to
 * the module, saves the view and its XML file node, and copies the usage's name and full view name
 * onto the element. With no module, a cancelled dialog or any exception, it returns null, and
 * exceptions are shown in an error dialog.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderConstants;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderObjectsFinder;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVOXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCreator;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.jbo.dt.objects.JboViewReference;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DataTypeCreator implements NodeCreator {
    protected Node _node;

    public DataTypeCreator() {
        super();
    }

    /**
     * Returns the same node it was given, now filled in, or null when nothing was created.
     */
    public Node createNode(XmlContext xmlContext, XmlKey xmlKey,
                           DomPosition domPosition, Node node) {
        PlaceholderObjectsFinder finder = new PlaceholderObjectsFinder(node);
        PlaceholderAppModule module = finder.getAppModule();
        if (module != null) {
            String packageName = module.getPackageName();
            Project project = module.getIdeProject();
            // The view starts with a unique default name in the module's package (the unique id
            // already carries the package prefix). The dialog edits this view in place.
            String viewName =
                PlaceHolderUtil.getUniqueAccesorId(PlaceholderConstants.DEFAULT_DATATYPE_NAME,
                                                   packageName, project);
            PlaceholderView view =
                PlaceHolderUtil.createPlaceHolderView(viewName,
                                                      packageName, project);
            CreateDataTypeEditor editor = new CreateDataTypeEditor(view);
            CreateDataTypePanel cdPanel =
                editor.findOrCreateEditPanel();

            try {
                // A false result means the dialog was cancelled, so nothing is saved.
                if (!editor.showEditorInDialog(Ide.getMainWindow(),
                                               Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE))) {
                    return null;
                }

                try {
                    // set the view name
                    view.setName(cdPanel.getDataTypeName());
                    cdPanel.setStaticList();

                    // The package is read again from the module so the view is saved under the
                    // module's current package.
                    packageName = module.getPackageName();
                    view.setPackageName(packageName);

                    JboViewReference viewRef =
                        PlaceHolderUtil.addViewUsage(module, view);
                    view.setContainer(module.getApplication());
                    PlaceholderModelXmlNode viewNode =
                        PlaceHolderUtil.createPlaceholderObjectNode(view.getXMLFileURL(),
                                                                    PlaceholderVOXmlNode.class);
                    viewNode.setProject(project);
                    // The dialog's attributes are already in the view (the attributes panel adds
                    // them), with their properties pushed by setStaticList above.
                    // The view object is saved before its file node.
                    view.saveObject(false, false);
                    viewNode.save();
                    // The node must be an Element, because initializeNode casts it.
                    initializeNode(node, viewRef);
                    return node;

                } catch (Exception e) {
                    e.printStackTrace();
                    PlaceHolderUtil.showErrorDialog(Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE), e.toString());
                    return null;
                }
            } catch (Exception e) {
                String title = Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE);
                String error = e.toString();
                PlaceHolderUtil.showErrorDialog(title, error,
                                                cdPanel.getTopLevelAncestor());
                return null;
            }
        }
        return null;
    }

    /**
     *  Sets the Name and ViewObjectName attributes of the element from the view reference.
     *  @param node  the element to initialize
     *  @param ref   the view reference
     */
    private void initializeNode(Node node, JboViewReference ref) {
        ((Element)node).setAttributeNS(null, "Name",
                                       ref.getName());
        ((Element)node).setAttributeNS(null, "ViewObjectName",
                                       ref.getReferencedObjectFullName());
    }
}
