/* Stand-in for the IDE's type of JboApplication.getJavaUtilX(): loads the Java class of an attribute type. */
package oracle.jbo.dt.objects;

public class U_JboApplication_getJavaUtilX {
    public Class loadJavaClass(U_JboApplication_getIdeProject project, String className) throws Exception {
        if (className == null) {
            throw new ClassNotFoundException("No class name given");
        }
        return Class.forName(className);
    }
}
