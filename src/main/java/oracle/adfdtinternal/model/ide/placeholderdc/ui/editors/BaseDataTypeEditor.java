/*
 * Abstract base for editing a data-type object in a dialog, where subclasses build the panel, fill
 * it and save from it. showEditorInDialog calls prepareEditor, which builds the panel once through
 * createEditPanel, registers its help topic and calls intializePanel. It then reuses or builds the
 * dialog, runs it, and calls saveData only when runDialog returns true. A vetoable listener on the
 * dialog calls validatePanel while the dialog is closing, and a PropertyVetoException from it
 * vetoes the close. The panel and the dialog are cached in fields, so repeated calls reuse them.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JPanel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.help.HelpSystem;
import oracle.jbo.dt.objects.JboBaseObject;

public abstract class BaseDataTypeEditor { 
    protected JEWTDialog mDlg;
    protected JboBaseObject mObject;
    /**
     * Default help topic id, which setHelpUrl can replace before prepareEditor registers it.
     */
    private String helpUrl = "f1_placeholder_datatype_html";
    /**
     * Stays null until the first findOrCreateEditPanel call, so getEditPanel returns null before
     * then and validatePanel expects it to be built.
     */
    private CreateDataTypePanel mEditPanel = null; 

    public abstract void intializePanel();
    public abstract void saveData();
    protected abstract CreateDataTypePanel createEditPanel();
    /**
     * Delegates to the panel. A PropertyVetoException thrown here passes through the dialog
     * listener and vetoes the close.
     */
    public void validatePanel() throws PropertyVetoException{
        mEditPanel.validateEditPanel();
    }

    public BaseDataTypeEditor(JboBaseObject object) {
        super();
        mObject = object;
    }


    public void setBaseObject(JboBaseObject object) {
          this.mObject = object;
      }


    public JboBaseObject getBaseObject() {
        return mObject;
    }

    public JPanel getEditPanel() {
        return mEditPanel;
    }

    public String getHelpUrl(){
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl){
        this.helpUrl = helpUrl;
    }

    /**
     * createEditPanel runs only while the field is null, so the subclass factory is called once
     * per editor unless it returns null.
     */
    public CreateDataTypePanel findOrCreateEditPanel() {
        if(mEditPanel==null){
            mEditPanel = createEditPanel();
        }
        return mEditPanel;
    }
    
    /**
     * Get the EWTDialog for the Editor
     */
    JEWTDialog findOrCreateEditDialog(Component component, String title) {
        if (mDlg == null) {
            mDlg =
                    JEWTDialog.createDialog(component, title, 7);
            mDlg.setResizable(true);
            // The listener is added only when the dialog is first created, so reusing the dialog
            // does not stack listeners. Only a "closed" change whose new value is true triggers
            // validation.
            mDlg.addVetoableChangeListener(new VetoableChangeListener() {
                    public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
                        if 
                           ("closed".equals(evt.getPropertyName()) && 
                           ((Boolean)evt.getNewValue()).booleanValue()) {
                              validatePanel();                           
                        }
                    }
                });
            mDlg.setOKButtonEnabled(true);
        }
       return mDlg;
    }
    
    public boolean showEditorInDialog(Component component, String title) {
        // Preparing first means intializePanel runs each time, before the dialog is shown.
        JPanel editPanel = prepareEditor();
        JEWTDialog dlg = findOrCreateEditDialog(component, title);
        if (null == editPanel) {
            return false;
        }
        dlg.setContent(editPanel);
        // saveData runs only when runDialog returns true, and that same value is passed back to
        // the caller.
        boolean userChoice = dlg.runDialog();
        if (userChoice) {
            saveData();
        }  
       return userChoice;  
    }
       
    
    public JPanel prepareEditor() {
        JPanel editPanel = findOrCreateEditPanel();
        if (null != editPanel) {
            // Registered on every call, using whatever getHelpUrl returns at that moment.
            HelpSystem.getHelpSystem().registerTopic(editPanel, getHelpUrl());
        }
        // Called after help registration whether or not a panel was created.
        intializePanel() ;
        return editPanel;
    }
    
}
