/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.objects.bindpanels.BindPanelUtil: gives a file's path relative to the project's source folder. */
package oracle.adfdtinternal.model.ide.objects.bindpanels;

import java.io.File;
import java.net.URL;
import java.nio.file.Path;

import oracle.ide.model.Project;
import oracle.jdeveloper.model.PathsConfiguration;

public class BindPanelUtil {
    private BindPanelUtil() {
    }

    /** "/a/b/Name.xml" for "<src>/a/b/Name.xml"; null when the path is not under the source folder. */
    public static String getPathRelativeToSource(Project project, String path) {
        if (project == null || path == null) {
            return null;
        }
        URL src = PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry();
        File srcDir;
        try {
            srcDir = src != null ? new File(src.toURI()) : new File(project.getBaseDirectory(), "src");
        } catch (Exception e) {
            srcDir = new File(src.getPath());
        }
        Path base = srcDir.getAbsoluteFile().toPath().normalize();
        Path file = new File(path.replace("%20", " ")).getAbsoluteFile().toPath().normalize();
        if (!file.startsWith(base) || file.equals(base)) {
            return null;
        }
        return "/" + base.relativize(file).toString().replace(File.separatorChar, '/');
    }
}
