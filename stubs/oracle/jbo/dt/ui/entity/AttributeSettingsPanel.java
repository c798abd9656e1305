/* Stand-in for the IDE's oracle.jbo.dt.ui.entity.AttributeSettingsPanel: the check of a new attribute name. */
package oracle.jbo.dt.ui.entity;

import javax.lang.model.SourceVersion;

import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewAttr;

public class AttributeSettingsPanel {
    /**
     * Throws when the name is empty, not a valid Java identifier, or the name of another attribute
     * (not attr) of the view.
     */
    public static void attributeNameCheck(String name, JboView view, JboView owningView, JboViewAttr attr)
        throws Exception {
        if (name == null || name.trim().isEmpty()) {
            throw new Exception("The attribute name is empty.");
        }
        if (!SourceVersion.isIdentifier(name) || SourceVersion.isKeyword(name)) {
            throw new Exception(name + " is not a valid attribute name.");
        }
        JboView v = view != null ? view : owningView;
        JboViewAttr[] attrs = v == null ? null : v.getAttributes();
        if (attrs != null) {
            for (JboViewAttr other : attrs) {
                if (other != null && other != attr && name.equalsIgnoreCase(other.getName())) {
                    throw new Exception("An attribute named " + name + " already exists.");
                }
            }
        }
    }
}
