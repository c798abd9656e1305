/* Stand-in for the IDE's oracle.jbo.dt.objects.JboApplication: the project-wide package (source folder, type map). */
package oracle.jbo.dt.objects;

import java.io.File;
import java.net.URL;
import oracle.ide.model.Project;

public class JboApplication extends JboPackage {
    private static final U_JboApplication_getJavaUtilX JAVA_UTIL = new U_JboApplication_getJavaUtilX();
    private static final U_JboApplication_getDTTypeMap TYPE_MAP = new U_JboApplication_getDTTypeMap();

    protected String m_sqlTypeMapName;
    private Object mProject;

    public void assignProjectInfo(Object project) {
        mProject = project;
    }

    public static U_JboApplication_getJavaUtilX getJavaUtilX() {
        return JAVA_UTIL;
    }

    public U_JboApplication_getIdeProject getIdeProject() {
        return new U_JboApplication_getIdeProject(mProject);
    }

    public U_JboApplication_getDTTypeMap getDTTypeMap() {
        return TYPE_MAP;
    }

    /** <project folder>/src/ when a project is assigned, else null. */
    public URL getSourcePathURL() {
        if (!(mProject instanceof Project)) {
            return null;
        }
        try {
            String src = new File(((Project) mProject).getBaseDirectory(), "src").toURI().toString();
            return new URL(src.endsWith("/") ? src : src + "/");
        } catch (Exception e) {
            return null;
        }
    }
}
