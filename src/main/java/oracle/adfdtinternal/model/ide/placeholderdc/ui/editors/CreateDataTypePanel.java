/*
 * Edits one placeholder data type, a JboView taken from the editor's base object. A hint and a
 * name field sit on top, above two tabs: Definition, which holds the attribute list and a copy
 * button, and Sample Data, which holds a static data table. The attribute list model, the view's
 * attributes list and the sample data columns are kept in the same order whenever attributes move
 * or tabs change. Entering Sample Data validates the attribute edits first, and leaving it
 * validates the table. validateEditPanel checks everything before the dialog closes, and
 * setStaticList then pushes attribute properties and table rows into the view.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.adfdtinternal.model.ide.controls.treemodel.jsr227.AccessorDefinitionNode;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderConstants;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderDataTypeAttribute;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVOXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewReference;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.util.ResourceUtils;
import oracle.jbo.dt.objects.JboStaticList;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.ui.main.DtuHintText;
import oracle.jbo.dt.ui.main.DtuUtil;
import oracle.jbo.dt.ui.view.VOStaticListPanel;

public class CreateDataTypePanel extends JPanel {
  /**
   * Hint shown above the name field; the Definition tab has its own hint in hintTextForCreateDef.
   */
  private final DtuHintText hintText = new DtuHintText();
  private final DtuHintText hintTextForCreateDef = new DtuHintText();
  private JTabbedPane mainTabbedPane = new JTabbedPane();
  private JLabel nameLabel = new JLabel();
  private JTextField nameTextField = new JTextField();
  private BorderLayout mainLayout = new BorderLayout(10, 10);
  private JButton copyButton = new JButton();
  private JPanel definitionPanel = new JPanel();
  private AttributesPanel attributesPanel;
  /**
   * Created once, in createSampleDataTab, during jbInit; every tab handler and the copy action use
   * this one instance.
   */
  private PlaceholderStaticDataPanel sampleDataPanel = null;
  /**
   * Set by the constructor. It decides whether the name can be edited and is checked by
   * validateEditPanel, and it decides how sample data is loaded: through enterTab for a new type,
   * or stored in the view and then entered for an existing one.
   */
  private boolean isCreatingDataType = true;
  private BaseDataTypeEditor mEditor = null;
  /**
   * The view being edited. Attribute moves, tab changes and validation all read and change it
   * directly.
   */
  private JboView theView = null;

  /**
   * Opens the panel in create mode: the name is editable and the sample data starts empty.
   */
  public CreateDataTypePanel(BaseDataTypeEditor editor) {
    this(true, editor);
  }


  /**
   * With isNewAccessor false, the panel edits an existing data type: the name is read-only and the
   * sample table is filled from the view's static list at once. Any exception during construction,
   * including a base object that is not a JboView, is printed and swallowed, which can leave the
   * panel partly built.
   */
  public CreateDataTypePanel(boolean isNewAccessor, BaseDataTypeEditor editor) {
    isCreatingDataType = isNewAccessor;

    try {
      mEditor = editor;
      theView = (JboView) mEditor.getBaseObject();
      // attributesPanel must exist before jbInit, because the Definition tab and the
      // ordering-button listeners both use it.
      attributesPanel = new AttributesPanel(mEditor);
      jbInit();
    }

    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {

    setLayout(mainLayout);
    JPanel hintPanel = new JPanel();
    hintPanel.setLayout(new BorderLayout());
    hintText.initSize(3);
    hintText.setText(Res.getString(Res.HINT_PH_DATATYPE));
    DtuUtil.setComponentAccessibleText(hintText,
                                       Res.getString(Res.HINT_PH_DATATYPE));
    JPanel namePanel = new JPanel();
    namePanel.setLayout(new BorderLayout(10, 10));
    ResourceUtils.resLabel(nameLabel, nameTextField, Res.getString(Res.DATA_TYPE_NAME));
    ResourceUtils.resButton(copyButton, Res.getString(Res.SELECT_DATA_TYPE));

    namePanel.add(nameLabel, BorderLayout.WEST);
    namePanel.add(nameTextField, BorderLayout.CENTER);
    // A data type's name can only be set while it is being created.
    nameTextField.setEditable(isCreatingDataType);
    copyButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        copyButton_actionPerformed(e);
      }
    });

    hintPanel.add(hintText, BorderLayout.NORTH);
    hintPanel.add(namePanel, BorderLayout.CENTER);
    add(hintPanel, BorderLayout.NORTH);

    // Definition must stay at index 0 and Sample Data at index 1. The change listener,
    // setStaticList, validateEditPanel and the tooltip setup all refer to the tabs by these
    // indices.
    mainTabbedPane.addTab(Res.getString(Res.DEFINITION_TAB), createDefinitionTab());
    mainTabbedPane.addTab(Res.getString(Res.SAMPLE_DATA_TAB), createSampleDataTab());
    add(mainTabbedPane, BorderLayout.CENTER);

    mainTabbedPane.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        boolean selectionStopped = false;
        if (mainTabbedPane.getSelectedIndex() ==
            1) { //if Sample data tab is selected
          // The attributes are validated before the table is built from the view, so the columns
          // match attributes that are known to be valid. Any failure returns the user to
          // Definition.
          try {
            attributesPanel.validateEditPanel();
            sampleDataPanel.enterTab(theView);
          } catch (Exception ex) {
            mainTabbedPane.setSelectedIndex(0);
            selectionStopped = true;
          }

        } else {
          if (selectionStopped) {
            selectionStopped = false;
            return;
          } else {
            try {
              // leaveTab checks the table against the current attributes. On a veto the user is
              // sent back to Sample Data and the attribute list is not touched.
              sampleDataPanel.leaveTab(attributesPanel);
            } catch (PropertyVetoException pve) {
              mainTabbedPane.setSelectedIndex(1);
              return;
            }
          }
          //populate the attribute object if the user removed it.
          ArrayList attrs = theView.getExtendedAttributesList(false);

          if (attrs != null) { //if it is null, then sample data has cleared up the columns
            if (attributesPanel.getListModel().size() == 0) { //if there are no attributes in the list
              attributesPanel.populateAttributeList();


            } else if (attributesPanel.getListModel().size() !=
                       attrs.size()) { //if the list size differs from the view's attributes
              attributesPanel.addAttributeToList();
            }
          }
        }
      }
    });
    // add listener for up and down button on Arrtibute Panel here
    attributesPanel.getOrderingPanel().getUpButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        actionPerformed_upButton(e);
      }
    });
    attributesPanel.getOrderingPanel().getDownButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        actionPerformed_downButton(e);
      }
    });
    //Tool Tips and Accessible Descriptions
    initToolTipAndAccesibility();
    namePanel.setName("namePanel");
  }


  /**
   * Moves the block of rows from minSelIndex to maxSelIndex down by one. The row just below the
   * block is saved, each row from the bottom up is copied one slot lower, and the saved row goes
   * into the freed top slot. The same shift is applied to the list model, to the view's attributes
   * list and, column by column, to the sample table. The list model and the attributes list must
   * have the same order, and maxSelIndex + 1 must be a valid index.
   */
  private final void actionPerformed_downButton(ActionEvent e) {
    try {
      attributesPanel.validateEditPanel(); // the selected attribute's edits are kept before it moves
    } catch (PropertyVetoException pve) {
      return;
    }
    JList attributeList = attributesPanel.getAttributeList();
    int minSelIndex = attributeList.getMinSelectionIndex();
    int maxSelIndex = attributeList.getMaxSelectionIndex();
    DefaultListModel listModel = attributesPanel.getListModel();
    Object displacedElement =
        listModel.getElementAt(maxSelIndex + 1); //get the element below
    //get the attribute list from the JUView
    ArrayList arrayListofAttributes = theView.getAttributesList();
    Object displacedAttribute =
        arrayListofAttributes.get(maxSelIndex + 1); //get the attribute below
    // Copying from the bottom up means each row is read before the row above overwrites it.
    // Example: for selection 2..3 in five rows, row 4 is saved, 3 goes to 4, 2 goes to 3, and the
    // saved row goes to 2.
    int i = maxSelIndex;
    while (i >= minSelIndex) {
      listModel.setElementAt(listModel.getElementAt(i), i + 1);
      // now move the attribute in the attribute list in the JUView
      arrayListofAttributes.set(i + 1, arrayListofAttributes.get(i));
      // change the data for the columns while the list is diaplsaced. eg.Column 3 contains the attribute sent to position 4
      sampleDataPanel.changeTableColumn(i + 1,
                                        i); //col. of value moved,col of value to be replaced

      i--;
    }
    listModel.setElementAt(displacedElement, minSelIndex);
    // now set the attribute list in the JUView at the end
    arrayListofAttributes.set(minSelIndex, displacedAttribute);
    //update the attribute definition panel after the attribute list in the attribute is modified.
    PlaceholderDataTypeAttribute attribute =
      (PlaceholderDataTypeAttribute)attributeList.getSelectedValue();
    attributesPanel.updateAttrDefPanel(attribute);
    //to keep all the rows selected
    int[] selectionIndices = attributeList.getSelectedIndices();
    for (int index = 0; index < selectionIndices.length;
         index++) { //update the indexes
      selectionIndices[index]++;
    }
    attributeList.setSelectedIndices(selectionIndices);
  }

  /**
   * Mirror of actionPerformed_downButton: the row just above the block is saved, each row from the
   * top down is copied one slot higher, and the saved row fills the freed bottom slot. minSelIndex
   * - 1 must be zero or more.
   */
  private final void actionPerformed_upButton(ActionEvent e) {
    try {
      attributesPanel.validateEditPanel(); // the selected attribute's edits are kept before it moves
    } catch (PropertyVetoException pve) {
      return;
    }
    JList attributeList = attributesPanel.getAttributeList();
    int minSelIndex = attributeList.getMinSelectionIndex();
    int maxSelIndex = attributeList.getMaxSelectionIndex();
    DefaultListModel listModel = attributesPanel.getListModel();
    Object displacedElement =
        listModel.getElementAt(minSelIndex - 1); //get the element above
    //get the attribute list from the JUView
    ArrayList arrayListofAttributes = theView.getAttributesList();
    Object displacedAttribute =
        arrayListofAttributes.get(minSelIndex - 1); //get the attribute above
    // Copying from the top down means each row is read before the row below overwrites it.
    // Example: for selection 1..2, row 0 is saved, 1 goes to 0, 2 goes to 1, and the saved row
    // goes to 2.
    int i = minSelIndex;
    while (i <= maxSelIndex) {
      listModel.setElementAt(listModel.getElementAt(i), i - 1);
      // now move the attribute in the attribute list in the JUView
      arrayListofAttributes.set(i - 1, arrayListofAttributes.get(i));
      // change the data for the columns while the list is diaplsaced. eg.Column 3 contains the attribute sent to position 4
      sampleDataPanel.changeTableColumn(i - 1,
                                        i); //col. of value moved,col of value to be replaced

      i++;
    }
    listModel.setElementAt(displacedElement, maxSelIndex);
    // now set the attribute list in the JUView at the end
    arrayListofAttributes.set(maxSelIndex, displacedAttribute);
    //update the attribute definition panel after the attribute list in the attribute is modified.
    PlaceholderDataTypeAttribute attribute =
      (PlaceholderDataTypeAttribute)attributeList.getSelectedValue();
    attributesPanel.updateAttrDefPanel(attribute);
    //to keep all the rows selected
    int[] selectionIndices = attributeList.getSelectedIndices();
    for (int index = 0; index < selectionIndices.length;
         index++) { //update the indexes
      selectionIndices[index]--;
    }
    attributeList.setSelectedIndices(selectionIndices);

  }

  /**
   * Builds the Definition tab into the definitionPanel field: the hint and the copy button on top,
   * the attributes panel filling the rest.
   */
  private JPanel createDefinitionTab() {
    JPanel createPanelWithHint = new JPanel();
    createPanelWithHint.setLayout(new BorderLayout(5, 5));
    definitionPanel.setLayout(new BorderLayout(0, 0));
    hintTextForCreateDef.initSize(2);
    hintTextForCreateDef.setText(Res.getString(Res.HINT_PH_DEFINTION));
    DtuUtil.setComponentAccessibleText(hintTextForCreateDef,
                                       Res.getString(Res.HINT_PH_DEFINTION));
    createPanelWithHint.add(hintTextForCreateDef, BorderLayout.NORTH);
    createPanelWithHint.add(copyButton, BorderLayout.EAST);
    createPanelWithHint.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 15));
    definitionPanel.add(createPanelWithHint, BorderLayout.NORTH);
    definitionPanel.add(attributesPanel, BorderLayout.CENTER);
    return definitionPanel;
  }

  private JPanel createSampleDataTab() {
    // When editing an existing data type, the table is filled from the view's current static list
    // right away. A new data type gets its rows when the tab is first entered.
    if (sampleDataPanel == null) {
      sampleDataPanel = new PlaceholderStaticDataPanel(theView);
      sampleDataPanel.setUserHintText(Res.getString(Res.HINT_STATIC_LIST));
      sampleDataPanel.setPreferredSize(new Dimension(400, 250));
      sampleDataPanel.setMinimumSize(new Dimension(400, 250));
      if (!isCreatingDataType) {
        sampleDataPanel.enterTab(theView, theView.getStaticList());
      }
    }
    return sampleDataPanel;
  }


  /**
   * Commits the dialog's state into the view without showing errors. Each attribute wrapper in the
   * list pushes its edited properties to its view attribute, and then the table is left without
   * validation. If Definition is showing, the table is entered first so that it reflects the
   * current attributes. DataTypeCreator calls this after the dialog is accepted.
   */
  public void setStaticList() {
    DefaultListModel model = attributesPanel.getListModel();
    if (model != null) {
      int attrsSize = model.size();
      for (int i = 0; i < attrsSize; i++) {
        PlaceholderDataTypeAttribute attr =
          (PlaceholderDataTypeAttribute)model.elementAt(i);
        attr.setPropertiesToAttribute();
      }
    }
    if (mainTabbedPane.getSelectedIndex() == 0) {

      sampleDataPanel.enterTab(theView);

    }
    sampleDataPanel.leaveWithoutValidation(1);
  }

  /**
   * Runs the checks that must pass before the dialog closes: attribute edits, then the sample
   * data, then, for a new data type only, the name. Each failed name check puts focus back in the
   * name field and reports the error through showErrorDialogAndThrowError.
   */
  public void validateEditPanel() throws PropertyVetoException {
    attributesPanel.validateEditPanel();
    String dataTypeName = getDataTypeName();
    // The table is entered before it is left, so leaveTab always checks it against the current
    // attributes, even when the user never opened Sample Data.
    if (mainTabbedPane.getSelectedIndex() == 0) {

      sampleDataPanel.enterTab(theView);

    }
    sampleDataPanel.leaveTab(attributesPanel);

    // Name checks only apply in create mode, because an existing type's name field is read-only.
    if (isCreatingDataType) {
      if (PlaceHolderUtil.isEmptyString(dataTypeName)) {
        String title = Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE);
        String error = Res.getString(Res.DATATYPE_NAME_NULL);
        nameTextField.requestFocus();
        PlaceHolderUtil.showErrorDialogAndThrowError(title, error,
                                                     getTopLevelAncestor());
      }

      // Names longer than 200 characters are rejected, so 201 characters fail and 200 pass.
      if (dataTypeName.length() > 200) {
        String title = Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE);
        String error = Res.getString(Res.NAME_LENGTH_INVALID);
        nameTextField.requestFocus();
        PlaceHolderUtil.showErrorDialogAndThrowError(title, error,
                                                     getTopLevelAncestor());
      }

      if (!PlaceHolderUtil.isValidPackageName(dataTypeName)) {
        String title = Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE);
        String error = Res.getString(Res.NAME_INVALID);
        nameTextField.requestFocus();
        PlaceHolderUtil.showErrorDialogAndThrowError(title, error,
                                                     getTopLevelAncestor());
      }


      // The view may refuse the name, and its exception message becomes the error text shown.
      try {
        theView.setName(dataTypeName);
      } catch (Exception ex) {
        String title = Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE);
        String error = ex.getMessage();
        nameTextField.requestFocus();
        PlaceHolderUtil.showErrorDialogAndThrowError(title, error,
                                                     getTopLevelAncestor());
      }
      // now check that no definition file with this name exists yet
      String newFileName = dataTypeName;
      String packageName = theView.getPackageName();

      if (!PlaceHolderUtil.isEmptyString(packageName)) {
        newFileName = packageName + '.' + newFileName;
      }
      URL fileURL =
          PlaceHolderUtil.getURLFromDefName(((PlaceholderView)theView).getIdeProject(), newFileName,
                                            PlaceholderVOXmlNode.class);
      Node existingNode = NodeFactory.find(fileURL);
      if (existingNode != null) {
        String title = Res.getString(Res.CREATE_PH_DATATYPE_PANEL_TITLE);
        String error = Res.format(Res.DATATYPE_UNIQUE_ERROR, dataTypeName);
        nameTextField.requestFocus();
        PlaceHolderUtil.showErrorDialogAndThrowError(title, error,
                                                     getTopLevelAncestor());
      }

    }

  }

  /**
   * Returns the raw field text without trimming.
   */
  public String getDataTypeName() {
    return nameTextField.getText();
  }

  public void setDataTypeName(String text) {
    nameTextField.setText(text);
  }

  private void setNames() {

  }

  public VOStaticListPanel getSampleDataPanel() {
    return sampleDataPanel;
  }

  public AttributesPanel getAttributesPanel() {
    return attributesPanel;
  }

    /**
     * Copies attributes, and optionally sample data, from a data type picked in CopyDatatypePanel.
     * A cancelled dialog, no selection, or a lookup that finds nothing ends the action quietly.
     * The source view is reached through the selected node's data control and application module,
     * using the node text as the view reference name.
     */
    private void copyButton_actionPerformed(ActionEvent e) {
        CopyDatatypePanel cpPanel =
            CopyDatatypePanel.processCopyDatatypePanel();
        if (cpPanel == null) {
            return;
        }

        AccessorDefinitionNode adNode = cpPanel.getSelectedDataTypeNode();
        if (adNode == null) {
            return;
        }
        JUDTPlaceholderDataControl dataControl =
            (JUDTPlaceholderDataControl)adNode.getDataControl();
        if (dataControl == null) {
            return;
        }
        PlaceholderAppModule module =
            (PlaceholderAppModule)dataControl.getApplicationModule();
        PlaceholderViewReference reference =
            (PlaceholderViewReference)module.findViewReferenceByName(adNode.getNodeText());
        if (reference == null) {
            return;
        }
        PlaceholderView copiedView = reference.getViewWithSubstitutions(true);

        ArrayList copiedAttrs = copiedView.getAttributesList();

        // Read once and passed to every createNewAttribute and addAttribute call below.
        ArrayList currentAttrs = theView.getExtendedAttributesList(false);
        if (copiedAttrs != null) {
            DefaultListModel listModel =
                attributesPanel.getListModel(); //get the list model
            // Taken before any removal or addition. In append mode it is also the column where the
            // copied sample data starts.
            int sizeOfCurrentAttributes = listModel.getSize();
            // Without append, every current row is selected and removed through the attributes
            // panel, so removal follows that panel's own path.
            if (!cpPanel.appendAttributes() && sizeOfCurrentAttributes > 0) {
                //delete all existing attributes from thhe data type before adding the copied attributes
                attributesPanel.getAttributeList().setSelectionInterval(0,
                                                                        sizeOfCurrentAttributes -
                                                                        1);
                attributesPanel.removeAction(null);
            }
            int copiedAttsSize = copiedAttrs.size();
            for (int i = 0; i < copiedAttsSize; i++) {
                PlaceholderViewAttr attr =
                    (PlaceholderViewAttr)copiedAttrs.get(i);
                PlaceholderViewAttr newAttr =
                    (PlaceholderViewAttr)PlaceHolderUtil.createNewAttribute(theView,
                                                            attr.getName(),
                                                            PlaceholderConstants.DEFAULT_ATTR_NAME,
                                                            attr.getType(),
                                                            currentAttrs);
                PlaceHolderUtil.addAttribute(theView, newAttr,
                                             newAttr.getOwningUsage(), -1,
                                             currentAttrs);
                // The new attribute gets its default value, label, formatter, format and control
                // type from the source attribute before it is added to the list.
                PlaceholderDataTypeAttribute phDTAttr =
                    new PlaceholderDataTypeAttribute(newAttr);


                phDTAttr.setDefaultValue(attr.getDefaultValue());
                phDTAttr.setLabelText(PlaceholderDataTypeAttribute.getTranslatableSchemaValue(attr,
                                                                             "LABEL"));
                phDTAttr.setFormatter(PlaceholderDataTypeAttribute.getTranslatableSchemaValue(attr,
                                                                              "FMT_FORMATTER"));
                phDTAttr.setFormat(PlaceholderDataTypeAttribute.getTranslatableSchemaValue(attr,
                                                                           "FMT_FORMAT"));
                phDTAttr.setAttributeControlType(PlaceholderDataTypeAttribute.getAttributeSchemaProperty(attr,
                                                                                        "CONTROLTYPE"));
                listModel.addElement(phDTAttr);
            }
            // Selects and scrolls to the last row, which is the last copied attribute.
            attributesPanel.getAttributeList().setSelectedIndex(listModel.getSize() -
                                                                1);
            attributesPanel.getAttributeList().ensureIndexIsVisible(attributesPanel.getAttributeList().getSelectedIndex());
            attributesPanel.getAttributeDefPanel().initializeFormats();

            JboStaticList copiedStaticList = copiedView.getStaticList();
            // Sample data is copied only when the user asked for it and the source type has a
            // static list.
            if (cpPanel.copySampleData() && copiedStaticList != null) {
                if (cpPanel.appendAttributes()) {
                    String[][] copiedStaticListContents =
                        copiedStaticList.getContents();
                    if (copiedStaticListContents == null) {
                        return;
                    }
                    // Commits the table to the view first, so the merge below starts from the rows
                    // the user currently sees.
                    sampleDataPanel.leaveWithoutValidation(1); //the rows in the table are the current ones
                    JboStaticList currentStaticList =
                        theView.getStaticList(); //get the current static list
                    if (currentStaticList == null) {
                        currentStaticList = new JboStaticList();
                    }
                    int currentStaticListRows =
                        currentStaticList.getRows(); //Get the number of rows in this static list
                    int currentStaticListCols =
                        currentStaticList.getColumns(); //Get the number of columns in this static list
                    int copiedStaticListRows =
                        copiedStaticList.getRows(); //number of rows in the copied static list
                    int copiedStaticListCols =
                        copiedStaticList.getColumns(); //number of columns in the copied static list
                    // The merged grid has max(current rows, copied rows) rows and current
                    // attribute count + copied columns columns. Example: current data of 3×2 with
                    // 2 attributes, plus copied data of 5×3, gives a 5×5 grid.
                    int staticListRows =
                        Math.max(currentStaticListRows, copiedStaticListRows);
                    int staticListCols =
                        sizeOfCurrentAttributes + copiedStaticListCols;
                    String[][] newContents =
                        new String[staticListRows][staticListCols];
                    // populate the current data
                    String[][] currentStaticListContents =
                        (currentStaticList == null ? null :
                         currentStaticList.getContents()); //get the current static list contents
                    //populate the static list (the value whichever is less)
                    int actualCurrentCol =
                        Math.min(currentStaticListCols, sizeOfCurrentAttributes);
                    int modifedCurrentCol =
                        Math.max(currentStaticListCols, sizeOfCurrentAttributes);


                    for (int i = 0; i < currentStaticListRows; i++) {
                        for (int j = 0; j < actualCurrentCol; j++) {
                            String value = currentStaticListContents[i][j];
                            newContents[i][j] =
                                    (null != value ? value : "");
                        }
                        for (int j = actualCurrentCol; j < modifedCurrentCol;
                             j++) {
                            newContents[i][j] =
                                    "";
                        }
                    }
                    //now populate with empty values for the remaining rows if any
                    if (currentStaticListRows < copiedStaticListRows) {
                        for (int i = currentStaticListRows;
                             i < copiedStaticListRows; i++) {
                            for (int j = 0; j < modifedCurrentCol; j++) {
                                newContents[i][j] = "";
                            }
                        }
                    }
                    //copy the values of the copied into the corresponding array cols
                    for (int i = 0; i < copiedStaticListRows; i++) {
                        for (int j = 0; j < copiedStaticListCols; j++) {
                            String value = copiedStaticListContents[i][j];
                            newContents[i][j +
                                        sizeOfCurrentAttributes] = (null !=
                                                                    value ?
                                                                    value :
                                                                    "");
                        }
                    }
                    // Blanks the copied columns in rows that only the current data has, so no cell
                    // is left null.
                    if (copiedStaticListRows < currentStaticListRows) {
                        for (int i = copiedStaticListRows;
                             i < currentStaticListRows; i++) {
                            for (int j = 0; j < copiedStaticListCols; j++) {
                                newContents[i][j +
                                            sizeOfCurrentAttributes] =
                                        "";
                            }
                        }
                    }
                    currentStaticList.setContents(newContents);
                    if (isCreatingDataType) {
                        sampleDataPanel.enterTab(theView, currentStaticList);
                    } else {
                        theView.setStaticList(currentStaticList);
                        sampleDataPanel.enter(theView);
                    }

                } else if (isCreatingDataType) {

                    sampleDataPanel.enterTab(theView,
                                             copiedView.getStaticList());

                } else {
                    theView.setStaticList(copiedView.getStaticList());
                    sampleDataPanel.enter(theView);

                }

            }
        }
    }

    /**
     * Tooltip indices 0 and 1 follow the tab order set in jbInit.
     */
    private void initToolTipAndAccesibility() {

        nameTextField.setToolTipText(Res.getString(Res.DATA_TYPE_NAME_TOOLTIP));
        mainTabbedPane.setToolTipTextAt(0, Res.getString(Res.DEFINITION_TAB_TT));
        mainTabbedPane.setToolTipTextAt(1, Res.getString(Res.SAMPLE_DATA_TAB_TT));
        copyButton.setToolTipText(Res.getString(Res.SELECT_DATA_TYPE_TT));

        //accessibility addition
        nameTextField.getAccessibleContext().setAccessibleDescription(Res.getString(Res.DATA_TYPE_NAME_TOOLTIP));
        copyButton.getAccessibleContext().setAccessibleDescription(Res.getString(Res.SELECT_DATA_TYPE_TT));

        mainTabbedPane.setName("mainTabbedPane");
        nameLabel.setName("nameLabel");
        nameTextField.setName("nameTextField");
        copyButton.setName("copyButton");
        definitionPanel.setName("definitionPanel");
    }
}
