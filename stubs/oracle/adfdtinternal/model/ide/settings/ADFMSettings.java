/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.settings.ADFMSettings: a project's data binding settings (whether it has data controls). */
package oracle.adfdtinternal.model.ide.settings;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Project;

public class ADFMSettings {
    private static final Map<Project, ADFMSettings> SETTINGS = new WeakHashMap<>();

    private boolean hasDataControls;

    private ADFMSettings() {
    }

    public static synchronized ADFMSettings getInstance(Project project) {
        return SETTINGS.computeIfAbsent(project, p -> new ADFMSettings());
    }

    public void setHasDataControls(boolean hasDataControls) {
        this.hasDataControls = hasDataControls;
    }

    @Override
    public String toString() {
        return "ADFMSettings[hasDataControls=" + hasDataControls + "]";
    }
}
