/* Stand-in for the IDE's oracle.jbo.dt.ui.viewlink.VLMainPanel: fills a view link end with its view and the names of its attributes. */
package oracle.jbo.dt.ui.viewlink;

import java.lang.reflect.Field;
import java.util.ArrayList;

import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewAttr;
import oracle.jbo.dt.objects.JboViewLink;
import oracle.jbo.dt.objects.JboViewLinkEnd;

public class VLMainPanel {
    /**
     * Sets the end's owning view and replaces its attribute names (the protected attrNames list)
     * by the names of attrs (JboViewAttrs or names). The remaining arguments (index, cardinality,
     * association ends, source flag) have no effect here.
     */
    public static void saveAttributes(JboViewLink link, JboViewLinkEnd end, JboView view, int index,
                                      ArrayList attrs, int cardinality, Object assoc, Object assocEnd,
                                      boolean isSource) {
        end.setOwningView(view);
        ArrayList<String> names = new ArrayList<>();
        if (attrs != null) {
            for (Object a : attrs) {
                if (a != null) {
                    names.add(a instanceof JboViewAttr ? ((JboViewAttr)a).getName() : a.toString());
                }
            }
        }
        try {
            Field f = JboViewLinkEnd.class.getDeclaredField("attrNames");
            f.setAccessible(true);
            f.set(end, names);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("cannot set the view link end's attribute names", ex);
        }
    }
}
