/* Stand-in for the IDE's type of SysIde.getURLDirectory(URL): the folder a definition file goes in. */
package oracle.jbo.dt.system;

import java.io.File;

public class U_SysIde_getURLDirectory {
    private final File mDir;

    public U_SysIde_getURLDirectory(File dir) {
        mDir = dir;
    }

    public File getDirectory() {
        return mDir;
    }
}
