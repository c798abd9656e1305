/* Stand-in for the IDE's oracle.jbo.dt.objects.JboAssociation: an entity association a view link may be based on. */
package oracle.jbo.dt.objects;

public class JboAssociation extends JboBaseObject {
}
