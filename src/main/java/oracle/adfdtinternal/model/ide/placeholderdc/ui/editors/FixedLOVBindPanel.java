/*
 * Edits a fixed list of label/value pairs for a list-of-values binding and stores them as the
 * static list of a separate view. initFromDef picks the list view name, loads the matching view
 * accessor's view and copies its static list into the table, adding one empty row if nothing
 * loads. The add, delete, up and down buttons reach actionPerformed, and each row operation first
 * commits any open cell edit. validateEditPanel checks every cell and reports blank or mistyped
 * values. saveToDef creates the static view if none was loaded, points the binding at its label
 * and value attributes, writes the table rows into it and saves it, while the choice-list options
 * sub-panel is loaded and saved with the same binding.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderConstants;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVOXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderObjectsProvider;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.jbo.domain.TypeFactory;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jbo.dt.objects.JboListValue;
import oracle.jbo.dt.objects.JboStaticList;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewAccessor;
import oracle.jbo.dt.objects.JboViewAttr;
import oracle.jbo.dt.ui.main.DtuShuttleButtonPanel;
import oracle.jbo.dt.ui.main.dlg.DtuWizard;
import oracle.jbo.dt.util.GridConstraints;

/**
 * Panel for binding to builtin static list attributes
 */
public class FixedLOVBindPanel
  extends JPanel
  implements VetoableChangeListener, ActionListener
{
  // toolbars
  private final DtuShuttleButtonPanel         addDeleteShuttlePanel      =
    new DtuShuttleButtonPanel(192, 0);
  private final DtuShuttleButtonPanel         upDownShuttlePanel = new DtuShuttleButtonPanel(48);
  /**
   * Column 0 holds the label and column 1 the value; saveToDef writes rows in this order, and
   * validateEditPanel type-checks only columns after the first.
   */
  private JTable               _staticDataTable = new JTable();
  private ChoiceListOptionsPanel  cloPanel = new ChoiceListOptionsPanel();
  /**
   * The order fixes the column indexes used everywhere else: index 0 is the label, index 1 the
   * value.
   */
  protected final String[] _tableColumnNames = new String[]
  {
    "Label",
    "Value"
  };
  /**
   * The view that owns the attribute being bound, taken from the parent panel in the constructor.
   */
  protected PlaceholderView       theView;
  protected JboApplication           theApp;
  protected LOVPanel                 _parentPanel;
  /**
   * Null until initFromDef loads a matching accessor view or saveToDef creates one; saveToDef
   * reuses it once set, so a new view is created at most once per panel.
   */
  protected PlaceholderView       staticView;
  /**
   * Receives the name of every JboViewAccessor that initFromDef walks; it is never cleared, so a
   * second initFromDef call appends the names again.
   */
  protected ArrayList              listOfAccessors = new ArrayList();

  /**
   * Reads the view and application from the parent right away, so the parent must already have a
   * view with an application. The four buttons are wired to this panel before jbInit lays them
   * out.
   */
  public FixedLOVBindPanel(LOVPanel parentPanel)
  {
    _parentPanel = parentPanel;
    theView = _parentPanel.getView();
    theApp = theView.getApplication();
    addDeleteShuttlePanel.getAddButton().addActionListener(this);
    addDeleteShuttlePanel.getDeleteButton().addActionListener(this);
    upDownShuttlePanel.getUpButton().addActionListener(this);
    upDownShuttlePanel.getDownButton().addActionListener(this);
    jbInit();
  }

  /**
   * Places the caption at the top, the table with its two button bars in the centre and the
   * choice-list options at the bottom; only the scroll pane gets non-zero weights and BOTH fill,
   * so it takes all extra space.
   */
  protected void jbInit()
  {
    setBorder(BorderFactory.createEmptyBorder(5, 0,
                                              15, 0));
    setLayout(new BorderLayout(10, 10));
    JLabel listDataLabel = new JLabel(Res.getString(Res.LIST_DATA));
    add(listDataLabel, BorderLayout.NORTH);
    JPanel contentPanel = new JPanel(new GridBagLayout());
    // Starts with zero rows. Every row operation casts the model to DefaultTableModel, so swapping
    // in another model type would break them.
    _staticDataTable.setModel(new DefaultTableModel(_tableColumnNames, 0));
    // Single selection keeps getSelectedRow meaningful for the up, down and delete operations,
    // which act on one row.
    _staticDataTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _staticDataTable.setRowSelectionAllowed(true);
    JScrollPane staticDataScroll = new JScrollPane();
    staticDataScroll.getViewport().add(_staticDataTable);
    contentPanel.add(addDeleteShuttlePanel,
                     new GridConstraints(0, 1, 1, 1,
                                         0.00D, 0.00D,
                                         GridBagConstraints.SOUTHWEST,
                                         GridBagConstraints.NONE,
                                         new Insets(0,
                                                    3,
                                                    0, 2), 0, 0));
    contentPanel.add(staticDataScroll,
                     new GridConstraints(0, 2, 1, 1,
                                         1.00D, 1.00D,
                                         GridBagConstraints.SOUTHWEST,
                                         GridBagConstraints.BOTH,
                                         new Insets(DtuWizard.TOP_OFFSET,
                                                    0, 0, 0),
                                         0, 0));
    contentPanel.add(upDownShuttlePanel,
                     new GridConstraints(1, 2, 1, 1,
                                         0.00D, 0.00D,
                                         GridBagConstraints.EAST,
                                         GridBagConstraints.NONE,
                                         new Insets(DtuWizard.TOP_OFFSET,
                                                    3,
                                                    0, 2), 0, 0));
    // Added without a constraint, so BorderLayout puts the content panel in the centre.
    add(contentPanel);

    add(cloPanel, BorderLayout.SOUTH);
    initToolTipAndAccesibility();
  }

  /**
   * Registered as a listener only by interface; every event is ignored and nothing is vetoed here.
   */
  public void vetoableChange(PropertyChangeEvent evt) throws
    PropertyVetoException
  {
  }

  /**
   * Table rows come from the view accessor whose name matches the list view name, and each
   * matching accessor whose loaded view is a PlaceholderView appends its rows. Rows are appended,
   * not replaced, so calling this twice duplicates them.
   */
  public void initFromDef()
  {
    JboListValue listBinding = _parentPanel.getListBinding();
    String listVOName = "";
    // For a binding not yet marked as a design-time static list the name is derived the same way
    // saveToDef names a new view, e.g. view "Emp" and attribute "Status" give
    // "StaticViewEmpStatus".
    if (!listBinding.isStaticListDT())
    {
      listVOName = "StaticView"+this.theView.getName()+_parentPanel.getAttribute().getName(); 
    }
    else
    {
      listVOName = listBinding.getListVOName();
    }
    ArrayList accessorList = theView.getViewAccessorList();
    for (int i = 0; i < accessorList.size(); i++)
    {
      Object obj = accessorList.get(i);
      if (obj instanceof JboViewAccessor)
      {
        JboViewAccessor vAccessor = (JboViewAccessor)obj;
        listOfAccessors.add(vAccessor.getName());
        if (vAccessor.getName().equals(listVOName))
        {
          // The final false argument goes to createAndLoadView unchanged. The view is resolved
          // from the accessor's full definition name within the current view's package and
          // project.
          JboView view =
              PlaceholderObjectsProvider.createAndLoadView(vAccessor.getViewDefFullName(),
                                                           theView.getPackageName(),
                                                           theView.getParentApp().getIdeProject(),
                                                           false);
          if (view instanceof PlaceholderView)
          {
            PlaceholderView phview = (PlaceholderView)view;
            this.staticView = phview;
            JboStaticList list = phview.getStaticList();
            addTableRows(list);
          }
        }
      } 
    }
    // if we are unable to fetch a staticview
    if (_staticDataTable.getRowCount() <= 0 || staticView == null)
    {
      // Leaves one empty row to type into. This also runs when the static view loaded but its list
      // was empty; in that case staticView stays set, so saveToDef reuses it.
      addAction();
    }
    cloPanel.initFromDef(listBinding);
  }

  /**
   * Copies the first getRows() entries of getContents(), so the contents array must hold at least
   * that many rows. DefaultTableModel pads shorter rows with null and cuts longer ones to the two
   * columns.
   */
  protected void addTableRows(JboStaticList list)
  {
    int rows = list.getRows();
    String[][] contents = list.getContents();

    for (int i = 0; i < rows; i++)
    {
      ((DefaultTableModel)_staticDataTable.getModel()).addRow(contents[i]);
    }
  }


  /**
   * Dispatches on the identity of the source button; events from any other source are ignored.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == addDeleteShuttlePanel.getAddButton())
       addAction();
    else if (e.getSource() ==  addDeleteShuttlePanel.getDeleteButton())
       removeAction();
    else if (e.getSource() ==  upDownShuttlePanel.getUpButton())
       upAction();
    else if (e.getSource() ==  upDownShuttlePanel.getDownButton())
       downAction();
  }

  /**
   * Swaps the selected row with the one below it cell by cell through the model, then moves the
   * selection along. For example, rows A,B,C with row 1 selected become A,C,B with row 2 selected.
   * Nothing happens without a selection or on the last row.
   */
  protected void downAction()
  {
    //close cell editing 
    closeCellEditors(true);
    int rowSelected = _staticDataTable.getSelectedRow();
    if ( rowSelected < 0 ||         // is there a selection
         rowSelected == _staticDataTable.getRowCount() - 1) // is there space to move down
      return;

    Object[] objs = new Object[_staticDataTable.getColumnCount()];
    for (int i=0; i < _staticDataTable.getColumnCount(); i++)
    {
      objs[i] = _staticDataTable.getModel().getValueAt(rowSelected, i);
    }
    for (int i=0; i < _staticDataTable.getColumnCount(); i++)
    {
       _staticDataTable.getModel().setValueAt(_staticDataTable.getModel().getValueAt(rowSelected + 1, i),rowSelected , i);
    }
    for (int i=0; i < _staticDataTable.getColumnCount(); i++)
    {
       _staticDataTable.getModel().setValueAt(objs[i],rowSelected + 1, i);
    }
    _staticDataTable.setRowSelectionInterval(rowSelected+1, rowSelected+1);
  }

  /**
   * With validate true, stopCellEditing commits the edit; with false, cancelCellEditing drops it.
   * The boolean returned by stopCellEditing is ignored, so an editor that refuses to stop stays
   * open. Every caller in this class passes true.
   */
  protected void closeCellEditors(boolean validate)
  {
    TableCellEditor tce = null;
    if (_staticDataTable.isEditing())
    {
        tce = _staticDataTable.getCellEditor();
    }
    if (tce != null)
    {
       if (validate)
          tce.stopCellEditing();
       else 
          tce.cancelCellEditing();
    }
  }
  
  /**
   * Mirror of downAction, swapping the selected row with the one above. Rows A,B,C with row 2
   * selected become A,C,B with row 1 selected; row 0 or no selection (-1) does nothing.
   */
  protected void upAction()
  {
    closeCellEditors(true);
    int rowSelected = _staticDataTable.getSelectedRow();
    if (rowSelected <= 0)
        // there is nowhere to move up to
        return;

    Object[] objs = new Object[_staticDataTable.getColumnCount()];
    for (int i=0; i < _staticDataTable.getColumnCount(); i++)
    {
      objs[i] = _staticDataTable.getModel().getValueAt(rowSelected, i);
    }
    for (int i=0; i < _staticDataTable.getColumnCount(); i++)
    {
       _staticDataTable.getModel().setValueAt(_staticDataTable.getModel().getValueAt(rowSelected - 1, i),rowSelected , i);
    }
    for (int i=0; i < _staticDataTable.getColumnCount(); i++)
    {
       _staticDataTable.getModel().setValueAt(objs[i],rowSelected - 1, i);
    }
    _staticDataTable.setRowSelectionInterval(rowSelected-1, rowSelected-1);
  }

  /**
   * Appends a row of two empty strings at the end and selects it; left as is, validateEditPanel
   * rejects it as empty.
   */
  protected void addAction()
  {
    closeCellEditors(true);
    ((DefaultTableModel)_staticDataTable.getModel()).addRow(new Object[]{"",""});
    // select the new row
    _staticDataTable.getSelectionModel().setSelectionInterval((_staticDataTable.getRowCount()-1),(_staticDataTable.getRowCount()-1));
  }

  /**
   * After removal the selection stays at the same index, or moves up one if the last row was
   * removed. With three rows, deleting index 2 leaves index 1 selected; deleting the only row
   * gives -1, so nothing is selected. With no selection nothing is removed.
   */
  protected void removeAction()
  {
    closeCellEditors(true);
    int rowSelected = _staticDataTable.getSelectedRow();
    if (rowSelected >= 0)
      ((DefaultTableModel)_staticDataTable.getModel()).removeRow(rowSelected);
    if (rowSelected == _staticDataTable.getRowCount())
      rowSelected--;
    if (rowSelected >= 0)
       _staticDataTable.setRowSelectionInterval(rowSelected, rowSelected);
  }

  /**
   * Null until initFromDef loads a view or saveToDef creates one.
   */
  public PlaceholderView getStaticView()
  {
    return staticView;
  }


  /**
   * Writes the edited list back. The binding is switched to a design-time static list that takes
   * its values from the static view's value attribute and its display text from the label
   * attribute. The static list is then replaced by the current table contents.
   */
  public void saveToDef()
  {
    JboListValue listBinding = _parentPanel.getListBinding();
    PlaceholderAppModule module = theView.getParentApp();
    // A new view uses the same "StaticView" + view name + attribute name rule as initFromDef,
    // qualified by the module package, e.g. "pkg.StaticViewEmpStatus". It receives a label
    // attribute and then a value attribute, both of the default type.
    if (staticView == null)
    {
      String viewname = "StaticView"+this.theView.getName()+_parentPanel.getAttribute().getName();
      String fullViewname = module.getPackageName() + "." + viewname;
      PlaceholderView newView = PlaceHolderUtil.createPlaceHolderView(fullViewname, 
                                                            module.getPackageName(), 
                                                            module.getIdeProject());
      newView.setParentApp(module);  
      ArrayList attrs = newView.getExtendedAttributesList(false); 
      JboViewAttr vAttr = PlaceHolderUtil.createNewAttribute(newView, PlaceholderConstants.STATIC_VIEW_LABEL_ATTR, "LABEL", PlaceholderConstants.DEFAULT_ATTR_TYPE, attrs);
      PlaceHolderUtil.addAttribute(newView, vAttr, vAttr.getOwningUsage(), -1, attrs);
      vAttr = PlaceHolderUtil.createNewAttribute(newView, PlaceholderConstants.STATIC_VIEW_VALUE_ATTR, "VALUE", PlaceholderConstants.DEFAULT_ATTR_TYPE, attrs);
      PlaceHolderUtil.addAttribute(newView, vAttr, vAttr.getOwningUsage(), -1, attrs);
      staticView = newView;
    }
    // The binding is marked as a design-time static list, not a runtime static list, so the next
    // initFromDef reads the list view name stored below instead of deriving it.
    listBinding.setIsStaticList(false);
    listBinding.setIsStaticListDT(true);
    listBinding.setListAttrNames(new String[] {PlaceholderConstants.STATIC_VIEW_VALUE_ATTR});
    listBinding.setListDisplayAttrNames(new String[] {PlaceholderConstants.STATIC_VIEW_LABEL_ATTR});
    // update the list with the links to the static view
    listBinding.setListVOName(staticView.getName());
    // set the values in the staticview
    Vector dataVector = ((DefaultTableModel)_staticDataTable.getModel()).getDataVector();
    // Each row vector becomes a String array; toArray throws ArrayStoreException if a cell holds a
    // non-String. Rows typed into the default cell editor or loaded by addTableRows hold Strings.
    String[][] contents = new String[dataVector.size()][];
    for (int i = 0; i < dataVector.size(); i++)
    {
      contents[i] = (String[])((Vector) dataVector.get(i)).toArray(new String[1]);
    }
    // create a node to hold a Static list
    PlaceholderModelXmlNode viewNode = 
      PlaceHolderUtil.createPlaceholderObjectNode(staticView.getXMLFileURL(), PlaceholderVOXmlNode.class);

    // The node is tied to the static view's XML file URL and to the module's IDE project.
    viewNode.setProject(module.getIdeProject());
    // add the static list to view
    JboStaticList list = new JboStaticList();
    list.setName(staticView.getName());
    list.setContents(contents);
    // set static list to the view
    staticView.setStaticList(list);
    try
    {
       // A save failure is shown; the choice list options below are still saved.
       staticView.saveObject(false, false);
    }
    catch (Exception e)
    {
       // The failure is printed and shown but not rethrown, so the caller cannot tell that the
       // save failed.
       e.printStackTrace();    
       PlaceHolderUtil.showErrorDialog(Res.getString(Res.LOV_TITLE), e.toString());
    }
    
    cloPanel.saveToDef(listBinding);
  }

  /**
   * Commits any open edit first so the checks see the latest text. Blank cells are reported one at
   * a time, with their row selected. Type mismatches in value columns are counted, and only the
   * last one's message is kept for the final report.
   */
  public void validateEditPanel() throws PropertyVetoException
  {
     String title;
     String error;
     
     closeCellEditors(true);
     Vector dataVector = ((DefaultTableModel)_staticDataTable.getModel()).getDataVector();
     
     // check that there is at least one row value set
     if (dataVector == null || dataVector.size() <= 0 || _staticDataTable.getRowCount() <= 0)
     {
        title = Res.getString(Res.LOV_TITLE);
        error = Res.getString(Res.STATIC_LIST_TABLE_EMPTY);
        PlaceHolderUtil.showErrorDialogAndThrowError(title, error, this);
     }
     int invalidEntries = 0;
     title = Res.getString(Res.LOV_TITLE);
     error = "";
     // check that each cell has a value and the correct type.
     for (int i = 0; i < dataVector.size(); i++)
     {
        Vector rowVector = (Vector)dataVector.elementAt(i);
        for (int j=0; j< rowVector.size(); j++)
        {
             Object value = rowVector.elementAt(j);
             if (value == null || value.toString().trim().equals(""))
             {
                error = Res.getString(Res.STATIC_LIST_EMPTY_STRING);
                _staticDataTable.setRowSelectionInterval(i, i);
                PlaceHolderUtil.showErrorDialogAndThrowError(title, error, this);
             }
             // Only the value column is type-checked; labels just have to be non-blank.
             if ( j != 0 )
             {
                  String [] msgs;
                  switch (validateAttribute (value))
                  {
                          case -2: // required value is missing
                               title = Res.getString(Res.LOV_TITLE);
                               msgs = new String[2];
                               msgs[0] = new String(Integer.toString(i+1));
                               msgs[1] = new String(Integer.toString(j+1));
                               error = Res.format (92,msgs);
                               _staticDataTable.setRowSelectionInterval(i, i);
                               PlaceHolderUtil.showErrorDialogAndThrowError(title, error, this);
                               // Thrown explicitly after the dialog call, so a missing required
                               // value always ends validation with a PropertyVetoException.
                               throw new PropertyVetoException(error, null);
                          case -1: // value does not match the attribute type
                               msgs = new String[3];
                               msgs[0] = new String(Integer.toString(i+1));
                               msgs[1] = new String(Integer.toString(j+1));
                               msgs[2] = _parentPanel.getAttribute().getType();
                               // The message shows a resource string in place of the raw type name
                               // when the attribute type is date, compared case-insensitively.
                               if ( msgs[2].equalsIgnoreCase("date"))
                               {
                                    msgs[2] = Res.getString (93);
                                    error = Res.format (92, msgs);
                               }
                               else
                                    error = Res.format (92, msgs);
                               _staticDataTable.setRowSelectionInterval(i, i);
                               invalidEntries++;
                               break;
                          default:
                               break;
                  }
             }
        }
     }
     // One mismatch reports that cell's own message; several report one summary built from the
     // attribute type, again with date replaced by the resource string.
     if ( invalidEntries == 1)
     {
          title = Res.getString (99);
          PlaceHolderUtil.showErrorDialogAndThrowError(title, error, this);
     }
     else if ( invalidEntries > 1)
     {
          title = Res.getString (100);
          String typeMsg = _parentPanel.getAttribute().getType();
          if ( typeMsg.equalsIgnoreCase("date"))
                   typeMsg = Res.getString (93);
          error = Res.format (102, typeMsg);
          PlaceHolderUtil.showErrorDialogAndThrowError(title, error, this);
     }
  }
  
  
  /**
   * Accepts only "true" or "false" in any letter case, so "1" or "yes" fail; value must be
   * non-null because toString is called on it.
   */
  private static boolean isValidBoolean(Object value)
  {
        return (value.toString().equalsIgnoreCase("true") || value.toString().equalsIgnoreCase("false"));
  }   
  
  
  /**
   * Returns 0 if the value is valid for the given type, -1 if it is not.
   */
  public static int validateAttributeValue(Class javaType, Object value)
  {
    // A null value, an empty String or an unresolved type (null javaType) all pass as 0. Otherwise
    // Boolean is checked with isValidBoolean ("TRUE" gives 0, "yes" gives -1), and any other type
    // passes only if TypeFactory.getInstance builds an instance without throwing.
    if (null != value)
    {
      if (value instanceof String && ((String)value).length() <= 0)
      {
        return 0; // empty string is valid
      }
      else
      {
        if (javaType != null)
        {
          if (javaType.getName().equals("java.lang.Boolean"))
          {
              return ( !isValidBoolean(value) ? -1 : 0 );
          }
          else
          {
            try
            {
              TypeFactory.getInstance(javaType, value);
            }
            catch (Throwable ex)
            {
             return -1;
            }  
          }
        }
      }
    }
    return 0;
  }
  
  
  /**
   * Returns -2 if a required value is missing, otherwise the result of
   * validateAttributeValue.
   */
  protected int validateAttribute(Object value)
  {
                JboViewAttr attr = _parentPanel.getAttribute();

                // -2 is returned only when the value is null and the attribute is mandatory or
                // not-null; every other case goes through type validation.
                if ((attr.isMandatory() || attr.isNotNull()) && value == null )
                {
                        return -2;
                }        
                Class javaType = null;
                try
                {
                    // The attribute's type name is mapped to a Java type name through the
                    // application's type map and then loaded from the IDE project. If either step
                    // fails, javaType stays null and validateAttributeValue accepts every value.
                    javaType = JboApplication.getJavaUtilX().loadJavaClass(theApp.getIdeProject(),theApp.getDTTypeMap().attrTypeToJavaType(attr.getType()));
                }
                catch(Exception ex)
                {
                    // type could not be resolved; validate without it
                }            
                return validateAttributeValue(javaType, value);                             
  } 
  
  /**
   * The tooltip and the accessible description share one resource string. The component names let
   * the table and the options panel be found by name.
   */
  private void initToolTipAndAccesibility()
  {
    //set the tooltip
    _staticDataTable.setToolTipText(Res.getString(Res.STATIC_LIST_VALUES_TABLE));
    _staticDataTable.getAccessibleContext().setAccessibleDescription(Res.getString(Res.STATIC_LIST_VALUES_TABLE));
    _staticDataTable.setName("_staticDataTable");
    cloPanel.setName("cloPanel");
  }
}
