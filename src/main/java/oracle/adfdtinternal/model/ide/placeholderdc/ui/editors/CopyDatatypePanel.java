/*
 * Dialog panel for choosing an existing placeholder data type to copy from, with options to copy
 * sample data and to replace or append attributes. Construction builds a tree view of the active
 * project's data controls inside a scroll pane, a sample-data checkbox that starts checked, and a
 * replace/append radio pair with append selected. processCopyDatatypePanel shows a new panel in a
 * dialog whose close is checked by validateData. It returns the panel only when runDialog returns
 * true, so callers read getSelectedDataTypeNode, copySampleData and appendAttributes from it.
 * Otherwise it returns null.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import com.jgoodies.forms.factories.DefaultComponentFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.AccessorDefinitionNode;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.adfdtinternal.model.ide.placeholderdc.ui.controls.PHAppModelView;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.help.HelpSystem;

public class CopyDatatypePanel extends JPanel {
    private BorderLayout mainLayout = new BorderLayout(5, 10);
    private JMultiLineLabel copyHintText;
    private JScrollPane dataTypeScrollPane = new JScrollPane();
    private JPanel copyDetailsPanel = new JPanel();
    private JPanel dataTypePanel = new JPanel(new BorderLayout());
    private JLabel availbledataTypeLabel = new JLabel();
    /**
     * Built once by getAppModuleView during jbInit. getSelectedDataTypeNode and validateData read
     * its selection, so they need jbInit to have completed.
     */
    protected PHAppModelView _appModelView = null;
    private JCheckBox copySampleDataCB = new JCheckBox();
    private JRadioButton replaceRadio ;
    private JRadioButton appendRadio ;
    private ButtonGroup radioGrp = new ButtonGroup();
    /**
     * Help topic id that processCopyDatatypePanel registers for the panel.
     */
    public static String HELP_ID = "f1_copyplaceholder_datatype_html";

    public CopyDatatypePanel()  {

        // An exception while building the UI is printed rather than thrown, so the constructor
        // still returns a panel.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        
    }

    private void jbInit() throws Exception {
        this.setLayout(mainLayout);
        copyHintText=new JMultiLineLabel();
        copyHintText.setPreferredAspectRatio(0.0F);
        copyHintText.setText(Res.getString(Res.SELECT_PH_DATATYPE_HINT));
        add(copyHintText,BorderLayout.NORTH);
        // Must be built before the label, the scroll pane and initToolTipAndAccesibility use it.
        _appModelView = getAppModuleView();
        // One resource string gives both the label text, through stripMnemonic, and the mnemonic
        // key code. The checkbox and the radios use the same pattern.
        availbledataTypeLabel.setText(StringUtils.stripMnemonic(Res.getString(Res.AVAILABLE_PLACEHOLDER_DT)));
        availbledataTypeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(Res.getString(Res.AVAILABLE_PLACEHOLDER_DT)));
        // Pressing the label's mnemonic moves focus to the tree view.
        availbledataTypeLabel.setLabelFor(_appModelView);
        dataTypeScrollPane.getViewport().add(_appModelView);
        dataTypePanel.add(availbledataTypeLabel,BorderLayout.NORTH);
        dataTypePanel.add(dataTypeScrollPane, BorderLayout.CENTER);
        dataTypePanel.setMaximumSize(new Dimension(200, 100));
        dataTypePanel.setPreferredSize(new Dimension(200, 100));
        add(dataTypePanel,BorderLayout.CENTER);
        JMultiLineLabel copyDataHintLabel =new JMultiLineLabel();
        copyDataHintLabel.setPreferredAspectRatio(0.0F);
        copyDataHintLabel.setText(Res.getString(Res.REPLACE_ATTR_HINT));  
        copySampleDataCB.setText(StringUtils.stripMnemonic(Res.getString(Res.COPY_SAMPLE_DATA)));
        copySampleDataCB.setMnemonic(StringUtils.getMnemonicKeyCode(Res.getString(Res.COPY_SAMPLE_DATA)));
        // Sample data is copied by default.
        copySampleDataCB.setSelected(true); 
        copyDetailsPanel.setLayout(new GridBagLayout() );
        copyDetailsPanel.add(DefaultComponentFactory.getInstance().createSeparator(Res.getString(Res.COPY_MODE)),
                             new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                                                    GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL,
                                                    new Insets(0, 0, 0, 0), 0,
                                                    0));
        copyDetailsPanel.add(copySampleDataCB, new GridBagConstraints(0, 1, 2, 1, 1.0,
                   0.0,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0)); 
        copyDetailsPanel.add(copyDataHintLabel, new GridBagConstraints(0, 2, 2, 1, 1.0,
                   0.0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0)); 
        replaceRadio= new JRadioButton(StringUtils.stripMnemonic(Res.getString(Res.REPLACE))) ; 
        // Append starts selected. The ButtonGroup makes the two radios exclusive, so
        // appendAttributes returning false means replace was chosen.
        appendRadio= new JRadioButton(StringUtils.stripMnemonic(Res.getString(Res.APPEND)), true);
        replaceRadio.setMnemonic(StringUtils.getMnemonicKeyCode(Res.getString(Res.REPLACE)));
        appendRadio.setMnemonic(StringUtils.getMnemonicKeyCode(Res.getString(Res.APPEND)));
        radioGrp.add(replaceRadio);
        radioGrp.add(appendRadio);
        copyDetailsPanel.add(replaceRadio, new GridBagConstraints(0, 3, 2, 1, 1.0,
                                            0.0,
                                            GridBagConstraints.WEST, 
                                            GridBagConstraints.HORIZONTAL,
                                            new Insets(10,40, 0, 5), 0, 0)); 
        copyDetailsPanel.add(appendRadio, new GridBagConstraints(0, 4, 2, 1, 1.0,
                                          0.0,
                                          GridBagConstraints.WEST, 
                                          GridBagConstraints.HORIZONTAL,
                                          new Insets(10, 40, 0, 5), 0, 0)); 
        add(copyDetailsPanel,BorderLayout.SOUTH);
        initToolTipAndAccesibility();
    }

    /**
     * Builds the view at most once, with a new IDE context set to the project and workspace that
     * are active at the time of the call.
     */
    private PHAppModelView getAppModuleView() {
        if (_appModelView == null) {
            Context ctx = Context.newIdeContext();
            ctx.setProject(Ide.getActiveProject());
            ctx.setWorkspace(Ide.getActiveWorkspace());
            _appModelView = new PHAppModelView(ctx);
        }
        return _appModelView;
    }
    
    public boolean copySampleData() {
        return copySampleDataCB.isSelected();
    }

    public boolean appendAttributes() {
        return appendRadio.isSelected();
    }
    
    /**
     * Returns the selection only when it is an accessor definition node. Any other node gives
     * null, and so does a null selection, because instanceof is false for null.
     */
    public AccessorDefinitionNode getSelectedDataTypeNode() {
        DataControlTreeNode dctNode = _appModelView.getSelectedNode();
        if (dctNode  instanceof AccessorDefinitionNode ) {
            return (AccessorDefinitionNode  ) dctNode;
        }
        return null;
    }
    
    /**
     * Runs while the dialog is closing with a true value. Each of two checks reports the same
     * message through PlaceHolderUtil.showErrorDialogAndThrowError, and a PropertyVetoException
     * leaving this method vetoes the close.
     */
    public void validateData() throws PropertyVetoException {
        DataControlTreeNode dctNode = _appModelView.getSelectedNode();
        if (!(dctNode  instanceof AccessorDefinitionNode )) {
            String title = Res.getString(Res.COPY_PH_DATATYPE_PANEL_TITLE);
            String error = Res.getString(Res.DATA_TYPE_NOT_SELECTED);
            PlaceHolderUtil.showErrorDialogAndThrowError(title, error,getTopLevelAncestor());                           
        }
        // A node from a data control that is not a placeholder data control is rejected with the
        // same message as having no data type selected.
        if (! (dctNode.getDataControl()  instanceof JUDTPlaceholderDataControl)) {
            String title = Res.getString(Res.COPY_PH_DATATYPE_PANEL_TITLE);
            String error = Res.getString(Res.DATA_TYPE_NOT_SELECTED);
            PlaceHolderUtil.showErrorDialogAndThrowError(title, error,getTopLevelAncestor());                           
        } 
    }
   
    public String getHelpString() {
         return HELP_ID ; 
     }
         
    /**
     * Each call builds a new dialog and a new panel, with the dialog parented to the IDE main
     * window.
     */
    public static CopyDatatypePanel processCopyDatatypePanel() {
        JEWTDialog mDlg
                                 =
                JEWTDialog.createDialog(Ide.getMainWindow(), Res.getString(Res.COPY_PH_DATATYPE_PANEL_TITLE), 7);
        final CopyDatatypePanel editPanel = new CopyDatatypePanel();
        HelpSystem.getHelpSystem().registerTopic(editPanel,
                         editPanel.getHelpString());
        
        // Validation runs only for a "closed" change whose new value is true, so other closes skip
        // it.
        mDlg.addVetoableChangeListener(new VetoableChangeListener() {
            public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
                if
                    ("closed".equals(evt.getPropertyName()) &&
                    ((Boolean)evt.getNewValue()).booleanValue()) {
                        editPanel.validateData();
                    }
            }
        });
        mDlg.setOKButtonEnabled(true);
        mDlg.setContent(editPanel);        
        // true when the user confirms. Only then is the panel handed back.
        boolean userChoice = mDlg.runDialog();
        if (userChoice) {
            
            // Callers read the choices from this panel, and a null return tells them to do
            // nothing.
            return editPanel;
        }else {
        
            return null;
        }
    }

    /**
     * Tooltips and accessible descriptions reuse the label strings with their mnemonic markers
     * removed. Component names give fixed identifiers.
     */
    private void initToolTipAndAccesibility() {
        
        _appModelView.setToolTipText(StringUtils.stripMnemonic(Res.getString(Res.AVAILABLE_PLACEHOLDER_DT_DETAIL)));
        copySampleDataCB.setToolTipText(StringUtils.stripMnemonic(Res.getString(Res.COPY_SAMPLE_DATA)));
        
        replaceRadio.setToolTipText(StringUtils.stripMnemonic(Res.getString(Res.REPLACE)));
        appendRadio.setToolTipText(StringUtils.stripMnemonic(Res.getString(Res.APPEND)));
        
        _appModelView.setName("_appModelView");
        availbledataTypeLabel.setName("availbledataTypeLabel");
        copySampleDataCB.setName("copySampleDataCB");
        replaceRadio.setName("replaceRadio");
        appendRadio.setName("appendRadio");
        
        _appModelView.getAccessibleContext().setAccessibleDescription(StringUtils.stripMnemonic(Res.getString(Res.AVAILABLE_PLACEHOLDER_DT_DETAIL)));
        copySampleDataCB.getAccessibleContext().setAccessibleDescription(StringUtils.stripMnemonic(Res.getString(Res.COPY_SAMPLE_DATA)));
        replaceRadio.getAccessibleContext().setAccessibleDescription(StringUtils.stripMnemonic(Res.getString(Res.REPLACE)));
        appendRadio.getAccessibleContext().setAccessibleDescription(StringUtils.stripMnemonic(Res.getString(Res.APPEND)));
        
    }
}
