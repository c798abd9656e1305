/* Stand-in for the IDE's oracle.jdeveloper.controls.PackagePopup: a package text field whose chooser ("..." or any button it listens to) lists the packages under the project's source folder. */
package oracle.jdeveloper.controls;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import oracle.ide.model.Project;
import oracle.jdeveloper.model.PathsConfiguration;

public class PackagePopup extends JPanel implements ActionListener {
    private final JTextField field = new JTextField();
    private final JButton chooserButton = new JButton("...");
    private Project project;

    public PackagePopup() {
        setLayout(new BorderLayout(2, 0));
        field.setName("packageField");
        chooserButton.setName("packageChooserButton");
        chooserButton.addActionListener(this);
        add(field, BorderLayout.CENTER);
        add(chooserButton, BorderLayout.EAST);
    }

    public void setColumns(int columns) {
        field.setColumns(columns);
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public void setText(String text) {
        field.setText(text);
    }

    public String getText() {
        return field.getText();
    }

    public void requestFocus() {
        field.requestFocus();
    }

    /** Shows the package list under the field; choosing one sets the text. */
    public void actionPerformed(ActionEvent e) {
        JPopupMenu menu = new JPopupMenu();
        menu.setName("packageList");
        List<String> packages = packages();
        for (String p : packages) {
            JMenuItem item = new JMenuItem(p);
            item.setName("package:" + p);
            item.addActionListener(ev -> setText(p));
            menu.add(item);
        }
        if (packages.isEmpty()) {
            JMenuItem none = new JMenuItem("(no packages)");
            none.setEnabled(false);
            menu.add(none);
        }
        menu.show(field, 0, field.getHeight());
    }

    private List<String> packages() {
        List<String> out = new ArrayList<>();
        try {
            URL src = PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry();
            collect(new File(src.toURI()), "", out);
        } catch (Exception noSourceFolder) {
            // no project or no source folder: no packages
        }
        Collections.sort(out);
        return out;
    }

    private static void collect(File dir, String prefix, List<String> out) {
        File[] children = dir.listFiles(File::isDirectory);
        if (children == null) {
            return;
        }
        for (File child : children) {
            String name = prefix.isEmpty() ? child.getName() : prefix + "." + child.getName();
            out.add(name);
            collect(child, name, out);
        }
    }
}
