/*
 * Lets the user edit sample data rows for a view in a Swing table whose columns are the names of
 * placeholder attributes. enter stores the view and rebuilds the table model from the view's
 * static list. The add and remove buttons change rows in that model, and leave copies every cell
 * into a new static list that it sets on the view. enter must run before leave, because leave
 * writes to the view that enter stored. A value still in an open cell editor reaches the model
 * only once editing stops, which closeCellEditors(true) does.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderDataTypeAttribute;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.util.ResourceUtils;
import oracle.jbo.dt.objects.JboStaticList;
import oracle.jbo.dt.objects.JboView;

public class SampleDataPanel extends JPanel {
    private BorderLayout mainLayout = new BorderLayout(10, 10);

    // message
    private JMultiLineLabel msgLabel = new JMultiLineLabel();

    // add / delete buttons
    private BorderLayout tablePanelLayout = new BorderLayout(5, 5);
    private JPanel tablePanel = null;
    private JLabel attributesLabel = new JLabel();
    private JScrollPane dataScrollPane = new JScrollPane();
    private JTable sampleDataTable = new JTable();
    private HorizontalAddDeleteButtonBar buttonBar =
        new HorizontalAddDeleteButtonBar();

    /**
     * Set by enter and read by populateLOVTable and leave. leave replaces this view's static list
     * with the table contents.
     */
    private JboView theView;

    /**
     * Any exception while the components are built is printed and swallowed, so a failure leaves
     * the panel only partly assembled and nothing is thrown.
     */
    public SampleDataPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void jbInit() throws Exception {
        this.setLayout(mainLayout);
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        msgLabel.setPreferredAspectRatio(0.0F);
        // The table area reports a fixed 400 by 150 size as both its preferred and its minimum
        // size, so the border layout does not shrink it below that.
        tablePanel = new JPanel() {
                            @Override
                            public Dimension getPreferredSize() {
                                return new Dimension(400, 150);
                            }

                            @Override
                            public Dimension getMinimumSize() {
                                return getPreferredSize();
                            }
                        };
        msgLabel.setText(Res.getString(Res.SAMPLE_DATA_TAB_HINT));
        add(msgLabel, BorderLayout.NORTH);
        tablePanel.setLayout(tablePanelLayout);
        ResourceUtils.resLabel(attributesLabel, sampleDataTable, 
                               Res.getString(Res.ATTRIBUTE_VALUES));
        tablePanel.add(buttonBar.createBarWithLabel(attributesLabel), 
                       BorderLayout.NORTH);
        // The table goes into the scroll pane's viewport, so long lists scroll and the column
        // headers show above the rows.
        dataScrollPane.getViewport().add(sampleDataTable, null);
        tablePanel.add(dataScrollPane, BorderLayout.CENTER);
        add(tablePanel, BorderLayout.CENTER);
        // The add and remove buttons of the bar call the two private handlers below, which change
        // the current table model directly.
        buttonBar.getAddButton().addActionListener(new ActionListener() {
                                                        public void 
                                                            actionPerformed(ActionEvent e) {
                                                            actionPerformed_addButton(e);
                                                        }
                                                    });
        buttonBar.getRemoveButton().addActionListener(new ActionListener() {
                                                           public void 
                                                               actionPerformed(ActionEvent e) {
                                                               actionPerformed_deleteButton(e);
                                                           }
                                                       });
    }

    /**
     * Rebuilds the model from scratch. Each attribute name becomes a column header in enumeration
     * order, then the view's stored rows are added. A null enumeration returns at once and keeps
     * the old model. Every element must be a PlaceholderDataTypeAttribute, or the cast throws.
     */
    private final void populateLOVTable(Enumeration attributes) {
        if (attributes == null)
            return;
        Vector tableHeader = new Vector();
        while (attributes.hasMoreElements()) {
            PlaceholderDataTypeAttribute attribute =
                (PlaceholderDataTypeAttribute)attributes.nextElement();
            tableHeader.add(attribute.getName());
        }
        sampleDataTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The new model starts with zero rows and replaces any earlier model, so rows from a
        // previous enter are dropped.
        sampleDataTable.setModel(new DefaultTableModel(tableHeader, 0));
        sampleDataTable.setRowSelectionAllowed(true);

        if (theView != null) {
            JboStaticList staticList = theView.getStaticList();
            // A missing static list is treated as zero rows, so an empty table with headers only
            // is shown.
            int rows = staticList != null ? staticList.getRows() : 0;

            if (staticList != null && rows > 0) {
                String[][] contents = staticList.getContents();
                // Each row array from getContents goes to addRow. DefaultTableModel resizes each
                // row to the column count, so short rows get null cells and long rows lose their
                // extra entries.
                for (int i = 0; i < rows; i++)
                    ((DefaultTableModel)sampleDataTable.getModel()).addRow(contents[i]);
            }
        }
    }

    /**
     * Copies the model into a rows by columns String array, writing an empty string for any null
     * cell, and sets a fresh static list on the view. For example, a table of 2 rows and 3 columns
     * gives a 2x3 array. Cells must hold Strings for the cast to work. Always returns true.
     */
    public final boolean leave() {
        int rows = sampleDataTable.getRowCount();
        int cols = sampleDataTable.getColumnCount();
        JboStaticList staticList = new JboStaticList();
        String[][] contents = new String[rows][cols];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                String value =
                    (String)sampleDataTable.getModel().getValueAt(i, j);
                contents[i][j] = null != value ? value : "";
            }
        }
        staticList.setContents(contents);
        theView.setStaticList(staticList);
        return true;
    }

    /**
     * Stores the view before building the table, because populateLOVTable reads theView to fetch
     * the existing rows.
     */
    public final void enter(Enumeration attributes, JboView view) {
        theView = view;
        populateLOVTable(attributes);
    }

    /**
     * Appends a row with a null first cell and an empty second cell. leave later stores the null
     * as an empty string.
     */
    private final void actionPerformed_addButton(ActionEvent e) {
        ((DefaultTableModel)sampleDataTable.getModel()).addRow(new Object[] {
                                                               null, "" } 
                                                               );
    }

    private final void actionPerformed_deleteButton(ActionEvent e) {
        // after removing, keep the row at the same position (or the new last row) selected
        int rowSelected = sampleDataTable.getSelectedRow();
        // A value of -1 means no row is selected, so nothing is removed.
        if (rowSelected >= 0)
            ((DefaultTableModel)sampleDataTable.getModel()).removeRow(rowSelected
                                                                      );
        // Example: with 3 rows and row 2 selected, the removal leaves 2 rows, so 2 equals the
        // count and moves back to row 1, the new last row. Removing the only row gives 0 == 0,
        // then -1, and no selection is set.
        if (rowSelected == sampleDataTable.getRowCount())
            --rowSelected;
        if (rowSelected >= 0)
            sampleDataTable.setRowSelectionInterval(rowSelected, rowSelected);
    }

    /**
         * Closes the cell editors for this pane
         * @param validate determines whether the value for the cell editor should be validated (true) or canceled (false)
         */
    public void closeCellEditors(boolean validate) {
        // Acts only while a cell is being edited. stopCellEditing can return false if the editor
        // rejects its value, and then editing stays open.
        TableCellEditor tce = null;
        if (sampleDataTable.isEditing())
            tce = sampleDataTable.getCellEditor();
        if (tce != null)
            if (validate)
                tce.stopCellEditing();
            else
                tce.cancelCellEditing();
    }

}
