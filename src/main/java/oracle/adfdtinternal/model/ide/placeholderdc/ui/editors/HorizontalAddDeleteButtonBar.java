/*
 * Holds one add button and one remove button, created with icons, names, mnemonics and tooltips in
 * the constructor. createButtonPanel places both in a ButtonBar with the requested alignment, and
 * createBarWithLabel puts a label on the west and that bar on the east. Callers attach listeners
 * and switch enabled state through the accessors. Each bar reuses the same two button instances,
 * so building a second bar moves the buttons into it, because a Swing component has only one
 * parent.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdt.model.resource.AdfDtRes;
import oracle.bali.ewt.button.ButtonBar;
import oracle.javatools.icons.OracleIcons;

/**
 * Creates an add - delete button bar, optionally with a label on its left.
 */
 

class HorizontalAddDeleteButtonBar 
{
    /**
     * These values are passed unchanged to ButtonBar.setAlignment; the no-argument
     * createButtonPanel uses RIGHT_ALIGN.
     */
    public static int LEFT_ALIGN = 2;
    public static int RIGHT_ALIGN = 4;
    
    protected JButton _addButton;
    protected JButton _removeButton;

    public HorizontalAddDeleteButtonBar() 
    {
        this._addButton = new JButton(OracleIcons.getIcon("add.png"));
        this._removeButton = new JButton(OracleIcons.getIcon("delete.png"));
        
        setNames();
        
        _addButton.setMnemonic(KeyEvent.VK_INSERT);
        _removeButton.setMnemonic(KeyEvent.VK_DELETE);
        _addButton.setToolTipText(AdfDtRes.getString(115));
        _removeButton.setToolTipText(AdfDtRes.getString(116));
       
    }
    
    public JComponent createButtonPanel()
    {
      return createButtonPanel(RIGHT_ALIGN);
    }
    /**
     * Any exception from setAlignment is swallowed, and the bar keeps whatever alignment it had by
     * default.
     */
    public JComponent createButtonPanel(int alignment)
    {
        ButtonBar addRemoveButtonBar = new ButtonBar();
        try {
            addRemoveButtonBar.setAlignment(alignment);    
        } catch(Exception ex)
        {
            // alignment is optional; keep the default
        }
        // These are the shared instances from the constructor, so adding them here takes them out
        // of any bar built earlier.
        addRemoveButtonBar.add(_addButton);
        addRemoveButtonBar.add(_removeButton);
        addRemoveButtonBar.setName("addRemoveButtonBar");
        return addRemoveButtonBar;
    }

    private void setNames()
    {
        _addButton.setName("addButton");
        _removeButton.setName("removeButton");
    }
    public void addAddButtonActionListner(ActionListener listener)
    {
      _addButton.addActionListener(listener);
    }
    
    public void addRemoveButtonActionListner(ActionListener listener)
    {
      _removeButton.addActionListener(listener);
    }


    /**
     * A null label gives just the right-aligned bar. Otherwise the label sits on the west of a
     * BorderLayout panel with a 10-pixel gap, and a new bar sits on the east.
     */
    public JComponent createBarWithLabel(JLabel label)
    {
        if (label == null)
        {
            return createButtonPanel();
        }
        else
        {
            JPanel buttonPanel = new JPanel(new BorderLayout(10,10));
            buttonPanel.setName("buttonPanel");
            buttonPanel.add(label,BorderLayout.WEST);
            buttonPanel.add(createButtonPanel(),BorderLayout.EAST);
            return buttonPanel;
        }
    }

    public JButton getAddButton()
    {
        return _addButton;
    }
    
    public JButton getRemoveButton()
    {
        return _removeButton;
    }
    
    public boolean isAddButtonEnabled()
    {
        return _addButton.isEnabled();
    }
    
    public boolean isRemoveButtonEnabled()
    {
        return _removeButton.isEnabled();
    }
    
    public void setAddButtonEnabled(boolean b)
    {
        _addButton.setEnabled(b);
    }
    
    public void setRemoveButtonEnabled(boolean b)
    {
        _removeButton.setEnabled(b);
    }
}
