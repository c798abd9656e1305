/* Stand-in for the IDE's oracle.ide.Ide: the host's start (main, start, loadExtensions reading META-INF/extension.xml), the active project and the main window. */
package oracle.ide;

import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdt.model.DataControlManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.wizard.common.BaliWizard;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Ide {
    private static final Pattern KEY = Pattern.compile("\\$\\{([^}]+)\\}");
    /** Gallery wizards: {category text, BaliWizard}. */
    private static final List<Object[]> GALLERY = new CopyOnWriteArrayList<>();
    /** "name (owner)" of each loaded extension. */
    private static final List<String> EXTENSIONS = new CopyOnWriteArrayList<>();
    private static final Object WINDOW_LOCK = new Object();

    private static volatile Project activeProject;
    private static volatile U_Ide_getActiveWorkspace workspace;
    private static volatile Node lastOpenedNode;
    private static volatile U_Ide_getMainWindow mainWindow;
    private static boolean extensionsLoaded;

    private Ide() {
    }

    /** Starts the host on the project folder args[0] (created if missing). */
    public static void main(String[] args) {
        if (args.length == 0 || args[0].trim().isEmpty()) {
            System.err.println("usage: oracle.ide.Ide <project folder>");
            System.exit(2);
        }
        start(new File(args[0].trim()));
    }

    /** Loads the extensions, opens the folder as the active project and shows the main window. */
    public static void start(File projectDir) {
        if (GraphicsEnvironment.isHeadless()) {
            throw new HeadlessException("the host needs a display; run it under xvfb-run");
        }
        File dir = projectDir.getAbsoluteFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalArgumentException("cannot create the project folder " + dir);
        }
        new File(dir, "src").mkdirs();
        loadExtensions();
        Project project = new Project(dir);
        setActiveProject(project);
        try {
            DataControlManager.getInstance().openProject(project);
        } catch (RuntimeException e) {
            System.err.println("could not read the data controls of " + dir + ": " + e);
            e.printStackTrace();
        }
        onEdt(() -> {
            U_Ide_getMainWindow w = getMainWindow();
            w.refresh();
            w.setVisible(true);
            w.toFront();
        });
    }

    /** Reads every META-INF/extension.xml on the class path once; a second call does nothing. */
    public static synchronized void loadExtensions() {
        if (extensionsLoaded) {
            return;
        }
        extensionsLoaded = true;
        ClassLoader loader = Ide.class.getClassLoader();
        try {
            Enumeration<URL> urls = loader.getResources("META-INF/extension.xml");
            while (urls.hasMoreElements()) {
                loadExtension(urls.nextElement(), loader);
            }
        } catch (Exception e) {
            System.err.println("could not read the extension manifests: " + e);
            e.printStackTrace();
        }
    }

    private static void loadExtension(URL url, ClassLoader loader) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(url.toExternalForm()).getDocumentElement();
        String bundleName = root.getAttribute("rsbundle");
        ResourceBundle bundle = bundleName.isEmpty() ? null
            : ResourceBundle.getBundle(bundleName, Locale.getDefault(), loader);
        EXTENSIONS.add(text(root, "name", bundle) + " (" + text(root, "owner", bundle) + ")");
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (!(children.item(i) instanceof Element)) {
                continue;
            }
            Element e = (Element) children.item(i);
            try {
                switch (e.getTagName()) {
                case "addin":
                    ((Addin) newInstance(e.getAttribute("class"), loader)).initialize();
                    break;
                case "gallery":
                    GALLERY.add(new Object[] {text(e, "category", bundle),
                                              (BaliWizard) newInstance(e.getAttribute("wizard"), loader)});
                    break;
                case "data-control":
                    DataControlManager.getInstance().registerDataControlType(
                        e.getAttribute("element"), Class.forName(e.getAttribute("class"), true, loader));
                    break;
                default:
                    System.err.println(url + ": unknown element <" + e.getTagName() + "> ignored");
                }
            } catch (Exception | LinkageError ex) {
                System.err.println(url + ": could not load <" + e.getTagName() + ">: " + ex);
                ex.printStackTrace();
            }
        }
    }

    private static Object newInstance(String className, ClassLoader loader) throws Exception {
        return Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
    }

    /** The attribute's text with each ${KEY} replaced by the bundle's text for KEY. */
    private static String text(Element e, String attribute, ResourceBundle bundle) {
        Matcher m = KEY.matcher(e.getAttribute(attribute));
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String value = m.group();
            try {
                if (bundle != null) {
                    value = bundle.getString(m.group(1));
                }
            } catch (MissingResourceException ex) {
                System.err.println("no text for " + value + " in " + bundle.getBaseBundleName());
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static List<Object[]> galleryItems() {
        return GALLERY;
    }

    static List<String> extensionNames() {
        return EXTENSIONS;
    }

    public static void setActiveProject(Project project) {
        activeProject = project;
        workspace = project == null ? null : new U_Ide_getActiveWorkspace(project);
        lastOpenedNode = null;
        refreshNavigator();
    }

    public static Project getActiveProject() {
        return activeProject;
    }

    public static U_Ide_getActiveWorkspace getActiveWorkspace() {
        return workspace;
    }

    /** Records the node opened in the XML view; it is the node of the main window's context. */
    public static void setLastOpenedNode(Node node) {
        lastOpenedNode = node;
    }

    static Node lastOpenedNode() {
        return lastOpenedNode;
    }

    /** The main window, created on first use (null when there is no display). */
    public static U_Ide_getMainWindow getMainWindow() {
        if (mainWindow == null && !GraphicsEnvironment.isHeadless()) {
            onEdt(() -> {
                synchronized (WINDOW_LOCK) {
                    if (mainWindow == null) {
                        mainWindow = new U_Ide_getMainWindow();
                    }
                }
            });
        }
        return mainWindow;
    }

    /** Rescans the navigator's files and the New menu's state (later, on the event thread). */
    public static void refreshNavigator() {
        U_Ide_getMainWindow w = mainWindow;
        if (w == null) {
            return;
        }
        SwingUtilities.invokeLater(w::refresh);
    }

    /** Runs r on the event thread and waits for it; its unchecked failures are thrown here. */
    public static void onEdt(Runnable r) {
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }
}
