/* Stand-in for the IDE's oracle.jbo.dt.common.controls.ShuttlePanel: moves items between an available list and a selected list. */
package oracle.jbo.dt.common.controls;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

import oracle.ide.util.ResourceUtils;

public class ShuttlePanel extends JPanel {
    private final DefaultListModel<Object> availableModel = new DefaultListModel<>();
    private final DefaultListModel<Object> selectedModel = new DefaultListModel<>();
    private final JList<Object> availableList = new JList<>(availableModel);
    private final JList<Object> selectedList = new JList<>(selectedModel);
    private final U_ShuttlePanel_getShuttle shuttle = new U_ShuttlePanel_getShuttle();
    private Object[] all = new Object[0];

    /** The last argument, when a ListCellRenderer, renders both lists. */
    @SuppressWarnings("unchecked")
    public ShuttlePanel(ShuttleValue value, String availableLabel, String selectedLabel, Object renderer) {
        setLayout(new GridBagLayout());
        availableList.setName("availableList");
        selectedList.setName("selectedList");
        if (renderer instanceof ListCellRenderer) {
            availableList.setCellRenderer((ListCellRenderer<Object>)renderer);
            selectedList.setCellRenderer((ListCellRenderer<Object>)renderer);
        }
        JLabel left = new JLabel();
        JLabel right = new JLabel();
        ResourceUtils.resLabel(left, availableList, availableLabel);
        ResourceUtils.resLabel(right, selectedList, selectedLabel);
        Insets in = new Insets(2, 2, 2, 2);
        add(left, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
        add(right, new GridBagConstraints(2, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, in, 0, 0));
        add(new JScrollPane(availableList), new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, in, 0, 0));
        add(shuttle, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, in, 0, 0));
        add(new JScrollPane(selectedList), new GridBagConstraints(2, 1, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, in, 0, 0));
        shuttle.right.addActionListener(e -> move(availableList.getSelectedValuesList(), availableModel, selectedModel));
        shuttle.allRight.addActionListener(e -> move(list(availableModel), availableModel, selectedModel));
        shuttle.left.addActionListener(e -> move(selectedList.getSelectedValuesList(), selectedModel, availableModel));
        shuttle.allLeft.addActionListener(e -> move(list(selectedModel), selectedModel, availableModel));
        setValue(value);
    }

    public U_ShuttlePanel_getShuttle getShuttle() {
        return shuttle;
    }

    /** The available items as given, with the selected ones in their current order. */
    public ShuttleValue getValue() {
        return new ShuttleValue(all, list(selectedModel).toArray());
    }

    public void setValue(ShuttleValue value) {
        all = value == null ? new Object[0] : value.available;
        selectedModel.clear();
        availableModel.clear();
        if (value != null) {
            for (Object o : value.selected) {
                if (o != null) {
                    selectedModel.addElement(o);
                }
            }
        }
        for (Object o : all) {
            if (indexOf(selectedModel, o) < 0) {
                availableModel.addElement(o);
            }
        }
    }

    private void move(List<Object> items, DefaultListModel<Object> from, DefaultListModel<Object> to) {
        for (Object o : items) {
            from.removeElement(o);
            to.addElement(o);
        }
    }

    private static List<Object> list(DefaultListModel<Object> model) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < model.size(); i++) {
            l.add(model.get(i));
        }
        return l;
    }

    /** Same item, or an item of the same text (selected names against available attributes). */
    private static int indexOf(DefaultListModel<Object> model, Object o) {
        for (int i = 0; i < model.size(); i++) {
            Object e = model.get(i);
            if (e == o || (e != null && o != null && (e.equals(o) || e.toString().equals(o.toString())))) {
                return i;
            }
        }
        return -1;
    }
}
