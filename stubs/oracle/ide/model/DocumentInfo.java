/* Stand-in for the IDE's oracle.ide.model.DocumentInfo: the description and icon of a kind of document. */
package oracle.ide.model;

import javax.swing.Icon;

public class DocumentInfo {
    private final String description;
    private final Icon icon;

    public DocumentInfo(String description, Icon icon) {
        this.description = description;
        this.icon = icon;
    }

    Icon icon() {
        return icon;
    }

    @Override
    public String toString() {
        return description;
    }
}
