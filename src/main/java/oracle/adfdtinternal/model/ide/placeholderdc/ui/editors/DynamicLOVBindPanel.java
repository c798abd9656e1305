/*
 * Swing panel for defining a dynamic list of values. The user picks a source view in one combo and
 * one list attribute in a second combo, which is filled from that view. Display attributes are
 * chosen in a shuttle, and a choice-list options panel sits below. The constructor builds the
 * layout, attaches the view-combo listener and then fills the view combo from the edited view's
 * app module. initFromDef loads the parent LOVPanel's list binding into these controls,
 * validateEditPanel checks them, and saveToDef writes them back to a JboListValue.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewReference;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.util.ResourceUtils;
import oracle.jbo.dt.common.controls.ShuttlePanel;
import oracle.jbo.dt.common.controls.ShuttleValue;
import oracle.jbo.dt.objects.JboAttribute;
import oracle.jbo.dt.objects.JboListValue;

public class DynamicLOVBindPanel extends JPanel
{
    public DynamicLOVBindPanel(LOVPanel parentPanel)
    {
        super();
        // The edited view must be stored before initDataTypes runs, because it supplies the app
        // module and the name that is excluded from the list sources.
        theView = parentPanel.getView();
        _parentPanel = parentPanel;

        //Init this panel
        this.setLayout(new BorderLayout(10, 10));
        this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // The order matters: the shuttle is created before the listener that resets it, and the
        // listener is attached before initDataTypes adds views. initToolTipAndAccesibility comes
        // last because it dereferences _shuttlePanel.
        initListDTPanel();
        initShuttlePanel();
        initListeners();
        initDataTypes();
        initToolTipAndAccesibility();
    }

    void initListeners()
    {
        initDataComboListener();
    }

    public void setSelectedAttrs(String[] attrs)
    {
    }

    /**
     * Returns at most one name, the attribute combo's selection, or an empty array when nothing is
     * selected; validateAttributes rejects the empty case.
     */
    public String[] getSelectedAttrs()
    {
        Object obj = attributeComboBox.getSelectedItem();
        if (obj == null)
        {
            return new String[0];
        }
        return new String[] { obj.toString() };
    }

    /**
     * Converts the shuttle's selected values to strings in shuttle order; the result is empty when
     * nothing is selected.
     */
    public String[] getDisplayAttrs()
    {
        Object[] list = _shuttlePanel.getValue().getSelectedValues();
        String[] attrs = new String[list.length];
        int i = 0;

        for (Object obj : list)
        {
            attrs[i++] = obj.toString();
        }

        return (attrs);
    }

    public PlaceholderView getSelectedView()
    {
        // Null when the combo is empty, for example when initDataTypes found no app module or view
        // references.
        return (PlaceholderView)dataTypeCombo.getSelectedItem();
    }

    public String getViewName()
    {
        // Unlike getSelectedView, this dereferences the selection, so a view must be selected.
        return(dataTypeCombo.getSelectedItem().toString());
    }
    
   public void validateAttributes(String[] selectedAttributes) throws PropertyVetoException 
   {
        // Delegates with a default message taken from the other Res class.
        validateAttributes(selectedAttributes ,oracle.adfdtinternal.model.ide.objects.editors.Res.getString(12));
   }
    
    /**
     * Validate the selected attributes
     * 
     * @param selectedAttributes
     * @throws PropertyVetoException
     */
    public void validateAttributes(String[] selectedAttributes , String error ) throws PropertyVetoException
    {
        // Only null or zero length counts as missing; the element contents are not checked, so a
        // non-empty array passes.
        if(selectedAttributes ==null || selectedAttributes.length <= 0)
        {
            String title = Res.getString(Res.LOV_TITLE);
            PlaceHolderUtil.showErrorDialogAndThrowError(title, error, this);
        }
    }
    
    /**
     * This function returns true if the datatype of the underline attribute is same as the
     * datatype of the selected attribute in the select attribute combo box.
     * @return
     */
    public boolean hasSameDataType()
    {
        // Items in the attribute combo come from the view's attribute list and are cast to
        // JboAttribute here.
        JboAttribute attr = ((JboAttribute)attributeComboBox.getSelectedItem());
        if(attr != null)
        {
            // Compares with the type of the attribute the LOV is being defined for, taken from the
            // parent panel.
            return (attr.getType().equals(_parentPanel.getAttribute().getType()));
        }

        // With no selection there is nothing to compare, so no mismatch is reported.
        return true;
    }    
    
    /**
     * This is self validation logic thrown an error message if some
     * conditional criteria is not met.
     * @throws PropertyVetoException
     */
    public void validateEditPanel() throws PropertyVetoException 
    {
        // The checks run in a fixed order: view selected, list attribute, display attributes,
        // null-entry text, and then the data type comparison. The first failing check is the one
        // reported.
        if (getSelectedView() == null)
        {
            // If no view is select throw an error    
            // All these messages are stored in resource bundle.
            String msg = Res.getString(Res.DATA_TYPE_NOT_SELECTED);
            String title = Res.getString(Res.LOV_TITLE);
            PlaceHolderUtil.showErrorDialogAndThrowError(title, msg,this);
        }    
           
        validateAttributes(getSelectedAttrs());
        validateAttributes(getDisplayAttrs());    
        
        // A positive null-value flag means a null entry is requested, so its display string must
        // be non-empty.
        if ((cloPanel.getNullValueFlag() > 0) && 
             ((cloPanel.getNullValueString() == null) || (cloPanel.getNullValueString().length() == 0)))
        {
            String error =  oracle.adfdtinternal.model.ide.objects.editors.Res.getString(15);
            String title = Res.getString(Res.LOV_TITLE);
            PlaceHolderUtil.showErrorDialogAndThrowError(title, error);
        }
        // A type mismatch goes through showInformationMessage instead of the error-and-throw
        // helper used by the other checks.
        if(!hasSameDataType())
        {
            String msg = Res.getString(Res.DATA_TYPE_MISMATCH);
            String title = Res.getString(Res.LOV_TITLE);
            PlaceHolderUtil.showInformationMessage(title, msg, this);
        }
    }    

    /**
     * Saves the from UI to Definition file
     * @param listValue
     */
    public void saveToDef(JboListValue listValue)
    {
        // Both static flags are cleared because this panel defines the list from a view. The list
        // attribute array holds zero or one name.
        listValue.setIsStaticList(false);
        listValue.setIsStaticListDT(false);
        listValue.setListAttrNames(getSelectedAttrs());
        listValue.setListDisplayAttrNames(getDisplayAttrs());
        listValue.setListVOName(getViewName());

        // The options panel writes its own settings into the same list value last.
        cloPanel.saveToDef(listValue);
    }

    /**
     * This methods use the data present in definition file and initialize the UI accordingly.
     */
    public void initFromDef()
    {
        // The view must be restored first. Selecting it fires the combo's action listener, which
        // refills the attribute combo and clears the shuttle, so any attribute or display
        // selection made earlier would be lost.
        JboListValue listValue = _parentPanel.getListBinding();
        
        String voName = listValue.getListVOName();
        if (!PlaceHolderUtil.isEmptyString(voName))
        {
            int viewCount = dataTypeCombo.getModel().getSize();
            for(int i = 0; i < viewCount; i++)
            {
                PlaceholderView view = (PlaceholderView)dataTypeCombo.getItemAt(i);
                // Matches on getName. If no view matches, the combo keeps whatever selection it
                // already had.
                if(view.getName().equals(voName))
                {
                    dataTypeCombo.setSelectedIndex(i);
                    break;
                }
            }
        }
        
        // Only the first stored name is used, matching the single-element array that
        // getSelectedAttrs produces.
        String[] attrNames = listValue.getListAttrNames();
        if(attrNames != null && attrNames.length > 0)
        {
            String attrName = attrNames[0];
            if (!PlaceHolderUtil.isEmptyString(attrName))
            {
                int attrCount = attributeComboBox.getModel().getSize();
                for(int i = 0; i < attrCount; i++)
                {
                    PlaceholderViewAttr attr = (PlaceholderViewAttr)attributeComboBox.getItemAt(i);
                    if(attr.getName().equals(attrName))
                    {
                        attributeComboBox.setSelectedIndex(i);
                        break;
                    }
                }
            }
        }
        
        // Display names are resolved against the view selected above. For example, stored names
        // {"A","B"} produce a two-element array, and the shuttle shows every view attribute as
        // available with those two as selected.
        String[] displayAttrNames = listValue.getListDisplayAttrNames();
        PlaceholderView phView = (PlaceholderView)dataTypeCombo.getSelectedItem();
        // When no view is selected or no display names are stored, the shuttle keeps the empty
        // selection the listener gave it.
        if(displayAttrNames != null && phView != null)
        {
            PlaceholderViewAttr[] displayAttrs = new PlaceholderViewAttr[displayAttrNames.length];
            int i = 0;
            
            for(String displayAttrName : displayAttrNames)
            {
                displayAttrs[i] 
                    = (PlaceholderViewAttr)phView.findAttributeByName(displayAttrName);
                i++;
            }
            _shuttlePanel.setValue(
                                   new ShuttleValue(
                                       phView.getAttributes(),
                                       displayAttrs
                                   )                                       
            );
        }
        
        cloPanel.initFromDef(listValue);
    }

    /**
     * Initializes the upper layout of the panel.
     */
    private void initListDTPanel()
    {
        // Five columns: label, a 10dlu gap, a growing field column capped at min(preferred,
        // 250px), another gap and a trailing column. Rows 2 and 4 hold the view and attribute
        // rows, and row 5 holds the hint under the attribute combo.
        FormLayout panelLayout =
            new FormLayout("f:p:n, f:10dlu:n, f:min(p;250px):g, f:10dlu:n, f:p:n", 
                "c:3dlu:n, c:max(d;15dlu):g(0.5), c:3dlu:n, c:max(d;15dlu):g(0.5), c:max(d;10dlu):n");
        dataTypePanel = new JPanel();
        dataTypePanel.setLayout(panelLayout);

        JLabel dataTypeLabel = new JLabel();
        // Ties the label to the view combo; dataTypeCombo is a field initializer, so it already
        // exists here.
        ResourceUtils.resLabel(dataTypeLabel, dataTypeCombo, Res.getString(Res.LIST_DATA_TYPE));
        dataTypePanel.add(dataTypeLabel, new CellConstraints(1, 2, 1, 1, CellConstraints.DEFAULT, 
            CellConstraints.DEFAULT));
        dataTypeLabel.getAccessibleContext().setAccessibleName(dataTypeLabel.getText());
        dataTypeLabel.getAccessibleContext().setAccessibleDescription(dataTypeLabel.getText());
        
        dataTypePanel.add(dataTypeCombo, new CellConstraints(3, 2, 1, 1, CellConstraints.DEFAULT, 
            CellConstraints.DEFAULT));
        ResourceUtils.resButton(browseDataTypeButton,Res.getString(Res.BROWSE));

        JLabel listAttributeLabel = new JLabel();
        ResourceUtils.resLabel(listAttributeLabel, attributeComboBox, Res.getString(Res.LIST_ATTRIBUTE));
        
        //set the renderer
        attributeComboBox.setRenderer(new DisplayAttrComboRenderer());
        dataTypeCombo.setRenderer(new DisplayAttrComboRenderer());
        
        
        dataTypePanel.add(listAttributeLabel, new CellConstraints(1, 4, 1, 1, CellConstraints.DEFAULT, 
            CellConstraints.DEFAULT));
        dataTypePanel.add(attributeComboBox, new CellConstraints(3, 4, 1, 1, CellConstraints.DEFAULT, 
            CellConstraints.DEFAULT));

        JMultiLineLabel hintTextLabel = new JMultiLineLabel();
        hintTextLabel.setPreferredAspectRatio(0.0F);
        hintTextLabel.setText(Res.getString(Res.LIST_ATTRIBUTE_HINT));
        dataTypePanel.add(hintTextLabel, new CellConstraints(3, 5, 1, 1, CellConstraints.DEFAULT, 
            CellConstraints.DEFAULT));
        
        
        add(dataTypePanel, BorderLayout.NORTH);
    }

    /**
     * Inits the combo box listener.
     */
    private void initDataComboListener()
    {
        // Runs on every view change, including programmatic ones from initFromDef. It always
        // discards the previous attribute list and shuttle selection.
        dataTypeCombo.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Clearing first keeps attributes of the previous view out of the combo.
                    attributeComboBox.removeAllItems();
                    PlaceholderView view = (PlaceholderView)dataTypeCombo.getSelectedItem();                                            
                    if(view == null)
                    {
                       // With no view there are no available or selected entries.
                       _shuttlePanel.setValue(new ShuttleValue(new String[0],new String[0]));
                    }
                    else
                    {
                        ArrayList attributes = view.getAttributesList();
                        if(attributes != null)
                        {
                            int attributesSize = attributes.size();
                            for(int i = 0; i < attributesSize; i++)
                            {
                               attributeComboBox.addItem(attributes.get(i));
                            }    
                        }
                        String[] selectedAttrs = new String[0];
                        // All attributes of the new view become available and none are selected.
                        _shuttlePanel.setValue(new ShuttleValue(view.getAttributes(),selectedAttrs));                   
                    
                    }        
                 
                }
            });
    }
 
    /**
     * Initialize the Data Controls
     */
    private void initDataTypes()
    {
        // Either early return leaves the combo empty, which validateEditPanel later reports as no
        // view selected.
        PlaceholderAppModule module = theView.getParentApp();
        if ( module == null )
        {
            return; //can it reach here without a PlaceholderApp?
        }
        ArrayList list = module.getViewReferenceList();
        if ( list == null )
        {
            return; //no data control so no datatypes
        }
        String currentViewName = theView.getFullName();
        // Keyed by full name, so two references with the same full name collapse to the last one.
        // The combo order follows HashMap iteration rather than the reference list order.
        HashMap<String, PlaceholderView> map 
            = new HashMap<String, PlaceholderView>();

        for (int i = 0; i < list.size(); i++)
        {
            PlaceholderViewReference viewRef = (PlaceholderViewReference)list.get(i);

            // true creates and loads a new view instead of looking up the referenced one.
            PlaceholderView view = viewRef.getViewWithSubstitutions(true);
            String fullName = view.getFullName();
        
            // the view being edited is not offered as its own list source
            if ( !currentViewName.equals(fullName) )
            {
                // The full name is compared with the edited view's name, so the edited view is
                // never offered as its own list source.
                map.put(fullName, view);
            }
        }    

        // add all the datatypes to the list
        Iterator<PlaceholderView> views = map.values().iterator();
        while ( views.hasNext() )
        {
            dataTypeCombo.addItem(views.next());
        }
    }

    /**
     * Initializes the shuttle panel layout.
     */
    private void initShuttlePanel()
    {
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout(10, 10));
        JPanel centerHintPanel = new JPanel(new BorderLayout(10, 10));
        centerHintPanel.add(DefaultComponentFactory.getInstance().createSeparator(Res.getString(Res.DISPLAY_ATTRS_SEPARATOR)), BorderLayout.NORTH);
        JMultiLineLabel hintTextLabel = new JMultiLineLabel();
        hintTextLabel.setPreferredAspectRatio(0.0F);
        hintTextLabel.setText(Res.getString(Res.DISPLAY_ATTRS_HINT));
        centerHintPanel.add(hintTextLabel);
        centerPanel.add(centerHintPanel, BorderLayout.NORTH);

        // The shuttle starts with empty arrays; the view listener and initFromDef replace its
        // value later.
        _shuttlePanel =
                new ShuttlePanel(new ShuttleValue(new String[0], new String[0]), Res.getString(Res.AVAILABLE),
                            Res.getString(Res.SELECTED), null)
            {
                // A fixed 550x50 preferred size, reused as the minimum size, keeps the layout from
                // shrinking the shuttle further.
                public Dimension getPreferredSize()
                {
                    return new Dimension(550, 50);
                }

                public Dimension getMinimumSize()
                {
                    return getPreferredSize();
                }
            };

        _shuttlePanel.getShuttle().setButtonsShown(5);
        centerPanel.add(_shuttlePanel);
        // Added without a constraint, so BorderLayout places the shuttle area in the center,
        // between the combos at north and the options panel at south.
        add(centerPanel);

        add(cloPanel, BorderLayout.SOUTH);
    }  
    
    private void initToolTipAndAccesibility()
    {
        //Tooltip and Accesibilty
        dataTypeCombo.setToolTipText(Res.getString(Res.LIST_DATA_TYPE_TOOLTIP));
        browseDataTypeButton.setToolTipText(Res.getString(Res.BROWSE_TOOLTIP));
        attributeComboBox.setToolTipText(Res.getString(Res.LIST_ATTRIBUTE_TT));
        _shuttlePanel.setToolTipText(Res.getString(Res.SHUTTLE_TT));
        
        dataTypeCombo.getAccessibleContext().setAccessibleDescription(Res.getString(Res.LIST_DATA_TYPE_TOOLTIP));
        browseDataTypeButton.getAccessibleContext().setAccessibleDescription(Res.getString(Res.BROWSE_TOOLTIP));
        attributeComboBox.getAccessibleContext().setAccessibleDescription(Res.getString(Res.LIST_ATTRIBUTE_TT));
        _shuttlePanel.getAccessibleContext().setAccessibleDescription(Res.getString(Res.SHUTTLE_TT));
        
        dataTypeCombo.setName("dataTypeCombo");
        browseDataTypeButton.setName("browseDataTypeButton");
        attributeComboBox.setName("attributeComboBox");
        _shuttlePanel.setName("_shuttlePanel");     
        cloPanel.setName("cloPanel");
    }
    
    //Instance Variables
    private JPanel dataTypePanel;
    /**
     * Holds PlaceholderView items supplied by initDataTypes.
     */
    private JComboBox dataTypeCombo = new JComboBox();
    private JButton browseDataTypeButton = new JButton();
    /**
     * Holds the selected view's attributes; it is cast to both JboAttribute and
     * PlaceholderViewAttr elsewhere in this class.
     */
    private JComboBox attributeComboBox = new JComboBox();
    /**
     * Null until initShuttlePanel runs in the constructor.
     */
    private ShuttlePanel _shuttlePanel;
    /**
     * Its settings are saved, loaded and validated together with this panel's own fields.
     */
    private ChoiceListOptionsPanel cloPanel =  new ChoiceListOptionsPanel();
    /**
     * The view being edited; it provides the app module and is excluded from the source list.
     */
    private PlaceholderView theView;
    /**
     * Supplies the list binding read by initFromDef and the attribute whose type hasSameDataType
     * compares.
     */
    private LOVPanel _parentPanel;
}
