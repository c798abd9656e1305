/* Stand-in for the IDE's oracle.jbo.dt.util.JbuUtil: diagnostic messages, printed when diagnostics are on. */
package oracle.jbo.dt.util;

import oracle.jbo.common.Diagnostic;

public class JbuUtil {
    public static void DiagnosticMsg(String msg) {
        if (Diagnostic.isOn()) {
            Diagnostic.println(msg);
        }
    }
}
