/*
 * Lays out a two-column form (labels in column 1, editors in column 3) for one attribute's
 * properties and lets the owning AttributesPanel fill and read it through plain getters and
 * setters. Two small rules drive the enabling of controls. The formatter type combo decides
 * whether the format combo holds anything and can be edited. The list-of-values check box decides
 * whether the edit button is enabled. The edit button first makes the attributes panel validate
 * and apply its edits, and only then opens the list of values editor for the selected attribute.
 * Each control gets a fixed component name, which the tests use to find it.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;

import oracle.bali.share.nls.StringUtils;

import oracle.ide.util.ResourceUtils;

import oracle.jbo.dt.objects.DTUIHintManager;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.ui.main.misc.FormatterComboBox;
import oracle.jbo.dt.ui.main.misc.FormatterInfo;

/**
 * The attribute editor on the right of <code>AttributesPanel</code>: name, type, default value,
 * label, format type and format, searchable, default component and the list of values binding of
 * the attribute selected there. <code>getName()</code>/<code>setName(String)</code> carry the
 * attribute's name.
 */
public class AttributeDefinitionPanel extends JPanel {
    /**
     * The data type being edited; it is cast to PlaceholderView when the list of values editor
     * opens.
     */
    private JboView theView;
    /**
     * Owner of this panel; used to validate pending edits and to get the selected attribute before
     * the list of values editor opens.
     */
    private AttributesPanel attributesPanel;

    private JTextField nameField = new JTextField();
    private JComboBox typeCombo = new JComboBox(PlaceHolderUtil.basicTypes);
    private JTextField defaultValueField = new JTextField();
    private JTextField labelField = new JTextField();
    private FormatterComboBox formatterTypeCombo = new FormatterComboBox();
    private JComboBox formatCombo = new JComboBox();
    private JCheckBox searchableCheckBox = new JCheckBox();
    private JComboBox controlCombo = new JComboBox();
    private JCheckBox lovCheckBox = new JCheckBox();
    private JButton editLovButton = new JButton();

    /**
     * The LOV name of the attribute shown; a ticked box with no name yet means a new binding.
     */
    private String attrLovName;

    /**
     * The view and the owning panel are stored before jbInit, because listeners built there call
     * back into them.
     */
    public AttributeDefinitionPanel(JboView view, AttributesPanel attributesPanel) {
        this.theView = view;
        this.attributesPanel = attributesPanel;
        jbInit();
    }

    /**
     * Content sits on odd rows from 1 to 21, and the even rows are fixed gaps: 5dlu under the
     * separator and 3dlu elsewhere. A new row must be added to the layout string and also shift
     * every row number below it.
     */
    private void jbInit() {
        // Columns: label, gap, field. One row per property, 3dlu apart.
        setLayout(new FormLayout("f:p:n, f:5dlu:n, f:max(d;150dlu):g",
                                 "c:p:n, c:5dlu:n, c:p:n, c:3dlu:n, c:p:n, c:3dlu:n, c:p:n, " +
                                 "c:3dlu:n, c:p:n, c:3dlu:n, c:p:n, c:3dlu:n, c:p:n, c:3dlu:n, " +
                                 "c:p:n, c:3dlu:n, c:p:n, c:3dlu:n, c:p:n, c:3dlu:n, c:p:n"));
        // The separator spans all three columns of row 1.
        add(DefaultComponentFactory.getInstance().createSeparator(Res.getString(Res.ATTR_DEFN)),
            new CellConstraints(1, 1, 3, 1));
        addRow(3, Res.NAME, nameField, Res.NAME_TOOLTIP);
        addRow(5, Res.TYPE, typeCombo, Res.TYPE_TOOLTIP);
        addRow(7, Res.DEFAULT_VALUE, defaultValueField, Res.DEFAULT_VALUE_TOOLTIP);
        addRow(9, Res.LABEL_TEXT, labelField, Res.LABEL_TEXT_TOOLTIP);
        addRow(11, Res.FORMAT_TYPE, formatterTypeCombo, Res.FORMAT_TYPE_TOOLTIP);
        addRow(13, Res.FORMAT_LBL, formatCombo, Res.FORMAT_LBL_TOOLTIP);
        addRow(15, Res.DEFAULT_COMPONENT, controlCombo, Res.DEFAULT_COMPONENT_TOOLTIP);

        // The resource text carries a mnemonic marker; the visible text has it stripped and the
        // key code is set from it.
        searchableCheckBox.setText(StringUtils.stripMnemonic(Res.getString(Res.SEARCHABLE)));
        searchableCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(Res.getString(Res.SEARCHABLE)));
        searchableCheckBox.setToolTipText(Res.getString(Res.SEARCHABLE_TOOLTIP));
        add(searchableCheckBox, new CellConstraints(3, 17));

        lovCheckBox.setText(StringUtils.stripMnemonic(Res.getString(Res.LOV_BINDING_CB)));
        lovCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(Res.getString(Res.LOV_BINDING_CB)));
        lovCheckBox.setToolTipText(Res.getString(Res.LOV_BINDING_CB_TOOLTIP));
        add(lovCheckBox, new CellConstraints(3, 19));
        editLovButton.setText(Res.getString(Res.EDIT_LOV));
        add(editLovButton, new CellConstraints(3, 21, CellConstraints.LEFT, CellConstraints.DEFAULT));

        // The default component combo lists every key of the hint manager's control type map, in
        // that map's iteration order.
        Iterator controls = DTUIHintManager.getControlTypes().keySet().iterator();
        while (controls.hasNext()) {
            controlCombo.addItem(controls.next());
        }
        // Editable so a format that is not among the items can be typed; getFormatString reads the
        // editor for that reason.
        formatCombo.setEditable(true);

        // These names are how tests and DialogDriver find the controls, so renaming one breaks
        // lookups by name.
        nameField.setName("attrNameField");
        typeCombo.setName("attrTypeCombo");
        defaultValueField.setName("defaultValueField");
        labelField.setName("labelField");
        formatterTypeCombo.setName("formatterTypeCombo");
        formatCombo.setName("formatCombo");
        controlCombo.setName("controlCombo");
        searchableCheckBox.setName("searchableCheckBox");
        lovCheckBox.setName("lovCheckBox");
        editLovButton.setName("editLovButton");

        // Changing the formatter type clears the format when no valid formatter is chosen, and
        // re-enables or disables the format combo.
        formatterTypeCombo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    updateFormatField();
                }
            });
        // The edit button follows the check box; setAttrLovName and setLovEnabled apply the same
        // rule when the state is set from code.
        lovCheckBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    editLovButton.setEnabled(lovCheckBox.isEnabled() && lovCheckBox.isSelected());
                }
            });
        editLovButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    editLovBinding();
                }
            });
        // Run last so the format combo starts matching the first formatter entry.
        initializeFormats();
    }

    /**
     * The label goes in column 1 and the field in column 3 of the same row; a tooltip is set only
     * on Swing components.
     */
    private void addRow(int row, int labelKey, java.awt.Component field, int tooltipKey) {
        JLabel label = new JLabel();
        ResourceUtils.resLabel(label, field, Res.getString(labelKey));
        add(label, new CellConstraints(1, row));
        add(field, new CellConstraints(3, row));
        if (field instanceof javax.swing.JComponent) {
            ((javax.swing.JComponent)field).setToolTipText(Res.getString(tooltipKey));
        }
    }

    /**
     * False when nothing is selected, when the selection is not a FormatterInfo, or when that info
     * reports itself invalid.
     */
    private boolean isValidFormatter() {
        Object info = formatterTypeCombo.getSelectedItem();
        return info instanceof FormatterInfo && ((FormatterInfo)info).isValid();
    }

    /**
     * A format string applies only to a real formatter; without one the field is empty.
     */
    private void updateFormatField() {
        // Both the selection and the editor text are cleared, because getFormatString reads the
        // editor and would otherwise return stale typed text.
        if (!isValidFormatter()) {
            formatCombo.setSelectedItem(null);
            formatCombo.getEditor().setItem(null);
        }
        // A disabled formatter type combo also disables the format combo, even if its selection is
        // valid.
        formatCombo.setEnabled(formatterTypeCombo.isEnabled() && isValidFormatter());
    }

    /**
     * Opens the list of values editor for the attribute selected in the attributes panel, with
     * the panel's edits (its type among them) applied first; on OK the attribute carries the
     * binding's name.
     */
    private void editLovBinding() {
        // A veto means the pending edits are invalid, so the list of values editor is not opened
        // on stale data.
        try {
            attributesPanel.validateEditPanel();
        } catch (java.beans.PropertyVetoException e) {
            return;
        }
        // Read after validation, so the attribute already carries the edits just applied.
        PlaceholderViewAttr attr = attributesPanel.getSelectedAttr();
        if (LOVPanel.processLoVPanel((PlaceholderView)theView, attr) != null) {
            // A non-empty binding name ticks the check box and enables the edit button.
            setAttrLovName(attr.getLOVName());
        }
    }

    public String getName() {
        // Field initializers run after the JPanel constructor, so nameField is null during it and
        // the component name is used instead. Later calls carry the attribute name, and the
        // panel's own component name can no longer be set.
        return nameField == null ? super.getName() : nameField.getText();
    }

    public void setName(String name) {
        if (nameField == null) {
            super.setName(name);
        } else {
            nameField.setText(name);
        }
    }

    public JTextField getNameField() {
        return nameField;
    }

    public void setFocusOnName() {
        nameField.requestFocusInWindow();
        nameField.setCaretPosition(0);
    }

    /**
     * For this non-editable combo, a type that is not among the basic types leaves the current
     * selection unchanged.
     */
    public void setType(String type) {
        typeCombo.setSelectedItem(type);
    }

    public String getType() {
        return (String)typeCombo.getSelectedItem();
    }

    public void setDefaultValue(String value) {
        defaultValueField.setText(value);
    }

    public String getDefaultValue() {
        return defaultValueField.getText();
    }

    public void setQueriable(boolean queriable) {
        searchableCheckBox.setSelected(queriable);
    }

    public boolean getQueriable() {
        return searchableCheckBox.isSelected();
    }

    public void setLabelText(String text) {
        labelField.setText(text);
    }

    public String getLabelText() {
        return labelField.getText();
    }

    public JComboBox getFormatterTypeCombo() {
        return formatterTypeCombo;
    }

    public JComboBox getFormatCombo() {
        return formatCombo;
    }

    public void setFormatType(FormatterInfo info) {
        formatterTypeCombo.setSelectedItem(info);
    }

    public Object getFormatType() {
        return formatterTypeCombo.getSelectedItem();
    }

    public void setFormatString(String format) {
        formatCombo.setSelectedItem(format);
    }

    /**
     * Reads the editor, not the selection, so text typed but not yet committed is returned; a null
     * editor item gives null.
     */
    public String getFormatString() {
        Object format = formatCombo.getEditor().getItem();
        return format == null ? null : format.toString();
    }

    public void setAttributeControl(String control) {
        controlCombo.setSelectedItem(control);
    }

    public String getAttributeControl() {
        return (String)controlCombo.getSelectedItem();
    }

    /**
     * A null or empty name unticks the box and so disables the edit button.
     */
    public void setAttrLovName(String lovName) {
        attrLovName = lovName;
        lovCheckBox.setSelected(!PlaceHolderUtil.isEmptyString(lovName));
        editLovButton.setEnabled(lovCheckBox.isEnabled() && lovCheckBox.isSelected());
    }

    /**
     * The list binding is kept while the box is ticked.
     */
    public boolean createListBinding() {
        return lovCheckBox.isSelected();
    }

    /**
     * Enabling also requires the box to be ticked before the edit button turns on; disabling
     * always turns both off.
     */
    public void setLovEnabled(boolean enabled) {
        lovCheckBox.setEnabled(enabled);
        editLovButton.setEnabled(enabled && lovCheckBox.isSelected());
    }

    /**
     * Resets the values a new attribute starts with; its name and type come from the attribute.
     */
    public void setDefaultValues() {
        defaultValueField.setText("");
        labelField.setText("");
        searchableCheckBox.setSelected(false);
        // The default component is the value stored under "default" in the hint manager's
        // value-to-type map.
        setAttributeControl((String)DTUIHintManager.getValueToTypes().get("default"));
        // A new attribute starts without a list binding: the box is unticked and the edit button
        // disabled.
        setAttrLovName(null);
        initializeFormats();
    }

    /**
     * No formatter chosen, and no format string.
     */
    public void initializeFormats() {
        // The guard avoids an index error on an empty combo; updateFormatField still runs and
        // leaves the format combo disabled.
        if (formatterTypeCombo.getItemCount() > 0) {
            formatterTypeCombo.setSelectedIndex(0);
        }
        updateFormatField();
    }
}
