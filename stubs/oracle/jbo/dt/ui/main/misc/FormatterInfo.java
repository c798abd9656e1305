/* Stand-in for the IDE's oracle.jbo.dt.ui.main.misc.FormatterInfo: a formatter's display name and class name (none has an empty class name). */
package oracle.jbo.dt.ui.main.misc;

public class FormatterInfo {
    private final String name;
    private final String className;

    FormatterInfo(String name, String className) {
        this.name = name;
        this.className = className;
    }

    /** False for the "no formatter" entry. */
    public boolean isValid() {
        return className != null && !className.isEmpty();
    }

    public String getClassName() {
        return className;
    }

    public String toString() {
        return name;
    }
}
