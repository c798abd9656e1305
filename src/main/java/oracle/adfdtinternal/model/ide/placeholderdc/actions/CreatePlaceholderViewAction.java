/*
 * Builds a new placeholder view (data type) in the placeholder application module of a data
 * controls tree node. The user names it in a dialog, then it is registered and its new node is
 * selected in the tree. On an accessor node, the new view is seeded with a copy of the source
 * view's first attribute and added as a linked detail of that source. On any other node it gets
 * one default attribute and is added directly to the module. After a successful add, the data
 * control definition and the node's children are reloaded, because the node lookup reads the
 * refreshed children.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.actions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.AbstractAction;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.adfdtinternal.model.ide.controls.DataControlsTree;
import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.AccessorDefinitionNode;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.JSR227DataControlTreeNode;
import oracle.adfdtinternal.model.ide.dbpanel.DataBindingAddin;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderConstants;
import oracle.adfdtinternal.model.ide.placeholderdc.meta.PlaceholderDataControlDefinition;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewReference;
import oracle.adfdtinternal.model.ide.placeholderdc.ui.editors.CreateDataTypeEditor;
import oracle.adfdtinternal.model.ide.placeholderdc.ui.editors.CreateDataTypePanel;
import oracle.ide.Ide;

/**
 * The action to create new view object for the placeholder data-control.
 */
public class CreatePlaceholderViewAction extends AbstractAction implements PlaceholderConstants 
{
  /**
   * The node's data control is later cast to JUDTPlaceholderDataControl, so the node must come
   * from a placeholder data control.
   */
  public CreatePlaceholderViewAction(DefaultDataControlTreeNode node)
  {
    super(Res.getString(Res.CREATE_DATA_TYPE_ACTION));
    _node = node;
  }
  
  /**
   * The action ends silently when the node, data control, module or accessor's view reference is
   * missing. The inner catch reports failures while adding the view. The outer catch reports
   * failures from showing the dialog, with the panel's top-level window as the owner.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (_node == null) return;
    JUDTPlaceholderDataControl dataControl = (JUDTPlaceholderDataControl)_node.getDataControl();
    if (dataControl != null) {
      PlaceholderAppModule module = (PlaceholderAppModule) dataControl.getApplicationModule();
      if (module != null) {
        // The destination view exists before the dialog so the editor can show its seed attribute,
        // but it is added to the module only after the dialog returns true.
        PlaceholderView destinationView = PlaceHolderUtil.getUniqueView(module);
        PlaceholderViewAttr viewLinkAttr = null;
        PlaceholderViewReference sourceReference = null;
        PlaceholderView sourceView = null;
        if (_node instanceof AccessorDefinitionNode) {
          // The accessor node's text doubles as the view reference name in the module.
          sourceReference = (PlaceholderViewReference) module.findViewReferenceByName(_node.getNodeText());
          if (sourceReference == null) {
            return;
          }
          sourceView = sourceReference.getViewWithSubstitutions(true);
          // Holds the source view's first attribute, not the copy. The copy in the new view has
          // the same name, which is what the findAttributeByName lookup below relies on.
          viewLinkAttr = addFirstAttributeToNewView(destinationView,sourceView);
          // A source view without attributes has nothing to link the new view to.
          if (viewLinkAttr == null) {
            PlaceHolderUtil.showErrorDialog(Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE),
                                            Res.format(Res.NO_VIEW_LINK_ATTRIBUTE, sourceView.getName()));
            return;
          }
        }
        else {  
          // Non-accessor case: the single seed attribute gets a name made unique within the view
          // from DEFAULT_ATTRIBUTE_NAME, and -1 is the same insert index used for the copied link
          // attribute.
          String attrName = destinationView.getUniqueChildName(DEFAULT_ATTRIBUTE_NAME);
          ArrayList attrs = destinationView.getExtendedAttributesList(false);
          PlaceholderViewAttr newAttr = (PlaceholderViewAttr)PlaceHolderUtil.createNewAttribute(destinationView,attrName, DEFAULT_ATTR_NAME, DEFAULT_ATTR_TYPE, attrs);
          PlaceHolderUtil.addAttribute(destinationView, newAttr, newAttr.getOwningUsage(), -1,attrs);
        }
        // The parent module is set before the editor is built, so the editor works on a view that
        // already knows its module.
        destinationView.setParentApp(module);
        CreateDataTypeEditor editor = new CreateDataTypeEditor(destinationView);
        // The panel is fetched before the dialog opens because its data type name is read after
        // the dialog closes, and its window is used in the outer catch.
        CreateDataTypePanel cdPanel = editor.findOrCreateEditPanel();
        try {
          // Nothing is added unless the dialog returns true.
          if (editor.showEditorInDialog(Ide.getMainWindow(),Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE))) {
            try {
              String newNodeText = null;
              if (_node instanceof AccessorDefinitionNode) {
                // The two one-element lists pair the source attribute with its same-named copy in
                // the new view, giving the view link one source and one destination attribute.
                ArrayList leftAttrs = new ArrayList(); leftAttrs.add(viewLinkAttr);
                ArrayList rightAttrs = new ArrayList(); rightAttrs.add(destinationView.findAttributeByName(viewLinkAttr.getName()));
                String destViewName = cdPanel.getDataTypeName();
                destinationView.setName(destViewName);
                String packageName = module.getPackageName();
                destinationView.setPackageName(packageName);
                cdPanel.setStaticList();
                // The returned text names the new tree node; null means there is nothing to
                // refresh or select.
                newNodeText = PlaceHolderUtil.addNewViewWithVLinAppModule(sourceView,destinationView,leftAttrs,rightAttrs,module,sourceReference,cdPanel.getDataTypeName());
              }
              else {
                String viewName = cdPanel.getDataTypeName();
                destinationView.setName(viewName);
                String packageName = module.getPackageName();
                destinationView.setPackageName(packageName);
                cdPanel.setStaticList();
                newNodeText = PlaceHolderUtil.addNewViewinAppModule(destinationView,viewName,module);
              }
                
              // reloadStructure runs before loadChildNodes so the reloaded children include the
              // new view's node.
              if (newNodeText != null) {
                ((PlaceholderDataControlDefinition)dataControl.getDataControlDefinition()).reloadStructure();
                _node.loadChildNodes();
                // On a data control node the new view appears as a direct child, so it can be
                // selected at once.
                if (_node instanceof JSR227DataControlTreeNode) {
                  ((JSR227DataControlTreeNode)_node).propertyChange(null);
                  selectChildNode(newNodeText,_node);
                }
                else if (_node instanceof AccessorDefinitionNode) {
                  AccessorDefinitionNode accNode = (AccessorDefinitionNode) _node;
                  ArrayList<String> nodeNames = new ArrayList<String>();
                  // Example: invoked on accessor B under accessor A under data control D.
                  // nodeNames becomes [B, A] and D is returned. The walk below then finds A, then
                  // B, and selects the new node under B.
                  JSR227DataControlTreeNode jsrDCnode = handleAccessorNode(accNode,nodeNames);
                  if (jsrDCnode != null) {
                    jsrDCnode.propertyChange(null);
                    selectNewNodeAmongChilds(newNodeText,jsrDCnode,nodeNames);
                  }
                }
              }
            }
            catch(Exception exec) {
                exec.printStackTrace();
                PlaceHolderUtil.showErrorDialog(Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE),
                                                exec.toString());
            }
          }
        }
        catch (Exception execp) {
          String title = Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE);
          String error = execp.toString();
          PlaceHolderUtil.showErrorDialog(title,error,cdPanel.getTopLevelAncestor());
        }
      }
    }
  }
  
  /**
   *  Select the new added view in the Acccesor Node (Service Method or Collection) of the
   *  new PlaceholderViewLink Accessor or simple SerivceMethod.
   *
   *  newNodeName - the name of the new view
   *  parentNode - the custom parent node under which not directly but indirectly the new view
   *          should be selected.
   *  pathNames - the path to an accessor/service methode in case new PlaceholderViewLink Accessor 
   *          has been added via Service Methode. All Levels missing in the TreeNodeHierachy
   *          should be expanded and the accessor itself selected if exists.
   */
   
  private void selectNewNodeAmongChilds(String newNodeName,DefaultDataControlTreeNode parentNode,ArrayList<String>pathNames) {
    // A null path means the new node is a direct child of parentNode.
    if (pathNames == null) {
      selectChildNode(newNodeName,parentNode);
    }
    else {
      int pathSize = pathNames.size();
      DefaultDataControlTreeNode childNode = null;
      DefaultDataControlTreeNode tempNode = parentNode;
      // The list runs from the innermost accessor outward, so it is read backwards to descend from
      // the data control node. If a name is not found, every later lookup gets null and nothing is
      // selected.
      for (int i = pathSize-1;i>= 0;i--) {
        childNode = findChildNode(pathNames.get(i),tempNode);
        tempNode = childNode;
      }
      selectChildNode(newNodeName,childNode);
    }
  }
  
  /**
   * Get the highest existing TreeNodeHierachy Node as Tree Path directly under the TreeRoot
   * of the data control tree. Already existing Accessors are tracked with the String List.
   */
   
   private JSR227DataControlTreeNode handleAccessorNode(AccessorDefinitionNode accNode,ArrayList<String>nodeNames) {
     // Recursion climbs through nested accessor nodes until it reaches a
     // JSR227DataControlTreeNode. Any other kind of parent yields null, and the caller then skips
     // selection.
     if (accNode == null || nodeNames == null) return null;
     TreeNode parent = accNode.getParent();
     String accessorNodeText = accNode.getNodeText();
     // Each node's text is added before its parent's, which puts the innermost name at index 0.
     nodeNames.add(accessorNodeText);
     if (parent instanceof JSR227DataControlTreeNode) {
       return (JSR227DataControlTreeNode) parent;
     }
     else {
       if (parent instanceof AccessorDefinitionNode)
         return handleAccessorNode((AccessorDefinitionNode)parent,nodeNames);
       else return null; // never should go here
     }
   }
   
  
  /**
   * Children are loaded first so that unexpanded nodes can be searched. The first child whose text
   * equals nodeText wins, and children that are not DefaultDataControlTreeNode are skipped.
   */
  private DefaultDataControlTreeNode findChildNode(String nodeText,DefaultDataControlTreeNode parentNode) {
    if (parentNode == null || nodeText == null) return null;
    parentNode.loadChildNodes();
    Enumeration e = parentNode.children();
    while(e.hasMoreElements()) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
      if (node instanceof DefaultDataControlTreeNode) {
        DefaultDataControlTreeNode tNode = (DefaultDataControlTreeNode)node;
        if (tNode.getNodeText().equals(nodeText))
          return tNode;
      }
    }
    return null;
  }
  
  /**
   * The path is scrolled into view before it is selected, so the selected node is also visible.
   */
  private void selectChildNode(String newNodeText,DefaultDataControlTreeNode parentNode) {
    DefaultDataControlTreeNode tNode = findChildNode(newNodeText,parentNode);
    if (tNode == null) return;
    
    DataControlsTree tree = 
        DataBindingAddin.getInstance().getDbPanel().getDataControlsTree();
    if (tree != null) {
      TreePath tp = new TreePath(tNode.getPath());
      tree.scrollPathToVisible(tp);
      tree.setSelectionPath(tp);
    }
  }
  
  /**
   * The copy keeps the source attribute's name and type and is marked not deletable, so the link
   * attribute cannot be removed in the editor. It returns the source attribute, not the copy, or
   * null when the source view has no attributes.
   */
  private PlaceholderViewAttr addFirstAttributeToNewView(PlaceholderView newView,PlaceholderView currentView) {
    ArrayList attributeList = currentView.getAttributesList();
    if (attributeList != null && attributeList.size() >= 1 ) {
      PlaceholderViewAttr attr = (PlaceholderViewAttr) attributeList.get(0);
      ArrayList attrs = newView.getExtendedAttributesList(false);
      PlaceholderViewAttr newAttr  = (PlaceholderViewAttr)PlaceHolderUtil.createNewAttribute(newView,attr.getName(),DEFAULT_ATTR_NAME,attr.getType(),attrs);
      newAttr.setCanDelete(false);
      PlaceHolderUtil.addAttribute(newView, newAttr, newAttr.getOwningUsage(), -1,attrs);
      return attr;
    }
    else return null;
  }
  
  private DefaultDataControlTreeNode _node;
}
