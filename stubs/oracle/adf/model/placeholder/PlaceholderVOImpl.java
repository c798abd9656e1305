/* Stand-in for the IDE's oracle.adf.model.placeholder.PlaceholderVOImpl: the runtime class named in placeholder view files. */
package oracle.adf.model.placeholder;

public class PlaceholderVOImpl {
}
