/* Stand-in for the IDE's oracle.adfdt.model.DataControlManager: holds the open project's data controls (read from DataBindings.cpx) and tells its listeners about them. */
package oracle.adfdt.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adfdt.model.log.LogUtil;
import oracle.adfdt.model.objects.Configuration;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.datacontrols.JUDTBC4JDataControl;
import oracle.adfdtinternal.model.ide.managers.ConfigurationManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DataControlManager {
    private static final DataControlManager INSTANCE = new DataControlManager();

    private final List<DataControl> controls = new ArrayList<>();
    private final List<DataControlListener> listeners = new ArrayList<>();
    private final Map<String, Class<?>> types = new HashMap<>();

    private DataControlManager() {
    }

    public static DataControlManager getInstance() {
        return INSTANCE;
    }

    /** Controls read from DataBindings.cpx are created by their element tag with this class. */
    public synchronized void registerDataControlType(String elementTag, Class<?> controlClass) {
        types.put(elementTag, controlClass);
    }

    public synchronized void addListener(DataControlListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public synchronized void removeListener(DataControlListener l) {
        listeners.remove(l);
    }

    /**
     * Holds the control (once) and tells the listeners, in the order they registered. A control that
     * was not added through its configuration configures the project it is defined in here.
     */
    public void addDataControl(DataControl dc) {
        boolean isNew;
        synchronized (this) {
            isNew = !controls.contains(dc);
            if (isNew) {
                controls.add(dc);
            }
        }
        if (isNew && dc instanceof JUDTBC4JDataControl) {
            JUDTBC4JDataControl j = (JUDTBC4JDataControl) dc;
            Configuration c = j.getConfigurationParent();
            if (c == null || c.findDataControl(dc.getId()) != dc) {
                Project p = j.getDefProject() instanceof Project ? (Project) j.getDefProject() : Ide.getActiveProject();
                j.configureClientProject(new Context(p, null), p);
            }
        }
        for (DataControlListener l : listeners()) {
            l.dataControlAdded(dc);
        }
    }

    public synchronized DataControl findDataControl(String id) {
        for (DataControl dc : controls) {
            if (id != null && id.equals(dc.getId())) {
                return dc;
            }
        }
        return null;
    }

    public synchronized List<DataControl> getDataControls() {
        return Collections.unmodifiableList(new ArrayList<>(controls));
    }

    /** Forgets the controls held, then reads the project's DataBindings.cpx (if present) and adds its controls. */
    public void openProject(Project project) {
        synchronized (this) {
            controls.clear();
        }
        for (DataControlListener l : listeners()) {
            l.clearDataControls();
        }
        if (project == null) {
            return;
        }
        for (DataControlListener l : listeners()) {
            l.beforePopulatingDataControls();
        }
        Configuration config = ConfigurationManager.findOrCreateConfigurationNodeInProject(project).getConfiguration();
        List<Element> elements = new ArrayList<>();
        for (Node n = config.getDocument().getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                elements.add((Element) n);
            }
        }
        for (Element e : elements) {
            String tag = e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
            Class<?> cls;
            synchronized (this) {
                cls = types.get(tag);
            }
            if (cls == null) {
                continue;
            }
            try {
                DataControl dc = (DataControl) cls.getDeclaredConstructor().newInstance();
                dc.initializeFromElement(config.getTransactionManager(), e);
                dc.setConfigurationParent(config);
                dc.setDefProject(project);
                config.addDataControl(dc);
                addDataControl(dc);
            } catch (ReflectiveOperationException | RuntimeException ex) {
                LogUtil.getLogger().log(Level.WARNING, "Cannot open data control " + e.getAttribute("id"), ex);
            }
        }
        for (DataControlListener l : listeners()) {
            l.afterPopulatingDataControls();
        }
    }

    private synchronized List<DataControlListener> listeners() {
        return new ArrayList<>(listeners);
    }
}
