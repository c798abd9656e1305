/* Stand-in for the IDE's oracle.jbo.dt.common.ProjectState: tells the host's windows that the project changed (they repaint on the event thread). */
package oracle.jbo.dt.common;

import java.awt.Window;

import javax.swing.SwingUtilities;

import oracle.ide.model.Project;

public class ProjectState {
    private final Project project;

    public ProjectState(Project project) {
        this.project = project;
    }

    public void sendChangeNotifications() {
        if (project == null) {
            return;
        }
        SwingUtilities.invokeLater(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing()) {
                    w.validate();
                    w.repaint();
                }
            }
        });
    }
}
