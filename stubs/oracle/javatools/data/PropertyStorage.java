/* Stand-in for the IDE's oracle.javatools.data.PropertyStorage: marks an object that keeps settings (here the Project, whose settings are files in its folder). */
package oracle.javatools.data;

public interface PropertyStorage {
}
