/* Stand-in for the IDE's oracle.jbo.dt.objects.JboException: an unchecked business-object error. */
package oracle.jbo.dt.objects;

public class JboException extends RuntimeException {
    public JboException(String msg) {
        super(msg);
    }

    public JboException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
