/*
 * Swing editor for defining a list of values on a placeholder view attribute, as either a dynamic
 * list drawn from another view or a fixed list of static rows. Two radio buttons drive a
 * CardLayout that swaps between a DynamicLOVBindPanel card and a FixedLOVBindPanel card. Each card
 * is loaded from the list binding the first time it is shown, and the initialized flags record
 * this. processLoVPanel finds or builds the binding and shows the panel in a dialog that validates
 * the active card on OK. On acceptance it writes the binding back and makes sure the view has an
 * accessor for the list's source view.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderConstants;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderListValue;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAccessor;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.help.HelpSystem;
import oracle.jbo.dt.objects.JboListValue;
import oracle.jbo.dt.objects.JboViewAccessor;

public class LOVPanel
    extends JPanel 
{
  private JRadioButton dynamicSelectRadio ;
  private JRadioButton fixedSelectRadio ;
  /**
   * Grouping the two buttons makes them mutually exclusive, so only one card's state is saved or
   * validated.
   */
  private ButtonGroup radioGrp = new ButtonGroup();
  /**
   * The same keys register the cards in contentPanel and later show them, so the strings must stay
   * identical in both places.
   */
  private static final String KEY_DYNAMIC = "CardLayoutKeyDynamic";
  private static final String KEY_STATIC  = "CardLayoutKeyStatic";
  private DynamicLOVBindPanel dynamicListBindPanel;
  private FixedLOVBindPanel   fixedListBindPanel;
  private CardLayout cardLayout;
  private JPanel contentPanel;
  private PlaceholderView theView;
  private JboListValue _listValue;
  private PlaceholderViewAttr _attr;
  /**
   * Once a card's initFromDef has run, its flag is set, so switching back and forth between the
   * radio buttons loads each card from the definition at most once.
   */
  protected boolean initializedDynamicPanel = false;
  protected boolean initializedFixedPanel = false;
  
  public static String HELP_ID = 
        "f1_placeholderdatatype_lov_html";
  public LOVPanel(PlaceholderView view, JboListValue listValue, PlaceholderViewAttr attr)
  {
    super();
    theView = view;
    _listValue = listValue;
    _attr = attr;
    setLayout(new BorderLayout( 5, 5));
    setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5));
        
    // Arguments are evaluated left to right, so the radio buttons and their listener exist before
    // the cards do; this works because the listener reads the card fields only when a button is
    // clicked.
    TitledPane childPanels = new TitledPane( createRadioButtonPanel(), createContentPanel());
    JMultiLineLabel hintLabel = new JMultiLineLabel();
    hintLabel.setText(Res.getString(Res.LIST_OF_VALUES_HINT));
    hintLabel.setPreferredAspectRatio( 0.0f);
    this.add(hintLabel, BorderLayout.NORTH);
    this.add(childPanels, BorderLayout.CENTER);

    // This must run after createRadioButtonPanel, since it dereferences both radio buttons.
    initToolTipAndAccesibility();
    
  }
  
  private JPanel createRadioButtonPanel()
  {
    JPanel radioButtonPanel = new JPanel();
    radioButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    // Dynamic starts selected, which matches the dynamic card being the first one added and
    // therefore shown by CardLayout; selecting it in the constructor fires no action, so the card
    // is not loaded yet.
    dynamicSelectRadio = new JRadioButton
      (StringUtils.stripMnemonic(Res.getString(Res.DYNAMIC_LIST)), true);
    fixedSelectRadio = new JRadioButton
      (StringUtils.stripMnemonic(Res.getString(Res.FIXED_LIST)));
      // The label text has its mnemonic marker stripped, and the key code from the same resource
      // string becomes the button mnemonic.
      dynamicSelectRadio.setMnemonic
      (StringUtils.getMnemonicKeyCode(Res.getString(Res.DYNAMIC_LIST)));
      fixedSelectRadio.setMnemonic
      (StringUtils.getMnemonicKeyCode(Res.getString(Res.FIXED_LIST)));
    radioGrp.add(fixedSelectRadio);
    radioGrp.add(dynamicSelectRadio);
    radioButtonPanel.add(fixedSelectRadio);
    radioButtonPanel.add(Box.createHorizontalStrut(20));
    radioButtonPanel.add(dynamicSelectRadio);
    registerRadioButtonListener();
    return radioButtonPanel;
  }
  
  public PlaceholderView getView()
  {
     return theView;
  }
  
  public PlaceholderViewAttr getAttribute()
  {
    return _attr;
  }
  public JboListValue getListBinding()
  {
    return _listValue;
  }
  
  private void registerRadioButtonListener()
  {
    // One listener serves both buttons: any source other than the dynamic button is treated as the
    // fixed button.
    ActionListener radioButtonListener =
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (e.getSource() == dynamicSelectRadio)
        {
          if (!initializedDynamicPanel)
          {
            dynamicListBindPanel.initFromDef();
            initializedDynamicPanel = true;
          }
          cardLayout.show(contentPanel, KEY_DYNAMIC);
        }
        else
        {
          if (!initializedFixedPanel)
          {
            fixedListBindPanel.initFromDef();
            initializedFixedPanel = true;
          }
          cardLayout.show(contentPanel, KEY_STATIC);         
        }
      }
    };
    fixedSelectRadio.addActionListener(radioButtonListener);
    dynamicSelectRadio.addActionListener(radioButtonListener);
  }
  
  private JPanel createContentPanel()
  {
    contentPanel = new JPanel();
    cardLayout = new CardLayout();
    contentPanel.setLayout(cardLayout);
    contentPanel.add(createDynamicListPanel(), KEY_DYNAMIC);
    contentPanel.add(createFixedListPanel(), KEY_STATIC);
    contentPanel.setName("contentPanel");
    contentPanel.setBorder(BorderFactory.createEmptyBorder( 5, 10, 5, 10));
    return contentPanel ;
  }
  private JPanel createDynamicListPanel( )
  {
    // The card receives this panel, whose public getters give it the view, the list binding and
    // the attribute.
    dynamicListBindPanel = new DynamicLOVBindPanel(this);
    return dynamicListBindPanel ;
  }
  
  private JPanel createFixedListPanel()
  {
    fixedListBindPanel =new FixedLOVBindPanel(this);
    return  fixedListBindPanel ;
    
  }
  public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
    {
    //No Op
    }
  
  /**
   * doClick selects the button and fires the shared listener as a real click would, so the
   * matching card is shown and normally already loaded; the flag check that follows still
   * guarantees a single load either way.
   */
  public void initFromDef()
  {
      boolean staticList = _listValue.isStaticListDT();
      if (staticList)
      {
        fixedSelectRadio.doClick();
        if (!initializedFixedPanel)
          {
            fixedListBindPanel.initFromDef();
            initializedFixedPanel = true;
          }
      }
      else
      {
        dynamicSelectRadio.doClick();
        if (!initializedDynamicPanel)
          {
            dynamicListBindPanel.initFromDef();
            initializedDynamicPanel = true;
          }
      }
  }
  
  /**
   * Saves whichever card is selected, then makes sure the owning view has a view accessor for the
   * list's source view. If no existing accessor's view def full name matches that view's full
   * name, a PlaceholderViewAccessor named after it is added. If neither button is selected, or the
   * card reports no view, the accessors are left unchanged.
   */
  public void saveToDef( )
  {
     PlaceholderView listView =null;
      if (dynamicSelectRadio.isSelected())
      {
        dynamicListBindPanel.saveToDef(_listValue);
        listView = dynamicListBindPanel.getSelectedView();
      }
      else
      if (fixedSelectRadio.isSelected())
      {
        fixedListBindPanel.saveToDef();
        listView = fixedListBindPanel.getStaticView();
      }
      ArrayList accessors = theView.getViewAccessorList();
      boolean createAccessor = true;
      // A null accessor list skips the search, so createAccessor stays true and an accessor is
      // added.
      if (accessors != null && listView!= null)
      {
          for (int i=0; i<accessors.size(); i++) 
          {
              JboViewAccessor accessor = (JboViewAccessor)accessors.get(i);
              if (accessor.getViewDefFullName().equals(
                      listView.getFullName())) 
              {
                  createAccessor = false;
                  break;
              }
          }
      }
      if (createAccessor && listView!= null) 
      {
        JboViewAccessor va =
          new PlaceholderViewAccessor(listView.getFullName(), listView.getName());
          theView.addViewAccessor(va);
      }
   
  }
  
  /**
   * Only the visible card is validated, and its PropertyVetoException propagates to the caller.
   */
  public void validateEditPanel() 
    throws PropertyVetoException
  {
    if (fixedSelectRadio.isSelected())
      fixedListBindPanel.validateEditPanel();
    else
      dynamicListBindPanel.validateEditPanel();

  }
  
   public String getHelpString()
    {
      return HELP_ID;
    }
   public static LOVPanel processLoVPanel
         (final PlaceholderView view, final PlaceholderViewAttr attr)
   {
       String title = Res.getString(Res.LOV_TITLE);
       final JEWTDialog mDlg =
       JEWTDialog.createDialog( Ide.getMainWindow(), title, 7);
               
       JboListValue lv = null;
       boolean userCreated = false;
       // An existing binding is reused when the attribute names one that the view holds; an empty
       // or unknown name falls through and a new binding is created.
       String lovName = attr.getLOVName();
       if (!PlaceHolderUtil.isEmptyString(lovName))
           lv = view.getListBindingByName(lovName);


       // The new binding gets a unique name derived from the default constant, is owned by the
       // view and displays this attribute. userCreated defers adding it to the view until the user
       // accepts.
       if (lv == null)
       {
           String name = PlaceholderConstants.LIST_VALUE_NAME;
           name = view.getUniqueExtendedChildName(name);
           lv = new PlaceholderListValue();
           lv.setName(name);
           lv.setOwner(view);
           String[] displayAttrs = new String [1];
           displayAttrs [0] = attr.getName();
           lv.setAttrNames(displayAttrs);
           userCreated = true; 
       }

        
       // The panel is built only after the binding is settled, because the constructor captures it
       // for the cards' getters.
       final LOVPanel editPanel = new LOVPanel(view, lv, attr);
       //register for Help Topic
       HelpSystem.getHelpSystem().registerTopic(editPanel, editPanel.getHelpString());
       editPanel.initFromDef();
       
       // On a close with a true new value, validateEditPanel runs and its PropertyVetoException
       // leaves this listener, which vetoes the close.
       mDlg.addVetoableChangeListener
                  ( new VetoableChangeListener()
                       {
                          public void vetoableChange (PropertyChangeEvent evt)
                          throws PropertyVetoException
                          {
                             //This gets called when the dialog is closed
                             if ("closed".equals(evt.getPropertyName()) &&
                                 ((Boolean) evt.getNewValue()).booleanValue())
                             {
                                editPanel.validateEditPanel();
                             }
                            
                          }
                        });
        mDlg.setOKButtonEnabled( true); 
        mDlg.setContent(editPanel);
        mDlg.setResizable( true);
        boolean userChoice = mDlg.runDialog() ;
        if(userChoice)
        {
           // The new binding is added to the view before the attribute is pointed at its name and
           // before the cards write into it.
           if (userCreated)
            {
              view.addListBinding(lv);
            }
           attr.setLOV(lv.getName());
           editPanel.saveToDef();
           return editPanel;
        }
        // On cancel the view, the attribute and any newly built binding are not touched, and the
        // caller gets null.
        return null;  
  }

//Adding Tooltips and accessiblity
private void initToolTipAndAccesibility() 
{
  
  // Tooltips and accessible descriptions reuse the button labels without the mnemonic marker, and
  // setName gives the buttons fixed component names.
  dynamicSelectRadio.setToolTipText(
        StringUtils.stripMnemonic(Res.getString(Res.DYNAMIC_LIST)));

  fixedSelectRadio.setToolTipText(
        StringUtils.stripMnemonic(Res.getString(Res.FIXED_LIST)));

  dynamicSelectRadio.setName("dynamicSelectRadio");
  fixedSelectRadio.setName("fixedSelectRadio");
  dynamicSelectRadio.getAccessibleContext().setAccessibleDescription(
        StringUtils.stripMnemonic(Res.getString(Res.DYNAMIC_LIST)));

  fixedSelectRadio.getAccessibleContext().setAccessibleDescription(
        StringUtils.stripMnemonic(Res.getString(Res.FIXED_LIST)));

  this.getAccessibleContext().setAccessibleDescription(
        Res.getString(Res.LIST_OF_VALUES_HINT));

}
}
