/* Stand-in for the IDE's oracle.jbo.dt.ui.view.VOStaticListPanel: the sample-data table of a view (add and remove rows, import a CSV file, check cells by attribute type, write the rows into the view's static list). */
package oracle.jbo.dt.ui.view;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import oracle.adfdtinternal.model.ide.placeholderdc.ui.editors.AttributesPanel;
import oracle.ide.controls.JMultiLineLabel;
import oracle.jbo.def.NamedObject;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jbo.dt.objects.JboStaticList;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewAttr;
import oracle.jbo.dt.ui.main.DtuUtil;

public class VOStaticListPanel extends JPanel {
    protected JTable lovTable = new JTable();
    protected JboApplication theApp;
    private JboView view;
    private final JMultiLineLabel hint = new JMultiLineLabel();
    private final JButton addRowButton = new JButton("Add Row");
    private final JButton removeRowButton = new JButton("Remove Row");
    private final JButton importButton = new JButton("Import...");
    private final TableModelListener modelListener = e -> updateButtons();

    public VOStaticListPanel(JboView view) {
        super(new BorderLayout(5, 5));
        this.view = view;
        theApp = view == null ? null : view.getApplication();
        lovTable.setName("lovTable");
        lovTable.setModel(new DefaultTableModel());
        lovTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lovTable.getSelectionModel().addListSelectionListener(e -> updateButtons());
        lovTable.addPropertyChangeListener("model", e -> addTableModelListner());
        hint.setName("userHintText");
        addRowButton.setName("addRowButton");
        removeRowButton.setName("removeRowButton");
        importButton.setName("importButton");
        addRowButton.addActionListener(e -> addRow());
        removeRowButton.addActionListener(e -> removeRows());
        importButton.addActionListener(e -> chooseAndImport());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(addRowButton);
        buttons.add(removeRowButton);
        buttons.add(importButton);
        add(hint, BorderLayout.NORTH);
        add(new JScrollPane(lovTable), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        addTableModelListner();
    }

    public void setUserHintText(String text) {
        hint.setText(text);
    }

    /** Loads the view's columns and its static list's rows (through enterTab). */
    public void enter(JboView v) {
        view = v;
        enterTab(v, v == null ? null : v.getStaticList());
    }

    /** One column per attribute of the view, one row per row of the static list. */
    public void enterTab(NamedObject object, JboStaticList staticList) {
        if (!(object instanceof JboView)) {
            return;
        }
        view = (JboView)object;
        DefaultTableModel model = new DefaultTableModel(columnNames(view), 0);
        if (staticList != null && staticList.getContents() != null) {
            String[][] contents = staticList.getContents();
            for (int i = 0; i < staticList.getRows() && i < contents.length; i++) {
                model.addRow(contents[i]);
            }
        }
        lovTable.setModel(model);
    }

    /** Rebuilds the columns from the view's attributes, keeping the rows in the table. */
    public void populateLOVTable(JboView v) {
        if (v == null) {
            return;
        }
        closeCellEditors(true);
        Vector rows = ((DefaultTableModel)lovTable.getModel()).getDataVector();
        DefaultTableModel model = new DefaultTableModel(columnNames(v), 0);
        for (Object row : rows.toArray()) {
            model.addRow((Vector)row);
        }
        lovTable.setModel(model);
    }

    /** Keeps the buttons in step with the table's model (done again on every setModel). */
    public void addTableModelListner() {
        lovTable.getModel().removeTableModelListener(modelListener);
        lovTable.getModel().addTableModelListener(modelListener);
        updateButtons();
    }

    /** Ends a cell edit, keeping (true) or dropping (false) the edited text. */
    public void closeCellEditors(boolean keep) {
        if (lovTable.isEditing()) {
            if (!keep || !lovTable.getCellEditor().stopCellEditing()) {
                lovTable.getCellEditor().cancelCellEditing();
            }
        }
    }

    /** Writes the table's non-empty rows into the view's static list (made by createStaticList when missing). */
    public void leaveWithoutValidation(int tabIndex) {
        closeCellEditors(true);
        if (view == null) {
            return;
        }
        DefaultTableModel model = (DefaultTableModel)lovTable.getModel();
        List<String[]> rows = new ArrayList<>();
        for (int i = 0; i < model.getRowCount(); i++) {
            String[] row = new String[model.getColumnCount()];
            boolean empty = true;
            for (int j = 0; j < row.length; j++) {
                Object v = model.getValueAt(i, j);
                row[j] = v == null ? "" : v.toString();
                empty &= row[j].isEmpty();
            }
            if (!empty) {
                rows.add(row);
            }
        }
        JboStaticList list = view.getStaticList();
        if (list == null) {
            if (rows.isEmpty()) {
                return;
            }
            list = createStaticList();
        }
        list.setContents(rows.toArray(new String[0][]));
        view.setStaticList(list);
    }

    /** 0 when the value fits the column's attribute type, -1 when it does not, -2 when the column has no known type. */
    public int validateAttribute(int column, Object value) {
        JboViewAttr[] attrs = view == null ? null : view.getAttributes();
        if (attrs == null || column < 0 || column >= attrs.length) {
            return -2;
        }
        if (value == null || value.toString().isEmpty()) {
            return 0;
        }
        Class cls = javaType(attrs[column]);
        return cls == null ? -2 : validateAttributeValue(cls, value.toString());
    }

    /** 0 when the text parses as the type (or is empty), -1 when it does not. */
    public static int validateAttributeValue(Class<?> type, String text) {
        if (type == null || text == null || text.isEmpty() || type == String.class || type == Object.class) {
            return 0;
        }
        if (type == Boolean.class) {
            return "true".equalsIgnoreCase(text.trim()) || "false".equalsIgnoreCase(text.trim()) ? 0 : -1;
        }
        try {
            type.getConstructor(String.class).newInstance(text);
            return 0;
        } catch (NoSuchMethodException noCtor) {
            try {
                Method m = type.getMethod("valueOf", String.class);
                if (Modifier.isStatic(m.getModifiers())) {
                    m.invoke(null, text);
                }
                return 0;
            } catch (NoSuchMethodException none) {
                return 0;
            } catch (InvocationTargetException | IllegalAccessException bad) {
                return -1;
            }
        } catch (Exception bad) {
            return -1;
        }
    }

    /** The cell value checked against the column's type: the text, or null for an empty cell. */
    protected Object getObjectValue(String value, int column, AttributesPanel attributesPanel) {
        return value == null || value.isEmpty() ? null : value;
    }

    /** A new String attribute of the view named after a CSV column (the caller adds it). */
    protected JboViewAttr createAndAddAttribute(String name) {
        JboViewAttr attr = new JboViewAttr();
        attr.setName(view.getUniqueChildName(name));
        attr.setType("String");
        attr.setOwningView(view);
        return attr;
    }

    /** The static list written by leaveWithoutValidation when the view has none. */
    protected JboStaticList createStaticList() {
        return new JboStaticList();
    }

    /** Called on import with the CSV header: adds an attribute for each column past the view's own. */
    protected void createAttributesIfRequired(String[] names) {
        if (names == null || view == null) {
            return;
        }
        ArrayList attrs = view.getExtendedAttributesList(false);
        for (int i = view.getAttributes().length; i < names.length; i++) {
            JboViewAttr a = createAndAddAttribute(names[i].trim());
            view.addAttribute(a, -1, a.getOwningUsage(), attrs);
        }
        populateLOVTable(view);
    }

    private static String[] columnNames(JboView v) {
        JboViewAttr[] attrs = v.getAttributes();
        String[] names = new String[attrs == null ? 0 : attrs.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = attrs[i].getName();
        }
        return names;
    }

    private Class javaType(JboViewAttr attr) {
        JboApplication app = view.getApplication() != null ? view.getApplication() : theApp;
        try {
            return JboApplication.getJavaUtilX().loadJavaClass(app.getIdeProject(),
                app.getDTTypeMap().attrTypeToJavaType(attr.getType()));
        } catch (Exception noApp) {
            try {
                return Class.forName(attr.getFullTypeName());
            } catch (Exception unknown) {
                return null;
            }
        }
    }

    private void updateButtons() {
        addRowButton.setEnabled(lovTable.getColumnCount() > 0);
        removeRowButton.setEnabled(lovTable.getSelectedRow() >= 0);
    }

    private void addRow() {
        closeCellEditors(true);
        DefaultTableModel model = (DefaultTableModel)lovTable.getModel();
        String[] row = new String[model.getColumnCount()];
        java.util.Arrays.fill(row, "");
        model.addRow(row);
        int last = model.getRowCount() - 1;
        lovTable.getSelectionModel().setSelectionInterval(last, last);
    }

    private void removeRows() {
        closeCellEditors(false);
        int[] rows = lovTable.getSelectedRows();
        for (int i = rows.length - 1; i >= 0; i--) {
            ((DefaultTableModel)lovTable.getModel()).removeRow(rows[i]);
        }
    }

    private void chooseAndImport() {
        JFileChooser chooser = new JFileChooser();
        chooser.setName("importFileChooser");
        chooser.setFileFilter(new FileNameExtensionFilter("CSV files", "csv", "txt"));
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                importCsv(chooser.getSelectedFile());
            } catch (Exception ex) {
                DtuUtil.errorMessageDialog(this, "Cannot import " + chooser.getSelectedFile() + ": "
                                           + ex.getMessage(), null);
            }
        }
    }

    /** The first line names the columns; each column goes to the table column of that name, or by position. */
    private void importCsv(File file) throws Exception {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        if (lines.isEmpty()) {
            return;
        }
        closeCellEditors(true);
        String[] header = parseCsvLine(lines.get(0));
        createAttributesIfRequired(header);
        DefaultTableModel model = (DefaultTableModel)lovTable.getModel();
        int[] target = new int[header.length];
        boolean byName = true;
        for (int i = 0; i < header.length; i++) {
            target[i] = model.findColumn(header[i].trim());
            byName &= target[i] >= 0;
        }
        for (String line : lines.subList(1, lines.size())) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] values = parseCsvLine(line);
            String[] row = new String[model.getColumnCount()];
            java.util.Arrays.fill(row, "");
            for (int i = 0; i < values.length; i++) {
                int col = byName ? (i < target.length ? target[i] : -1) : i;
                if (col >= 0 && col < row.length) {
                    row[col] = values[i].trim();
                }
            }
            model.addRow(row);
        }
    }

    private static String[] parseCsvLine(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    cur.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    cur.append(c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                out.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        out.add(cur.toString());
        return out.toArray(new String[0]);
    }
}
