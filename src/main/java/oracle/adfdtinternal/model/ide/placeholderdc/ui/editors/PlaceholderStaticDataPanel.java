/*
 * Static-data tab for a placeholder view that reuses the inherited lovTable editor: each column is
 * a view attribute and each row is one static data row. Cell values stay strings, new columns
 * become attributes of the default placeholder type, and the list it creates is a
 * PlaceholderStaticList. leaveTab runs validateAttribute on every cell: a -2 result vetoes leaving
 * at once, while -1 results are counted and the user is asked whether to continue. Invalid cells
 * are blanked and empty rows removed in a later pass. enterTab rebuilds the table model from the
 * view's attribute names and carries over rows from the old model or from a given static list.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderConstants;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderStaticList;
import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jbo.def.NamedObject;
import oracle.jbo.dt.objects.JboStaticList;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewAttr;
import oracle.jbo.dt.ui.main.DtuUtil;
import oracle.jbo.dt.ui.view.VOStaticListPanel;

/**
 *
 * Customization of VO Static list panel for support of placeholder data
 */
public class PlaceholderStaticDataPanel
  extends VOStaticListPanel
{
  private JboView theView;
  /**
   * This is true only during the setSelectedIndex(0) call in leaveTab; a leaveTab call reached
   * during it takes the cleanup branch instead of validating and prompting again.
   */
  private boolean warningDialogShown = false;
  
  public PlaceholderStaticDataPanel(JboView view)
  {
    super(view);
    theView = view;
  }

  @Override
  protected JboViewAttr createAndAddAttribute(String value)
  {
    // The typed value becomes the attribute name, made unique among the view's children, and the
    // attribute gets the default placeholder type.
    String attrName = theView.getUniqueChildName(value);
    ArrayList attrs = theView.getExtendedAttributesList(false); 
    return PlaceHolderUtil.createNewAttribute(theView, 
                                   attrName, value, PlaceholderConstants.DEFAULT_ATTR_TYPE, attrs);
  }

  @Override
  protected Object getObjectValue(String value, int columnNumber, AttributesPanel attributesPanel)
  {
   // There is no per-column conversion, so validateAttribute receives the raw cell text, which can
   // be null.
   return value;
  }
    
  /**
   * To validate the data before leaving this panel
   * @throws PropertyVetoException
   */
  public void leaveTab(AttributesPanel attributesPanel) throws PropertyVetoException
  {
    
    // A nested call blanks the cells that fail with -1 and drops empty rows, then returns without
    // validating again.
    if (warningDialogShown)
    {
        deleteInvalidData(attributesPanel);
        return;
    }

    // continue regular validation.
    this.closeCellEditors(true);
    JTabbedPane parentPane = null;
    DefaultTableModel model =((DefaultTableModel)lovTable.getModel());

    int rows = lovTable.getRowCount();
    int cols = lovTable.getColumnCount();
    int invalidEntries = 0;
    

    // A view with no application gets the inherited theApp as its container before its attributes
    // are validated.
    if(theView.getApplication() == null)
    {
      theView.setContainer(theApp);
    }

    String[][] contents = new String[rows][cols];
    String msg = null;
    Object valueObject;
    String value;
    int invalidRow = 0;
    for(int i = 0; i < rows; i++)
    {
      for(int j = 0; j < cols; j++)
      {
        value =  ((String)model.getValueAt(i, j));
        contents[i][j] = (null != value ? value : "" );
        valueObject = getObjectValue(value, j, attributesPanel);
         
        // Only -2 and -1 are acted on. Both messages give one-based positions, so a bad cell in
        // the first row and third column is reported as row 1, column 3.
        switch (validateAttribute(j, valueObject))
        {
             case -2:
             String[] msgs = new String[2];       
             msgs[0] = new String(Integer.toString(i + 1));
             msgs[1] = new String(Integer.toString(j + 1));
             msg = Res.format(Res.INVALID_VALUE, msgs);
             DtuUtil.errorMessageDialog(this,msg, null);
             // reselect the offending list row
             if (i >= 0 && i < lovTable.getRowCount()) 
               {
                   lovTable.getSelectionModel().setSelectionInterval(i, i);
                }  
             // The first -2 cell ends validation: the error has been shown, its row is selected,
             // and the veto keeps the user on this tab.
             throw new PropertyVetoException(msg, null); 
        
             case -1:
              String[] msgs1 = new String[3];
              msgs1[0] = new String(Integer.toString(i + 1));
              msgs1[1] = new String(Integer.toString(j + 1));
              // The column's attribute type goes into the message; a date type, compared without
              // case, gets its own localized text.
              msgs1[2] = theView.getViewAttr(j).getType();
              if (msgs1[2].equalsIgnoreCase("date"))
                msgs1[2] = Res.getString(Res.INVALID_DATE); 
              // Only the last invalid cell's message and row are kept, which matters only when
              // exactly one entry is invalid; for more than one, a generic message replaces it.
              msg = Res.format(Res.INVALID_VALUE_CONTINUE, msgs1);
              invalidEntries++;
              invalidRow = i;
              break;
         }
       }
    }
    
      if (invalidEntries > 0)
      {
              // The parent is cast to JTabbedPane, and index 1 is selected while the warning is
              // shown.
              parentPane = (JTabbedPane)this.getParent();
              if (parentPane != null)
                  parentPane.setSelectedIndex(1);
              if (invalidEntries == 1)
              {
                  showWarningDialog(msg, Res.getString(Res.INVALID_ENTRY), invalidRow); 
              }
              else if (invalidEntries > 1)
              {
                  msg = Res.getString(Res.INVALID_ATTRIBUTE_ENTRIES);
                   showWarningDialog(msg, Res.getString(Res.INVALID_ENTRIES), invalidRow);
              }
              if (parentPane!= null && invalidEntries > 0)
              {
                  // With the flag set, the switch to index 0 lets a re-entered leaveTab perform
                  // the cleanup; the flag is cleared straight after.
                  warningDialogShown = true;
                  parentPane.setSelectedIndex(0);
                  warningDialogShown = false;
              }
              // Returning here skips deleteEmptyRows; clearing the invalid data is left to the
              // nested call.
              return;    
      }
      deleteEmptyRows(model, rows, cols);  
  }
  /**
   * Show the Custom warning dialog
   * @param msg
   * @param title
   * @param row
   * @throws PropertyVetoException
   */
  private void showWarningDialog(String msg,  String title, int row)
  throws PropertyVetoException
  {
     // If the user declines, the offending row is selected and the veto keeps the tab open; if the
     // user confirms, the method returns normally.
     if (!MessageDialog.confirm(Ide.getMainWindow(), msg,
                      title, null))
     {
         if (row >= 0 && row < lovTable.getRowCount()) 
           {
               lovTable.getSelectionModel().setSelectionInterval(row, row);
            }   
         throw new PropertyVetoException(msg, null);
      }
     
  }
  
  /**
   * Cells that fail with -1 are blanked, while cells returning any other code are left as they
   * are. Rows left entirely blank are then removed.
   */
  private void deleteInvalidData(AttributesPanel attributesPanel) 
  {
      DefaultTableModel model =((DefaultTableModel)lovTable.getModel());
      int rows = lovTable.getRowCount();
      int cols = lovTable.getColumnCount();
      Object valueObject;
      String value;
      for(int i = 0; i < rows; i++)
      {
          for(int j = 0; j < cols; j++)
          {
            value =  ((String)model.getValueAt(i, j));
            valueObject = getObjectValue(value, j, attributesPanel);
            if (validateAttribute(j, valueObject) == -1) 
            {
                model.setValueAt("", i, j);
            }
          }
      }
      deleteEmptyRows(model, rows, cols);
  }
  
  /**
   * Deletes the empty rows from table model
   * @param model
   * @param rows
   * @param cols
   */
  private void deleteEmptyRows(DefaultTableModel model, int rows, int cols)
  {
      //remove all empty rows from the table
      int count;
      Object colVal;
      // removeRow shifts later rows up, so both i and rows are decremented to re-check the same
      // index. For example, with three rows and the middle one empty, that row is removed, rows
      // becomes 2, and index 1 is checked again, now holding the old third row.
      for (int i=0;i<rows;i++)
      {
          count = 0;
          for(int j = 0; j < cols; j++) 
          {
              colVal = model.getValueAt(i, j);
              // The inner loop stops at the first non-empty cell, so count reaches cols only when
              // every cell in the row is null or empty.
              if(colVal == null || colVal.toString().length() <= 0) 
              {
                  count++;
              }
              else
              {
                  break;
              }
          }
          if(count == cols)
          {
              model.removeRow(i);
              rows-=1;
              i-=1;
          }
      } 
  }

  /**
   * A null object falls back to the current view; a view with no attributes leaves the table and
   * theView unchanged.
   */
  public void enterTab(NamedObject object)
  {
    if(object == null)
    {
      object = theView;
    }

    if(object != null && 
       object instanceof JboView)
    {
      if (((JboView)object).getAttributes().length > 0)
      {

        theView = (JboView)object;

        reCheckLOVTable((JboView)object);
      }
    }
  }
  
  @Override
  public void enterTab (NamedObject object, JboStaticList staticList)
  {
      if(object == null)
      {
        object = theView;
      }
      
      if(object != null && 
         object instanceof JboView)
      {
        if (((JboView)object).getAttributes().length > 0)
        {
          theView = (JboView)object;
          reCheckLOVTable((JboView)object, staticList);
        }
      }
  }
  
  /**
   * The model is replaced with an empty one whose headers are the attribute names. The listener is
   * attached again because the new model has none. The rows of staticList are then loaded, and a
   * null list leaves the table empty.
   */
  private final void reCheckLOVTable(JboView vo, JboStaticList staticList){
    String[] tableHeader = new String[vo.getAttributes().length];
 
    for(int i=0; i<vo.getAttributes().length; i++)
      tableHeader[i]=vo.getAttributes()[i].getName();
 
    lovTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    lovTable.setModel(new DefaultTableModel(tableHeader, 0));
    addTableModelListner();
    lovTable.setRowSelectionAllowed(true);

    if (staticList == null)
    return;
    // Only the first getRows() rows of the contents array are added.
    int rows = staticList.getRows();
    if( staticList != null && 
        rows > 0 )
    {
      String[][] contents = staticList.getContents();
 
      for(int i=0; i<rows; i++){
          ((DefaultTableModel)lovTable.getModel()).addRow(contents[i]);
      }
    }

  }

  private final void reCheckLOVTable(JboView vo){
    // The old data vector is captured before setModel replaces it, and its rows are re-added by
    // position. A row therefore keeps its values by column index even when the attribute list has
    // changed.
    Vector currentData = 
        ((DefaultTableModel)lovTable.getModel()).getDataVector();

    String[] tableHeader = new String[vo.getAttributes().length];
 
    for(int i=0; i<vo.getAttributes().length; i++)
      tableHeader[i]=vo.getAttributes()[i].getName();
 
    lovTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    lovTable.setModel(new DefaultTableModel(tableHeader, 0));
    addTableModelListner();
    lovTable.setRowSelectionAllowed(true);
    if (currentData == null)
        return;

    // re-add the rows held before the model was replaced
    int rowSize =currentData.size();
      for(int i=0; i<rowSize; i++){
          ((DefaultTableModel)lovTable.getModel()).addRow((Vector)
            currentData.elementAt(i));
      }

  }

  protected JboStaticList createStaticList()
  {
    return new PlaceholderStaticList();
  }

  /**
   * This acts only when the view has exactly one attribute. values[0] stays with that attribute,
   * and each later value, trimmed, becomes a new attribute appended at the end. For example,
   * {"A","B","C"} adds attributes B and C, and the table is then repopulated.
   */
  protected void createAttributesIfRequired(String[] values)
  {
    if (values == null) return; 
     ArrayList attrs = theView.getExtendedAttributesList();
      if (1 == theView.getAttributes().length)
      {
        int valuesLength = values.length;
        for(int i = 1; i < valuesLength; i++)
        {         
         JboViewAttr qAttr = createAndAddAttribute(values[i].trim());
         PlaceHolderUtil.addAttribute(theView, qAttr, 
                        qAttr.getOwningUsage(), -1, attrs);  
          
        }
        populateLOVTable(theView);
      }
  }
  
  /**
   * The cells of the two columns are exchanged in every row: oldIndex 0 and newIndex 2 swap column
   * 0 with column 2. Headers and attributes are not touched.
   */
  public void changeTableColumn(int oldIndex, int newIndex)
  {
    TableModel model = lovTable.getModel();
    for (int i=0; i<model.getRowCount(); i++)
    {
      Object colVal = model.getValueAt(i,oldIndex);
      model.setValueAt(model.getValueAt(i,newIndex),i,oldIndex);
      model.setValueAt(colVal,i,newIndex);    
    }
  }  
  
  
}
