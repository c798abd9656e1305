/* Stand-in for the IDE's oracle.adfdt.model.log.LogUtil: gives the data binding logger (a java.util.logging.Logger). */
package oracle.adfdt.model.log;

import java.util.logging.Logger;

public class LogUtil {
    private LogUtil() {
    }

    public static Logger getLogger() {
        return Logger.getLogger("oracle.adfdt.model");
    }
}
