/* Stand-in for the IDE's oracle.ide.model.ProjectContent: a project's content, which is everything under its source path. */
package oracle.ide.model;

import oracle.jdeveloper.model.PathsConfiguration;

public class ProjectContent {
    private final Project project;

    private ProjectContent(Project project) {
        this.project = project;
    }

    public static ProjectContent getInstance(Project project) {
        return new ProjectContent(project);
    }

    public ContentSet getAllContents() {
        return new ContentSet(PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry());
    }
}
