/* Stand-in for the IDE's oracle.jdeveloper.model.JavaProject: a project's Java settings; the default package is the key defaultPackage of <folder>/project.properties ("model" when absent). */
package oracle.jdeveloper.model;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import oracle.ide.model.Project;

public class JavaProject {
    private final Project project;

    private JavaProject(Project project) {
        this.project = project;
    }

    public static JavaProject getInstance(Project project) {
        return new JavaProject(project);
    }

    public String getDefaultPackage() {
        Properties props = new Properties();
        if (project != null) {
            File f = new File(project.getBaseDirectory(), "project.properties");
            if (f.isFile()) {
                try (InputStream in = Files.newInputStream(f.toPath())) {
                    props.load(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return props.getProperty("defaultPackage", "model").trim();
    }
}
