/*
 * Opens the edit dialog for the placeholder view behind a tree node and saves the view when the
 * dialog returns true. Before the dialog it snapshots the module's view link usage list and marks
 * destination view-link attributes as not deletable. When the dialog returns false and the view
 * reports that its parent module should be saved, the usages are restored from the snapshot.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.actions;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;

import oracle.adfdtinternal.model.ide.controls.treemodel.DefaultDataControlTreeNode;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewReference;
import oracle.adfdtinternal.model.ide.placeholderdc.ui.editors.CreateDataTypePanel;
import oracle.adfdtinternal.model.ide.placeholderdc.ui.editors.EditDataTypeEditor;
import oracle.ide.Ide;

public class EditPlaceholderViewAction extends AbstractAction
{
  
  public EditPlaceholderViewAction(DefaultDataControlTreeNode node)
  {
    super(Res.getString(Res.EDIT_DATA_TYPE_ACTION));
    _node = node;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (_node == null) return;
    JUDTPlaceholderDataControl dataControl = (JUDTPlaceholderDataControl)_node.getDataControl();
    if (dataControl != null) {
      PlaceholderAppModule module = (PlaceholderAppModule) dataControl.getApplicationModule();
      if (module != null) {
        // The snapshot is taken before the editor can change the usages; ArrayList.clone copies
        // the list, not the usage objects in it.
        ArrayList origViewLinkUsages = (ArrayList) module.getViewLinkUsageList().clone();
        // The node's text is looked up as a view reference name; an unknown name ends the action
        // with no message.
        PlaceholderViewReference reference = (PlaceholderViewReference) module.findViewReferenceByName(_node.getNodeText());
        if (reference == null) {
            return;
        }
        
        PlaceholderView view = reference.getViewWithSubstitutions(true);
        view.setParentApp(module);
        // The flags are set before the editor is created so the dialog knows which attributes may
        // be removed.
        setCanDeleteForViewAttrs(view);
        EditDataTypeEditor editor = new EditDataTypeEditor(view);
        CreateDataTypePanel cdPanel = editor.findOrCreateEditPanel();
        try {
          String title = Res.format(Res.EDIT_PH_DATATYPE_PANEL_TITLE,view.getName());
          if (editor.showEditorInDialog(Ide.getMainWindow(),title)) {
            try {
              cdPanel.setStaticList();
              // The view is saved only when the dialog is accepted. A save failure is shown.
              view.saveObject(false,false);
            }
            catch(Exception exec) {
                exec.printStackTrace();
                PlaceHolderUtil.showErrorDialog(title, exec.toString());
            }
          }
          else {
            // Restoring the snapshot undoes view link usage changes made in the cancelled dialog.
            if (view.shouldSaveParentAppModule())
              view.getParentApp().setViewLinkUsages(origViewLinkUsages);
          }
        }
        catch(Exception execp) {
          String title = Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE);
          String error = execp.toString();
          PlaceHolderUtil.showErrorDialog(title,error,cdPanel.getTopLevelAncestor());
        }
      }
    }  
  }
  
  /**
   * Every attribute's flag is reassigned, so a flag left over from an earlier edit does not carry
   * over; only destination view-link attributes stay undeletable.
   */
  private void setCanDeleteForViewAttrs(PlaceholderView view) {
    ArrayList attributeList = view.getAttributesList();
    if (attributeList != null) {
      for (int i=0; i<attributeList.size();i++) {
        PlaceholderViewAttr attr = (PlaceholderViewAttr) attributeList.get(i);
        if (PlaceHolderUtil.isDestinationViewLinkAttribute(attr)) {
          attr.setCanDelete(false);
        }
        else attr.setCanDelete(true);
      }
    }
  }
  
  
  private DefaultDataControlTreeNode _node;


}
