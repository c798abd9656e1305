/* Stand-in for the IDE's oracle.jbo.def.NamedObject: a definition with a name. */
package oracle.jbo.def;

public interface NamedObject {
    String getName();
}
