/* Stand-in for the IDE's oracle.binding.meta.DataControlDefinition: the design-time description of a data control (BC4JDataControlDefinition implements it). */
package oracle.binding.meta;

public interface DataControlDefinition {
}
