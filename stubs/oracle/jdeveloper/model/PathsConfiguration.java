/* Stand-in for the IDE's oracle.jdeveloper.model.PathsConfiguration: a project's paths; the source path is <folder>/src/. */
package oracle.jdeveloper.model;

import java.io.File;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;

public class PathsConfiguration {
    private final Project project;

    private PathsConfiguration(Project project) {
        this.project = project;
    }

    public static PathsConfiguration getInstance(Project project) {
        return new PathsConfiguration(project);
    }

    /** The source path: the one folder <folder>/src/ (empty when there is no project). */
    public URLPath getProjectSourcePath() {
        if (project == null) {
            return new URLPath();
        }
        return new URLPath(URLFactory.newFileURL(project.getBaseDirectory() + File.separator + "src" + File.separator));
    }
}
