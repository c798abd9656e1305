/* Stand-in for the IDE's main window (the value of Ide.getMainWindow()): File > New with the gallery wizards, the navigator of the project's placeholder XML files, the Data Controls panel and the XML view. */
package oracle.ide;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.adfdtinternal.model.ide.dbpanel.DataBindingAddin;
import oracle.bali.xml.gui.jdev.XmlEditorView;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.wizard.common.BaliWizard;

public class U_Ide_getMainWindow extends JFrame {
    private final U_Ide_getMainWindow_getLastActiveView view = new U_Ide_getMainWindow_getLastActiveView();
    private final JMenu newMenu = new JMenu("New");
    private final JMenu extensionsMenu = new JMenu("Extensions");
    private final Map<JMenuItem, BaliWizard> wizardItems = new LinkedHashMap<>();
    private final DefaultListModel<Node> navModel = new DefaultListModel<>();
    private final JList<Node> navigator = new JList<>(navModel);
    private final XmlEditorView xmlView = new XmlEditorView();
    private int galleryShown = -1;

    U_Ide_getMainWindow() {
        super("IDE");
        setName("mainWindow");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JMenu file = new JMenu("File");
        file.setName("File");
        file.setMnemonic(KeyEvent.VK_F);
        newMenu.setName("New");
        newMenu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                updateWizardItems();
            }
            public void menuDeselected(MenuEvent e) {
            }
            public void menuCanceled(MenuEvent e) {
            }
        });
        file.add(newMenu);
        file.addSeparator();
        JMenuItem exit = new JMenuItem("Exit");
        exit.setName("Exit");
        exit.addActionListener(e -> dispose());
        file.add(exit);
        JMenu help = new JMenu("Help");
        help.setName("Help");
        extensionsMenu.setName("Extensions");
        help.add(extensionsMenu);
        JMenuBar bar = new JMenuBar();
        bar.add(file);
        bar.add(help);
        setJMenuBar(bar);

        navigator.setName("navigator");
        navigator.setCellRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList<?> list, Object value, int index,
                                                          boolean selected, boolean focus) {
                super.getListCellRendererComponent(list, value, index, selected, focus);
                Node node = (Node) value;
                setIcon(node.getIcon());
                setText(node.toString());
                setToolTipText(node.getURL() == null ? null : node.getURL().getPath());
                return this;
            }
        });
        navigator.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int i = navigator.locationToIndex(e.getPoint());
                if (e.getClickCount() == 2 && i >= 0 && navigator.getCellBounds(i, i).contains(e.getPoint())) {
                    open(navModel.get(i));
                }
            }
        });
        navigator.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "open");
        navigator.getActionMap().put("open", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                if (navigator.getSelectedValue() != null) {
                    open(navigator.getSelectedValue());
                }
            }
        });

        JScrollPane navScroll = new JScrollPane(navigator);
        navScroll.setBorder(BorderFactory.createTitledBorder("Application Navigator"));
        JComponent dbPanel = DataBindingAddin.getInstance().getDbPanel();
        dbPanel.setBorder(BorderFactory.createTitledBorder("Data Controls"));
        JSplitPane left = new JSplitPane(JSplitPane.VERTICAL_SPLIT, navScroll, dbPanel);
        left.setResizeWeight(0.4);
        JSplitPane main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, xmlView);
        main.setDividerLocation(320);
        getContentPane().add(main, BorderLayout.CENTER);

        addWindowFocusListener(new WindowAdapter() {
            @Override
            public void windowGainedFocus(WindowEvent e) {
                refresh();
            }
        });
        setSize(1100, 750);
        setLocationRelativeTo(null);
        refresh();
    }

    /** The view the IDE's context comes from: the active project and the last opened file. */
    public U_Ide_getMainWindow_getLastActiveView getLastActiveView() {
        return view;
    }

    /** Updates the title, the New menu and the navigator from the project folder. */
    void refresh() {
        Project project = Ide.getActiveProject();
        setTitle("IDE - " + (project == null ? "no project" : project.getBaseDirectory()));
        if (galleryShown != Ide.galleryItems().size()) {
            buildMenus();
        }
        updateWizardItems();
        List<Node> nodes = scan(project);
        if (!nodes.equals(Collections.list(navModel.elements()))) {
            Node selected = navigator.getSelectedValue();
            navModel.clear();
            nodes.forEach(navModel::addElement);
            if (selected != null) {
                navigator.setSelectedValue(selected, true);
            }
        }
    }

    private void buildMenus() {
        newMenu.removeAll();
        wizardItems.clear();
        Map<String, JMenu> categories = new LinkedHashMap<>();
        for (Object[] g : Ide.galleryItems()) {
            String category = (String) g[0];
            BaliWizard wizard = (BaliWizard) g[1];
            JMenu sub = categories.computeIfAbsent(category, c -> {
                JMenu m = new JMenu(c);
                m.setName(c);
                newMenu.add(m);
                return m;
            });
            String label = wizard.getShortLabel();
            JMenuItem item = new JMenuItem(label, wizard.getIcon());
            item.setName(label);
            item.addActionListener(e -> runWizard(wizard));
            sub.add(item);
            wizardItems.put(item, wizard);
        }
        extensionsMenu.removeAll();
        for (String ext : Ide.extensionNames()) {
            JMenuItem item = new JMenuItem(ext);
            item.setEnabled(false);
            extensionsMenu.add(item);
        }
        galleryShown = Ide.galleryItems().size();
    }

    private void updateWizardItems() {
        Context context = view.getContext();
        wizardItems.forEach((item, wizard) -> {
            try {
                item.setEnabled(wizard.isAvailable(context));
            } catch (RuntimeException e) {
                item.setEnabled(false);
                e.printStackTrace();
            }
        });
    }

    private void runWizard(BaliWizard wizard) {
        try {
            wizard.invoke(view.getContext());
        } catch (RuntimeException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, String.valueOf(e), getTitle(), JOptionPane.ERROR_MESSAGE);
        } finally {
            refresh();
        }
    }

    private void open(Node node) {
        Ide.setLastOpenedNode(node);
        try {
            xmlView.open(node);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, String.valueOf(e), node.toString(), JOptionPane.ERROR_MESSAGE);
        }
        refresh();
    }

    /** The project's XML files under <folder>/src/ recognised as a mapped node class, by path. */
    private static List<Node> scan(Project project) {
        List<Node> nodes = new ArrayList<>();
        if (project == null) {
            return nodes;
        }
        Path src = new File(project.getBaseDirectory(), "src").toPath();
        if (!Files.isDirectory(src)) {
            return nodes;
        }
        List<Path> files;
        try (Stream<Path> walk = Files.walk(src)) {
            files = walk.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p))
                .sorted().collect(Collectors.toList());
        } catch (Exception e) {
            return nodes; // the folder changed while it was read: the next refresh sees it

        }
        for (Path p : files) {
            try {
                Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(p.toString()));
                if (node != null && XMLRecognizer.isMappedClass(node.getClass())) {
                    nodes.add(node);
                }
            } catch (Exception e) {
                System.err.println("navigator: " + p + ": " + e);
            }
        }
        return nodes;
    }
}
