/*
 * Swing panel for a list binding's choice-list options: a spinner for the recently-used count,
 * limited to 0 to 100, a combo of five no-selection choices, and a text field for custom
 * no-selection text. initFromDef loads a JboListValue into the controls by mapping its null-value
 * flag and text to a combo index. saveToDef writes the controls back, turning the combo index into
 * a flag and keeping the text only for flags 1 and 2. The combo listener enables the text field
 * only for indices 2 and 3, filling it with a default label when it is empty. For every other
 * index it clears and disables the field.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import com.jgoodies.forms.factories.DefaultComponentFactory;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import oracle.ide.util.ResourceUtils;
import oracle.jbo.dt.objects.JboListValue;
import oracle.jbo.dt.ui.main.misc.UIHintsArb;

class ChoiceListOptionsPanel extends JPanel {
    private JSpinner mruCountSpinner = new JSpinner();

    private JComboBox noSelectionCombo = new JComboBox();

    /**
     * Starts read-only, and the combo listener makes it editable only for indices 2 and 3.
     */
    private JTextField nullValuesTextField = new JTextField();

    /**
     * Order matters. Indices 0 to 4 are hard-coded in getNullValueFlag, getNullValueFlagIndex,
     * getNullValueString and the combo listener, so reordering changes every mapping.
     */
    private String[] noSelectionValues =
        {
        UIHintsArb.getString(330),
        UIHintsArb.getString(331),
        UIHintsArb.getString(332),
        UIHintsArb.getString(333),
        UIHintsArb.getString(334)};

    /**
     * Default text put into the field when a custom-text choice is picked while the field is
     * empty.
     */
    private static final String NO_SELECTION =
        Res.getString(Res.NULL_VALUE);

    public ChoiceListOptionsPanel() {
        jbInit();
    }

    private void jbInit() {

        this.setLayout(new GridBagLayout());
        JLabel mruCountLbl = new JLabel();
        JLabel noSelectionItemLabel = new JLabel();
        // Each label's mnemonic is tied to the editor component. The combo label is then pointed
        // at the combo itself by setLabelFor.
        ResourceUtils.resLabel(mruCountLbl, mruCountSpinner.getEditor(),
                               Res.getString(Res.RECENTLY_USED_LIMITS));
        ResourceUtils.resLabel(noSelectionItemLabel,
                               noSelectionCombo.getEditor().getEditorComponent(),
                               Res.getString(Res.NO_SELECTION_ITEM));
        noSelectionItemLabel.setLabelFor(noSelectionCombo);

        // Items are added before the action listener is registered at the end of construction, so
        // the initial selection of item 0 does not run it.
        for (int i = 0; i < noSelectionValues.length; i++) {
            noSelectionCombo.addItem(noSelectionValues[i]);
        }
        ((SpinnerNumberModel)mruCountSpinner.getModel()).setMinimum(new Integer(0));
        ((SpinnerNumberModel)mruCountSpinner.getModel()).setMaximum(new Integer(100));
        
        nullValuesTextField.setEditable(false);        

        this.add(DefaultComponentFactory.getInstance().createSeparator(Res.getString(Res.CHOICE_LIST_SEPARATOR)),
                 new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 0, 0), 0, 0));

        this.add(mruCountLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                     GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE,
                                                     new Insets(5, 0, 5, 5), 0,
                                                     0));
        this.add(mruCountSpinner, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                         GridBagConstraints.WEST,
                                                         GridBagConstraints.HORIZONTAL,
                                                         new Insets(10, 5, 0, 275),
                                                         0, 0));

        this.add(noSelectionItemLabel, new GridBagConstraints(0, 2, 2, 1, 0.0,
                                                              0.0,
                                                              GridBagConstraints.WEST,
                                                              GridBagConstraints.NONE,
                                                              new Insets(5, 0,
                                                                         5, 5),
                                                              0, 0));

        // The combo and the text field share row 2 with weights 0.25 and 0.75, so most extra width
        // goes to the text field.
        this.add(noSelectionCombo, new GridBagConstraints(1, 2, 1, 1, 0.25,
                                                          0.0,
                                                          GridBagConstraints.WEST,
                                                          GridBagConstraints.HORIZONTAL,
                                                          new Insets(5, 5, 5,
                                                                     5), 0,
                                                          0));

        this.add(nullValuesTextField, new GridBagConstraints(2, 2, 1, 1, 0.75,
                                                             0.0,
                                                             GridBagConstraints.WEST,
                                                             GridBagConstraints.HORIZONTAL,
                                                             new Insets(5, 0,
                                                                        5, 5),
                                                             0, 0));
        registerNoSelectionComboListener();
        initToolTipAndAccesibility();
     
    }

    private void initToolTipAndAccesibility() {
        mruCountSpinner.setToolTipText(Res.getString(Res.MRU_TT));
        noSelectionCombo.setToolTipText(Res.getString(Res.NO_SELECTION_OPTION_TT));
        nullValuesTextField.setToolTipText(Res.getString(Res.NO_SELECTION_TEXT_TT));
        
        mruCountSpinner.getAccessibleContext().setAccessibleDescription(Res.getString(Res.MRU_TT));
        noSelectionCombo.getAccessibleContext().setAccessibleDescription(Res.getString(Res.NO_SELECTION_OPTION_TT));
        nullValuesTextField.getAccessibleContext().setAccessibleDescription(Res.getString(Res.NO_SELECTION_TEXT_TT));
        
        // Fixed component names, independent of the localized label text.
        mruCountSpinner.setName("mruCountSpinner");
        noSelectionCombo.setName("noSelectionCombo");
        nullValuesTextField.setName("nullValuesTextField");
    }


    /**
     * Order matters. Setting the combo index may fire its listener, which clears the field for
     * indices 0, 1 and 4, or seeds an empty field with the default. The stored text is therefore
     * set afterwards and overrides what the listener wrote. For example, flag 1 with text "x"
     * selects index 2, and flag 2 with blank text selects index 1.
     */
    public void initFromDef(JboListValue listBinding) {
        mruCountSpinner.setValue(new Integer(listBinding.getMRUCount()));
        noSelectionCombo.setSelectedIndex(getNullValueFlagIndex(listBinding.getNullValueFlag(),
                                                                listBinding.getNullValueText()));
        nullValuesTextField.setText(listBinding.getNullValueText());

    }
    
    public void saveToDef(JboListValue listBinding) {      
        // The flag is stored first because the text check below reads it back from the binding.
        listBinding.setNullValueFlag(getNullValueFlag());        
        // Text is kept only when it is non-blank and the flag is 1 or 2. For example, index 4
        // gives flag 0, so any text is replaced with null.
        if (nullValuesTextField.getText()!=null && nullValuesTextField.getText().trim().length()>0 && 
            (listBinding.getNullValueFlag()==1 || listBinding.getNullValueFlag()==2)){
            listBinding.setNullValueText(nullValuesTextField.getText());                                           
        }else{
            listBinding.setNullValueText(null);
        }  
        // Uses the model's current number, which is the value the spinner shows.
        listBinding.setMRUCount(((SpinnerNumberModel)mruCountSpinner.getModel()).getNumber().intValue());
      }

    /**
     * Maps combo index to flag: 0 and 2 give 1, 1 and 3 give 2, and 4 gives 0. No selection (-1)
     * falls through to the default of 1.
     */
    public int getNullValueFlag() {        
        int flag;
        switch (noSelectionCombo.getSelectedIndex()) {
        case 0: // system-defined no selection text
        case 2: // custom no selection text
            flag = 1;
            break;
        case 1: // custom text
        case 3: // custom text for no selection
            flag = 2;
            break;
        case 4: // none
            flag = 0;
            break;
        default:
            flag = 1;
        }
        return flag;
    }

    /**
     * Inverse of getNullValueFlag, using whether the text is blank to choose between the two
     * indices that share a flag. Unknown flags map to index 0. Example: flag 2 with text "x" gives
     * 3, and getNullValueFlag then maps index 3 back to 2.
     */
    private int getNullValueFlagIndex(int flag, String label) {
       int index;
       switch (flag) {
       case 0:
           index = 4; //none
           break;
       case 1: 
           if (label==null || label.trim().length()<=0)   
               index = 0; //system-defined no-selection string            
           else
               index = 2; //custom no-selection string            
           break;
       case 2:
           if (label==null || label.trim().length()<=0)   
               index =1; //custom text            
           else
               index = 3; //custom no-selection text
           break;
       default:
           index = 0; //system-defined no-selection string

       }
       return index;
    }
    
    
    /**
     * Only indices 2 and 3 return the field text. Every other index, including no selection,
     * returns a single space.
     */
    public String getNullValueString() {
       String text;
       switch (noSelectionCombo.getSelectedIndex()) {
       case 2: // custom no selection text
       case 3: // custom text for no selection
           text = nullValuesTextField.getText(); 
           break;
       default:
           text = " ";                       
       }
       return text;
    
    }
    
    private void registerNoSelectionComboListener() {
        noSelectionCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {               
                // A custom-text choice enables the field and seeds it with NO_SELECTION only when
                // it is empty, so text typed earlier survives a switch between indices 2 and 3.
                if ((noSelectionCombo.getSelectedIndex()==2)|| (noSelectionCombo.getSelectedIndex()==3)) {
                    nullValuesTextField.setEditable(true);
                    nullValuesTextField.setEnabled(true);
                    if (nullValuesTextField.getText()==null || nullValuesTextField.getText().equals("")){
                        nullValuesTextField.setText(NO_SELECTION);
                    }                    
                }else {
                    // Any other choice clears the text, so switching away and back shows the
                    // default again rather than the earlier text.
                    nullValuesTextField.setText(null);
                    nullValuesTextField.setEditable(false);
                    nullValuesTextField.setEnabled(false);
                }                
            }
        });
    }

}
