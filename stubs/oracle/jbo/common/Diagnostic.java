/* Stand-in for the IDE's oracle.jbo.common.Diagnostic: trace output, on when -Djbo.debugoutput=console. */
package oracle.jbo.common;

public class Diagnostic {
    public static boolean isOn() {
        return "console".equalsIgnoreCase(System.getProperty("jbo.debugoutput"));
    }

    public static void println(String msg) {
        if (isOn()) {
            System.err.println("[jbo] " + msg);
        }
    }
}
