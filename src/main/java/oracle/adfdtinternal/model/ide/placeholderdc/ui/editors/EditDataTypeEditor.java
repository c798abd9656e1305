package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.util.ArrayList;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.jbo.dt.objects.JboBaseObject;
import oracle.jbo.dt.objects.JboView;

/**
 * Edit-mode variant of the data type editor. The panel it creates is built with false, and only
 * the enabling of the attribute definition panel is adjusted here.
 */
public class EditDataTypeEditor extends CreateDataTypeEditor
{
    public EditDataTypeEditor(JboBaseObject jboobj)
    {
        super(jboobj);
    }
    
    /**
     * Creates the data type panel in edit mode.
     */
    protected CreateDataTypePanel createEditPanel()
    {
        return new CreateDataTypePanel(false, this);
    }

    public void intializePanel() {
        super.intializePanel();
    }

    /**
     * Sets if the attribute definition panel can be edited.
     * 
     * @param enabled
     */
    protected void enableAttrDefPanel(boolean enabled) {
        super.enableAttrDefPanel(enabled);
    }
    
    /**
     * Enables or disables the attribute definition panel based on the first
     * extended attribute of the view:
     * 
     *   1)Disabled if there is no such attribute or it is a source view link attribute
     *   2)Disabled, but with the remove button enabled, if the attribute cannot be deleted
     *   3)Enabled otherwise
     * 
     */
    protected void enableAttrDefPanelConditionally() {
        // mObject must be a JboView here, or this cast fails.
        JboView theView = (JboView)mObject;
        ArrayList attrs =theView.getExtendedAttributesList(false);
        if (attrs != null && attrs.size() > 0) {
        
            // Only the first extended attribute decides the state of the panel.
            PlaceholderViewAttr firstAttr = (PlaceholderViewAttr)attrs.get(0);
        
            if (firstAttr == null) {
                enableAttrDefPanel(false);
            } else {
                if (PlaceHolderUtil.isSourceViewLinkAttribute(firstAttr)) {
                    enableAttrDefPanel(false); //Not enabled
                } else if (firstAttr.canDelete() == false) {
                    enableAttrDefPanel(false); //Not enabled
                    // Runs after the panel is disabled, so it is the last setting applied to the
                    // remove button.
                    attributesPanel.getButtonBar().setRemoveButtonEnabled(true);
                } else {
                    enableAttrDefPanel(true);//Enabled
                }
            }
        }else {//if extended attrs are 0
            // With no extended attributes, there is nothing to edit.
            enableAttrDefPanel(false); 
        }
    }
    
    protected ArrayList srcViewLinkAttrs = new ArrayList();
}
