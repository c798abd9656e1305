/*
 * Builds and drives a Swing panel that lists a view's attributes on the left and edits the
 * selected one in an AttributeDefinitionPanel on the right. The list holds
 * PlaceholderDataTypeAttribute wrappers around the view's PlaceholderViewAttr objects, filled by
 * populateAttributeList or addAttributeToList. A custom selection model validates the selected
 * attribute and writes it back before the selection changes. The selection listener then sets the
 * add, remove and move buttons and loads the new selection into the definition panel. Add and
 * remove change both the list model and the view, and removing a view link destination attribute
 * can also drop the matching view link usage from the application module.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderConstants;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderDataTypeAttribute;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderVLUsage;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewLink;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewLinkEnd;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.jbo.dt.objects.DTUIHintManager;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.ui.entity.AttributeSettingsPanel;
import oracle.jbo.dt.ui.main.DtuShuttleButtonPanel;
import oracle.jbo.dt.ui.main.dlg.DtuWizard;
import oracle.jbo.dt.ui.main.misc.FormatterComboBox;
import oracle.jbo.dt.ui.main.misc.FormatterInfo;
import oracle.jbo.dt.ui.view.VOStaticListPanel;
import oracle.jbo.dt.util.GridConstraints;

/**
 * AttributesPanel is used for displaying the attributes in a view by the editors
 * The attributes are displayed in a <code>JList</code>. When an attribute is
 * selected all its properties are displayed in <code>AttributeDefinitionPanel</code>
 * 
 */
public class AttributesPanel extends JPanel implements PlaceholderConstants {
    /**
     * Created in jbInit rather than here, so that it can be bound to listModel and given the
     * validating selection model before any listener is attached.
     */
    private JList attributeList = null;
    /**
     * Holds one PlaceholderDataTypeAttribute per view attribute; the order here is the order shown
     * in the list.
     */
    private DefaultListModel listModel = new DefaultListModel();
    private JScrollPane attributeListScroll = new JScrollPane();
    private JLabel attributesLabel = new JLabel();
    /**
     * Installed as the list's selection model, so user clicks and the programmatic
     * setSelectedIndex and setSelectedValue calls in this class all pass through validateAttribute
     * first.
     */
    private ValidatingListSelectionModel selectionModel =
        new ValidatingListSelectionModel();
    /**
     * Built in jbInit with theView and this panel, so theView must already be set when jbInit
     * runs.
     */
    private AttributeDefinitionPanel attrDefPanel;
    private HorizontalAddDeleteButtonBar buttonBar =
        new HorizontalAddDeleteButtonBar();
    /**
     * Five columns: 10dlu margins on each side, a 120dlu list column, a 10dlu gap, and a growing
     * detail column at least 240dlu wide. Three rows: 3dlu margins around a growing middle row of
     * at least 15dlu. The list goes in cell (2,2) and the definition panel in cell (4,2).
     */
    private FormLayout mainLayout =
        new FormLayout("f:10dlu:n, f:120dlu:n, f:10dlu:n, f:max(d;240dlu):g, f:10dlu:n",
                       "c:3dlu:n, f:max(d;15dlu):g, c:3dlu:n");
    /**
     * The owning editor; whether it is an EditDataTypeEditor decides which button and removal
     * rules apply below.
     */
    private BaseDataTypeEditor mEditor = null;
    /**
     * The view being edited, taken from the editor's base object; list changes are mirrored into
     * it.
     */
    private JboView theView = null;
    private JPanel orderingPanelContainer = new JPanel();
    private final DtuShuttleButtonPanel orderingPanel =
        new DtuShuttleButtonPanel(48);

    /**
     * Constructor for the panel
     */
    public AttributesPanel(BaseDataTypeEditor editor) {
        // Any exception during setup is printed and not rethrown, so the constructor always
        // returns, even with a partly built panel.
        try {
            mEditor = editor;
            // The editor's base object must be a JboView, or the cast throws and is caught below.
            theView = (JboView)mEditor.getBaseObject();
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setLayout(mainLayout);
        orderingPanelContainer.setLayout(new GridBagLayout());
        attributeList = new JList(listModel);
        attributeList.setSelectionModel(selectionModel);
        // Must follow the assignment of theView in the constructor, because the definition panel
        // is built against that view.
        attrDefPanel = new AttributeDefinitionPanel(theView, this);
        attributeListScroll.getViewport().add(attributeList, null);
        JPanel attrListPanel = new JPanel(new BorderLayout(10, 10));
        ResourceUtils.resLabel(attributesLabel,
                  attributeList, Res.getString(Res.ATTRIBUTES));
        // Puts the add/remove bar, with the Attributes label, above the scrolling list, and the
        // up/down ordering buttons to its west.
        attrListPanel.add(buttonBar.createBarWithLabel(attributesLabel),
                          BorderLayout.NORTH);
        attrListPanel.add(attributeListScroll, BorderLayout.CENTER);
        orderingPanelContainer.add(orderingPanel,
                                   new GridConstraints(1, 0, 1, 1, 0.0, 0.0,
                                                       GridBagConstraints.CENTER,
                                                       GridBagConstraints.NONE,
                                                       new Insets(DtuWizard.TOP_OFFSET,
                                                                  3, 0, 2), 0,
                                                       0));
        attrListPanel.add(orderingPanelContainer, BorderLayout.WEST);
        add(attrListPanel, new CellConstraints(2, 2, 1, 1,
                                               CellConstraints.DEFAULT,
                                               CellConstraints.DEFAULT));
        add(attrDefPanel, new CellConstraints(4, 2, 1, 1,
                                              CellConstraints.DEFAULT,
                                              CellConstraints.DEFAULT));
        // Listeners are added only after both the list and the definition panel exist, since every
        // handler uses both.
        addButtonsListener();
        addListSelectionListener();
        addDocumentListenerToNameField();
        attributesLabel.setName("attributesLabel");
        initToolTipAndAccesibility();
    }   //  end jbInit

    /**
     * updates the attrDefPanel depending on the selctions made on a panel and 
     * the properties of the attribute
     * @param attribute PlaceholderDataTypeAttribute
     */
    public void updateAttrDefPanel(PlaceholderDataTypeAttribute attribute) {
        // Clears the display name that the name-field listener set while typing; the listener sets
        // it again on the next edit of that field.
        attribute.setDisplayName(null);
        attrDefPanel.setName(attribute.getName());
        attrDefPanel.setType(attribute.getType());
        attrDefPanel.setAttrLovName(attribute.getLOVName());
        attrDefPanel.setDefaultValue(attribute.getDefaultValue());
        attrDefPanel.setQueriable(attribute.isQueriable());
        attrDefPanel.setLabelText(attribute.getLabelText());

        String sFormatter = attribute.getFormatter();
        String sFormat = attribute.getFormat();
        FormatterComboBox cmbFormatTypes =
            (FormatterComboBox)attrDefPanel.getFormatterTypeCombo();
        String sControlType = attribute.getAttributeControlType();

        // With no control type stored, the control is looked up under the "default" key of the
        // value-to-type map; otherwise the stored type is the key.
        if (sControlType == null) {
            String sValue =
                (String)DTUIHintManager.getValueToTypes().get("default");
            attrDefPanel.setAttributeControl(sValue);
        } else {
            String sValue =
                (String)DTUIHintManager.getValueToTypes().get(sControlType);
            attrDefPanel.setAttributeControl(sValue);
        }
        // With no formatter, the format string combo is disabled and the formatter type combo goes
        // back to its first entry, if it has any.
        if (sFormatter == null) {
            attrDefPanel.getFormatCombo().setEnabled(false);
            if (cmbFormatTypes.getItemCount() > 0) {
                cmbFormatTypes.setSelectedIndex(0);
            }
        } else {
            attrDefPanel.getFormatCombo().setEnabled(true);
            // Selects the formatter whose class name equals the stored one; the loop does not stop
            // at a match, so with several equal names the last one is selected.
            for (int i = 0; i < cmbFormatTypes.getItemCount(); i++) {
                FormatterInfo info =
                    (FormatterInfo)cmbFormatTypes.getItemAt(i);
                if (info.getClassName().equals(sFormatter)) {
                    attrDefPanel.setFormatType(info);
                }

            }
            attrDefPanel.setFormatString(sFormat);
        }   // end if-else
    }   //  end updateAttrDefPanel()


    public DtuShuttleButtonPanel getOrderingPanel() {
        return orderingPanel;
    }

    private void addDocumentListenerToNameField() {
        // Each insert or removal in the name field copies the field's text into the selected
        // attribute's display name and repaints the list, so the list shows the name as it is
        // typed. The real name changes only later, in validateName.
        attrDefPanel.getNameField().getDocument().addDocumentListener(new DocumentListener() {

                    public void insertUpdate(DocumentEvent e) {
                        ((PlaceholderDataTypeAttribute)attributeList.getSelectedValue()).setDisplayName(attrDefPanel.getName());
                        attributeList.repaint();
                    }

                    public void removeUpdate(DocumentEvent e) {
                        ((PlaceholderDataTypeAttribute)attributeList.getSelectedValue()).setDisplayName(attrDefPanel.getName());
                        attributeList.repaint();
                    }

                    public void changedUpdate(DocumentEvent e) {
                    }
                });
    }

    /**
     * Add only the new attributes to the list
     */
    public void addAttributeToList() {
        // Adds only attributes whose names are not yet listed, so it can be called again after the
        // view gains attributes without creating duplicates.
        ArrayList attrs = theView.getExtendedAttributesList(false);
        int intialElementSize = listModel.getSize();
        if (attrs != null) {
            int attrsSize = attrs.size();
            for (int i = 0; i < attrsSize; i++) {
                PlaceholderViewAttr viewAtrr =
                    (PlaceholderViewAttr)attrs.get(i);
                PlaceholderDataTypeAttribute attrToBeAdded =
                    new PlaceholderDataTypeAttribute(viewAtrr);
                // Compared only against entries present before this call, so two attributes with
                // the same name inside attrs are both added.
                if (!isPresentInList(attrToBeAdded, intialElementSize))
                    listModel.addElement(attrToBeAdded);
            }
            if (attrsSize > 0) {
                // Selecting the first row goes through the validating selection model and the
                // selection listener, which fills the definition panel.
                attributeList.setSelectedIndex(0);
            }
        }
    }

    /**
     * to check if the attribute is present in a list,
     * so that only the new attributes are added to the list
     */
    private boolean isPresentInList(PlaceholderDataTypeAttribute attr,
                                    int initialElementSize) {
        // A null attribute counts as present, so it is never added.
        if (attr == null) {
            return true;
        }
        for (int i = 0; i < initialElementSize; i++) {
            PlaceholderDataTypeAttribute existingAttr =
                (PlaceholderDataTypeAttribute)listModel.getElementAt(i);
            // Names are compared case-sensitively, so "Name" and "NAME" count as different
            // attributes here.
            if (existingAttr.getName().equals(attr.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Displays the attributes of the view in the attributes list,
     * and the attribute's properties in the attribute definition panel
     */
    public void populateAttributeList() {
        // Appends every attribute without checking for duplicates, so it is meant for an empty
        // list; calling it twice lists each attribute twice.
        ArrayList attrs = theView.getExtendedAttributesList(false);
        if (attrs != null) {
            int attrsSize = attrs.size();
            for (int i = 0; i < attrsSize; i++) {
                PlaceholderViewAttr viewAtrr =
                    (PlaceholderViewAttr)attrs.get(i);
                listModel.addElement(new PlaceholderDataTypeAttribute(viewAtrr));
            }
            if (attrsSize > 0) {
                attributeList.setSelectedIndex(0);
            }
        }
    }

    /**
     * Returns the HorizontalAddDeleteButtonBar, which is a custom class 
     * and which has add and remove button on it
     */
    HorizontalAddDeleteButtonBar getButtonBar() {
        return buttonBar;
    }

    /**
     * Returns the JList which has the list of the attributes
     */
    JList getAttributeList() {
        return attributeList;
    }

    /**
     * The AttributeDefinitionPanel which contains the properties of the 
     * selected attribute
     */
    AttributeDefinitionPanel getAttributeDefPanel() {
        return attrDefPanel;
    }

    DefaultListModel getListModel() {
        return listModel;
    }

    /**
       * adds the listeners to the add and remove buttons
       */
    private void addButtonsListener() {
        // Both buttons delegate to addAction and removeAction, which keep the list model and
        // theView in step.
        buttonBar.addAddButtonActionListner(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    addAction(e);
                }
            });
        buttonBar.addRemoveButtonActionListner(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    removeAction(e);
                }
            });
    }

    private void addListSelectionListener() {
        // Every selection change, including the ones made in code, runs validateAndSetValue.
        attributeList.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    validateAndSetValue(e);
                }
            });
    }

    /**
     * Method to set the state of the moveUp and moveDown button
     * depends on the selection made from the list
     * moveUp button is disabled if the selected attribute is the first in the list,
     * or if the preceding attribute can't be deleted or is a source view link attribute
     * moveDown button is disabled if the selected attribute is the last in the list
     */
    private void orderingButtonsHandler() {
        // The up/down buttons are enabled only for a contiguous selection: max - min + 1 must
        // equal the count. For indices {2,3,4}, 4 - 2 + 1 = 3, which is contiguous; for {1,3}, 3 -
        // 1 + 1 = 3 is not 2, so both buttons are disabled. With no selection both indices are -1,
        // and -1 - (-1) + 1 = 1 is not 0, so both are disabled.
        int listLength = listModel.getSize();
        int minSelIndex = attributeList.getMinSelectionIndex();
        int maxSelIndex = attributeList.getMaxSelectionIndex();
        int[] seletedIndices = attributeList.getSelectedIndices();
        if ((maxSelIndex - minSelIndex + 1) == seletedIndices.length) {
            //continuous selection
            orderingPanel.getUpButton().setEnabled(true);
            orderingPanel.getDownButton().setEnabled(true);
            if (attributeList.getMinSelectionIndex() == 0 ) {
               orderingPanel.getUpButton().setEnabled(false);
             }
            if (attributeList.getMaxSelectionIndex() == listLength - 1) {
                orderingPanel.getDownButton().setEnabled(false);
            }
       
            //disable the moveup button if the preceding attribute can't be deleted or is a source view link attribute
             if(attributeList.getMinSelectionIndex() > 0){
                 
                 PlaceholderDataTypeAttribute attribute = (PlaceholderDataTypeAttribute)listModel.getElementAt(minSelIndex - 1);
                
              if(mEditor instanceof EditDataTypeEditor){
                 if (!attribute.canDelete() || 
                     PlaceHolderUtil.isSourceViewLinkAttribute(attribute.getViewAttr())) {                
                 orderingPanel.getUpButton().setEnabled(false);   
                 }             
              }
              else{
                 if (!attribute.canDelete() || 
                     PlaceHolderUtil.isSourceViewLinkAttribute(attribute.getViewAttr())) {
                    
                 orderingPanel.getUpButton().setEnabled(false);   
             }
           }     
         }          
        } else {
            orderingPanel.getUpButton().setEnabled(false);
            orderingPanel.getDownButton().setEnabled(false);
        }
    }

    /**
     * sets the state of the various components of the panel depending on what is selected in the list
     * @param e JList fires List Selection event
     */
    private void validateAndSetValue(ListSelectionEvent e) {
        // Runs first, because the branches below may switch off the up/down buttons it has just
        // enabled for a protected attribute.
        orderingButtonsHandler();
        // The definition panel is editable only when exactly one row is selected; it is toggled
        // only when its state actually changes.
        if (attributeList.getSelectedIndex() < 0 ||
            attributeList.getSelectedIndices().length > 1) {
            if (attrDefPanel.isEnabled()) {
                PlaceHolderUtil.setEnabled(attrDefPanel, false);
                attrDefPanel.setEnabled(false);
            } 
        } else {
            if (!attrDefPanel.isEnabled()) {
                PlaceHolderUtil.setEnabled(attrDefPanel, true);
                attrDefPanel.setEnabled(true);
            }
        }
        // With several rows selected this is the first of them, so the disabled panel still shows
        // that attribute's values.
        PlaceholderDataTypeAttribute attribute =
            (PlaceholderDataTypeAttribute)attributeList.getSelectedValue();
        if (attribute == null) {
            buttonBar.getRemoveButton().setEnabled(false);
            return;
        } 
        // In the edit editor a source view link attribute locks everything except the LOV setting
        // for a single selection. An attribute that cannot be deleted keeps the remove button
        // enabled, and removeAction then asks for confirmation before removing it.
        if (mEditor instanceof EditDataTypeEditor) {
            // if source viewlink attribute; we do not remove this attribute..
            buttonBar.getRemoveButton().setEnabled(true);
            if (PlaceHolderUtil.isSourceViewLinkAttribute(attribute.getViewAttr())) {
                PlaceHolderUtil.setEnabled(attrDefPanel, false);
                attrDefPanel.setEnabled(false);
                buttonBar.getRemoveButton().setEnabled(false);
                orderingPanel.getUpButton().setEnabled(false);
                orderingPanel.getDownButton().setEnabled(false);
                if (attributeList.getSelectedIndices().length == 1) {
                   attrDefPanel.setLovEnabled(true);
                }
            } else if (!attribute.canDelete()) {
                PlaceHolderUtil.setEnabled(attrDefPanel, false);
                attrDefPanel.setEnabled(false);
                if (attributeList.getSelectedIndices().length == 1) {
                   attrDefPanel.setLovEnabled(true);
                }                
                if (listModel.size() == 1) {
                    buttonBar.getRemoveButton().setEnabled(false);
                }
            }
        } else {
            // generic case; selected attribute can't be removed
            if (!attribute.canDelete()) {
                buttonBar.getRemoveButton().setEnabled(false);
                orderingPanel.getUpButton().setEnabled(false);
                orderingPanel.getDownButton().setEnabled(false);
                PlaceHolderUtil.setEnabled(attrDefPanel, false);
                attrDefPanel.setEnabled(false);
                if (attributeList.getSelectedIndices().length == 1) {
                   attrDefPanel.setLovEnabled(true);
                } 
            } else {
                buttonBar.getRemoveButton().setEnabled(true);
            }
        }
        // The last remaining attribute can never be removed, whatever the branches above decided.
        if (listModel.size() == 1) {
            buttonBar.getRemoveButton().setEnabled(false);
        }
        // Loads the selected attribute into the definition panel after all enable states are set.
        updateAttrDefPanel(attribute);
    }

    /**
     * Perform the add action
     * @param e ActionEvent
     */
    public void addAction(ActionEvent e) {
        // The attribute being edited must pass validation first, else it stays selected and keeps
        // its edits.
        if (!validateAttribute()) {
            return;
        }
        // The list will hold at least two rows after this add, so removal becomes possible again.
        if (!buttonBar.isRemoveButtonEnabled()) {
            buttonBar.setRemoveButtonEnabled(true);
        }
        String attrName = theView.getUniqueChildName(DEFAULT_ATTRIBUTE_NAME);
        ArrayList attrs = theView.getExtendedAttributesList(false);
        // The new attribute takes the type currently shown in the definition panel, which belongs
        // to the previously selected attribute, since this is read before the selection moves.
        PlaceholderViewAttr vAttr =
            (PlaceholderViewAttr)PlaceHolderUtil.createNewAttribute(theView,
                                                                    attrName,
                                                                    DEFAULT_ATTR_NAME,
                                                                    attrDefPanel.getType(),
                                                                    attrs);
        PlaceholderDataTypeAttribute vAttrDT =
            new PlaceholderDataTypeAttribute(vAttr);
        listModel.addElement(vAttrDT);
        // Selecting the new row runs the selection listener, which loads the new attribute into
        // the panel; setDefaultValues and initializeFormats then reset the panel fields after that
        // load.
        attributeList.setSelectedValue(vAttrDT, true);
        attrDefPanel.setDefaultValues();
        attributeList.ensureIndexIsVisible(attributeList.getSelectedIndex());
        attrDefPanel.initializeFormats();
        // Registers the new attribute with the view; -1 is passed as the position argument, and
        // the same attrs list used to create the attribute is passed again.
        PlaceHolderUtil.addAttribute(theView, vAttr, vAttr.getOwningUsage(),
                                     -1, attrs);
    }

    /**
     * Perform the Remove action
     * @param e ActionEvent
     */
    public void removeAction(ActionEvent e) {
        // Each selected attribute is handled separately: source view link attributes in the edit
        // editor are skipped, deletable ones are removed at once, and in the edit editor
        // non-deletable ones are removed only after the user confirms.
        Object[] selectedObjects = attributeList.getSelectedValues();
        int rowToBeDeleted = 0;
        for (int index = 0; index < selectedObjects.length; index++) {
            PlaceholderDataTypeAttribute attribute =
                (PlaceholderDataTypeAttribute)selectedObjects[index];
            if (mEditor instanceof EditDataTypeEditor) {
                // if source viewlink attribute; we do not remove this attribute..
                if (PlaceHolderUtil.isSourceViewLinkAttribute(attribute.getViewAttr())) {
                    continue;
                }
            }
            if (attribute.canDelete()) {
                // Remembers the selected index read at the time of this removal, used below to
                // choose the next selection.
                rowToBeDeleted = attributeList.getSelectedIndex();
                listModel.removeElement(attribute);
                theView.removeAttribute(attribute.getViewAttr());
            } else if (mEditor instanceof EditDataTypeEditor &&
                       !attribute.canDelete()) {
                // prompt to confirm deleting view link attribute(s)
                int option =
                    JOptionPane.showConfirmDialog(Ide.getMainWindow(),
                                                  '"' +
                                                  attribute.getViewAttr().getName() +
                                                  '"' +
                                                  Res.getString(Res.VIEWLINK_ATTR_CONFIRMATION_MSG),
                                                  Res.getString(Res.VIEWLINK_ATTR_CONFIRMATION_DIALOG_TITLE),
                                                  JOptionPane.YES_NO_OPTION);
                if (option == JOptionPane.YES_OPTION) {
                    rowToBeDeleted = attributeList.getSelectedIndex();
                    listModel.removeElement(attribute);
                    theView.removeAttribute(attribute.getViewAttr());
                    // A confirmed non-deletable attribute also has its view link usage removed
                    // from the owning view's application module.
                    removeViewLinkUsageFromAppModule((PlaceholderView)attribute.getViewAttr().getOwningView(),
                                                     attribute.getViewAttr());
                }
            }
        }       // end for
        // With two or more rows left, the row above the last removed one is selected, else the
        // first row. For example, removing index 3 of five rows leaves four, and 3 - 1 = 2 is
        // selected. With zero or one row left, remove is disabled.
        if (!listModel.isEmpty() && !(listModel.getSize() == 1)) {
            if (rowToBeDeleted > 0 &&
                (rowToBeDeleted - 1) < listModel.getSize()) {
                attributeList.setSelectedIndex(rowToBeDeleted - 1);
            } else if (listModel.getSize() > 0) {
                attributeList.setSelectedIndex(0);
            }
        } else {
            buttonBar.setRemoveButtonEnabled(false);
        }
    }

    /**
     * removes the view link usage from the app module when user tries to delete the attribute,
     * when this attribute is part of a view link destination
     * @param destinationView PlaceholderView
     * @param attr PlaceholderViewAttr to be deleted
     */
    private void removeViewLinkUsageFromAppModule(PlaceholderView destinationView,
                                                  PlaceholderViewAttr attr) {
        // Returns without changes when the view, the attribute or the view's application module is
        // missing.
        if (destinationView == null || attr == null ||
            destinationView.getParentApp() == null) {
            return;
        }
        PlaceholderAppModule appModule = destinationView.getParentApp();
        // Scans the view links from the view's detail assocs list and checks each one's
        // destination end for the attribute's full name.
        ArrayList viewLinkList =
            destinationView.getDetailAssocsList();
        for (int i = 0; i < viewLinkList.size(); i++) {
            PlaceholderViewLink viewLink =
                (PlaceholderViewLink)viewLinkList.get(i);
            ArrayList attrNames =
                ((PlaceholderViewLinkEnd)viewLink.getDstEnd()).getAttributeNamesList();
            for (int j = 0; j < attrNames.size(); j++) {
                String attrName =
                    (String)attrNames.get(j);
                if (attrName.equals(attr.getFullName())) {
                    PlaceholderVLUsage usage =
                        this.findViewLinkUsageInAppModule(appModule,
                                                          viewLink);
                    // Stops after the first usage removed and marks the destination view's parent
                    // app module to be saved. When no usage is found for a matching link, the scan
                    // goes on with later view links.
                    if (usage != null) {
                        appModule.removeViewLink(usage);
                        // mark the parent app module of the destination view to be saved
                        destinationView.setSaveParentAppModule(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Finds the View link usage in the application module
     * @param appModule PlaceholderAppModule
     * @param targetViewLink PlaceholderViewLink
     * @return PlaceholderVLUsage
     */
    private PlaceholderVLUsage findViewLinkUsageInAppModule(PlaceholderAppModule appModule,
                                                            PlaceholderViewLink targetViewLink) {
        // Linear scan that matches view links by full name and returns the first usage found, or
        // null when none matches.
        ArrayList viewLinkUsageList =
            appModule.getViewLinkUsageList();
        for (int i = 0; i < viewLinkUsageList.size(); i++) {
            PlaceholderViewLink viewLink =
                (PlaceholderViewLink)((PlaceholderVLUsage)viewLinkUsageList.get(i)).getViewLink();
            if (viewLink.getFullName().equals(targetViewLink.getFullName())) {
                return (PlaceholderVLUsage)viewLinkUsageList.get(i);
            }
        }
        return null;
    }

    /**
     * validate and update the attributes in the editPanel
     * @throws PropertyVetoException
     */
    public void validateEditPanel() throws PropertyVetoException {
        // With an empty list there is nothing selected to validate, so no veto can occur.
        if (listModel.isEmpty()) {
            return;
        }
        try {
            validateAndUpdateAttribute();
        } catch (Exception e) {
            // Any validation failure is rethrown as a PropertyVetoException carrying the original
            // message.
            throw new PropertyVetoException(e.getMessage(), null);
        }
    }

    /**
     * Returns an Enum containing all the attributes added for the view
     * @return Enumeration
     */
    public Enumeration getAttributes() {
        // The elements come straight from the list model, in list order, including any attributes
        // added but not yet validated.
        return listModel.elements();
    }

    /**
     * validates the attribute name
     * throws exception if there is a duplicate name
     * @throws Exception
     */
    public void validateName() throws Exception {
        PlaceholderDataTypeAttribute attribute =
            (PlaceholderDataTypeAttribute)attributeList.getSelectedValue();
        if (attribute == null || theView == null) {
            return;
        }
        String newName = attrDefPanel.getName();
        String attributeName = attribute.getName();
        // The name counts as changed only when it differs by more than letter case. "Name" to
        // "NAME" is not a change, so a case-only rename is neither checked nor stored.
        boolean bNameChange = !newName.equalsIgnoreCase(attributeName);
        if (bNameChange) {
            // Focus is moved to the name field before throwing, so the user lands on the bad
            // value.
            if (!theView.isUniqueChildName(newName)) {
                String errorMessage = Res.getString(Res.ATTR_UNIQUE_ERROR);
                attrDefPanel.setFocusOnName();
                throw new PropertyVetoException(errorMessage, null);
            }

            // Further name checks are delegated to AttributeSettingsPanel against this view; the
            // new name is stored only if that call returns without throwing.
            AttributeSettingsPanel.attributeNameCheck(newName,
                                                      theView,
                                                      theView,
                                                      attribute.getViewAttr());
            attribute.setName(newName);
        }
    }
    
    public void validateDefaultAttrValue() throws Exception{
        PlaceholderDataTypeAttribute attribute =
            (PlaceholderDataTypeAttribute)attributeList.getSelectedValue();
        if (attribute == null || theView == null) {
            return;
        }
        // The panel's type is mapped through the project's type map to a Java type name, and that
        // class is loaded from the IDE project. Any load failure becomes a PropertyVetoException
        // with the same message.
        JboApplication theApp = theView.getApplication();
        
        Class javaType = null;
        try{
            javaType = JboApplication.getJavaUtilX().loadJavaClass(
                theApp.getIdeProject(),theApp.getDTTypeMap().attrTypeToJavaType(attrDefPanel.getType()));
        }catch(Exception ex){
            String errorMessage = ex.getMessage();
            throw new PropertyVetoException(errorMessage, null);
        }
        int validationResult = VOStaticListPanel.validateAttributeValue(javaType, attrDefPanel.getDefaultValue());
        // A result of -1 from validateAttributeValue marks the default value as invalid for that
        // Java type; the error message names the panel's type.
        if(validationResult == -1){
            String errorMessage = Res.format(Res.INVALID_DEFAULT_VALUE, attrDefPanel.getType().toString());
            throw new PropertyVetoException(errorMessage, null);
        }                
    }

    /**
     * validates the inputs and update the attribute in the model
     * @throws Exception
     */
    public void validateAndUpdateAttribute() throws Exception {
        PlaceholderDataTypeAttribute attribute =
            (PlaceholderDataTypeAttribute)attributeList.getSelectedValue();
        if (attribute == null || theView == null) {
            return;
        }
        try {
            // The name is validated and stored before the default value is checked, so a bad
            // default leaves an already renamed attribute renamed.
            validateName();
            validateDefaultAttrValue();
            if (!attribute.getType().equals(attrDefPanel.getType())) {
                attribute.setType(attrDefPanel.getType());
            }
            String lovName = attribute.getLOVName();
            // When the panel no longer asks for a list binding but the attribute still names an
            // LOV, that binding is removed from the view and the attribute's LOV is cleared.
            if (!attrDefPanel.createListBinding() &&
                !(PlaceHolderUtil.isEmptyString(lovName))) {
                theView.removeListBinding(theView.getListBindingByName(lovName));
                attribute.setLOV(null);
            }
            String currentDefaultValue = attribute.getDefaultValue();
            String newDefaultValue = attrDefPanel.getDefaultValue();
            // A null default value from the panel leaves the stored default unchanged; other
            // values are written only when they differ.
            if (newDefaultValue != null &&
                !newDefaultValue.equals(currentDefaultValue)) {
                attribute.setDefaultValue(attrDefPanel.getDefaultValue());
            }
            if (attribute.isQueriable() != attrDefPanel.getQueriable()) {
                attribute.setQueriable(attrDefPanel.getQueriable());
            }
            // Resources are cleared before the control type, label and format are reapplied below,
            // so a value left out below stays cleared. An empty label, for example, is not written
            // back.
            attribute.clearAttributeResources();
            String sControlType = attrDefPanel.getAttributeControl();
            if (!PlaceHolderUtil.isEmptyString(sControlType)) {
                // The panel value is mapped through the control types table before being stored.
                sControlType =
                        (String)DTUIHintManager.getControlTypes().get(sControlType);
                // the default control type is not set on the attribute
                if (!sControlType.equals(String.valueOf(100))) {
                    attribute.setAttributeControlType(sControlType);
                }
            }
            String labelText = attrDefPanel.getLabelText();
            if (!PlaceHolderUtil.isEmptyString(labelText)) {
                attribute.setLabelText(labelText);
            }
            FormatterInfo fmtinfo =
                (FormatterInfo)attrDefPanel.getFormatType();
            // Formatter and format are written only for a valid formatter selection; an empty
            // format string is stored as null.
            if (fmtinfo.isValid()) {
                attribute.setFormatter(fmtinfo.getClassName());
                String formatString = attrDefPanel.getFormatString();
                if (!PlaceHolderUtil.isEmptyString(formatString)) {
                    attribute.setFormat(formatString);
                } else {
                    attribute.setFormat(null);
                }
            }
        } catch (Exception e) {
            // Shows the error titled with the enclosing dialog's title, or with no title outside a
            // dialog, then rethrows so callers such as validateAttribute can stop.
            String title = null;
            Component topLevelComp = this.getTopLevelAncestor();
            if (topLevelComp instanceof JDialog) {
                title = ((JDialog)topLevelComp).getTitle();
            }
            PlaceHolderUtil.showErrorDialog(title, e.getMessage(),
                                            getTopLevelAncestor());
            throw e;
        }
    }     // END validateAndUpdateAttribute()

    /**
    * validate the selected Attribute. if the attribute is invalid, then
    * set the focus on attrNameField with the cursor at the beginning
    * of the attrNameField. Returns true if attribute valid, false otherwise.
    * @return boolean
    */
    private boolean validateAttribute() {
        // Validation is skipped unless exactly one row is selected, so empty and multiple
        // selections never block a change.
        if (attributeList.getSelectedIndices().length != 1) {
            return true;
        } else {
            try {
                validateAndUpdateAttribute();
                return true;
            } catch (Exception e) {
                // On failure focus goes to the name field and false keeps the current selection in
                // place; validateAndUpdateAttribute has already shown the error.
                attrDefPanel.setFocusOnName();
                return false;
            }
        }
    }

    /**
    * return the viewAttr corresponding to the object selected from the attrs list
    */
    public PlaceholderViewAttr getSelectedAttr() {
        // Requires a selection; the selected list item must be a PlaceholderDataTypeAttribute.
        return ((PlaceholderDataTypeAttribute)attributeList.getSelectedValue()).getViewAttr();
    }

    /**
    * selection model that validates the selected attribute before changing the selection
    */
    class ValidatingListSelectionModel extends DefaultListSelectionModel {
        /**
         * Selection is extended or replaced only after the current single selection validates.
         * Calls to this model that are not overridden here, such as clearing the selection, change
         * it without that check.
         */
        public void addSelectionInterval(int index0, int index1) {
            if (validateAttribute()) {
                super.addSelectionInterval(index0, index1);
            }
        }

        public void setSelectionInterval(int index0, int index1) {
            if (validateAttribute()) {
                super.setSelectionInterval(index0, index1);
            }
        }
    }

    private void initToolTipAndAccesibility() {
        // The tooltip text is also used as the accessible description, and the component name set
        // here identifies the list.
        attributeList.setToolTipText(Res.getString(Res.ATTRIBUTES_LIST_TT));
        attributeList.setName("attributeList");
        attributeList.getAccessibleContext().setAccessibleDescription(Res.getString(Res.ATTRIBUTES_LIST_TT));
    }

}   /// end AttributesPanel
