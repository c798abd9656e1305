/* Stand-in for the IDE's oracle.jbo.dt.objects.JboChangeEvent: kinds of change to a business object. */
package oracle.jbo.dt.objects;

public class JboChangeEvent {
    public static final int EVENT_PROPERTY_CHANGED = 1;
    public static final int EVENT_CHILD_ADDED = 2;
    public static final int EVENT_CHILD_REMOVED = 4;
}
