/* Stand-in for the IDE's oracle.jbo.dt.objects.JboEntityUsage: an entity usage of a view (placeholder views have none). */
package oracle.jbo.dt.objects;

public class JboEntityUsage extends JboBaseObject {
}
