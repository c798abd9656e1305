/* Stand-in for the IDE's oracle.jdeveloper.wizard.common.BaliWizardState: marks the state object a BaliWizard passes to its panel. */
package oracle.jdeveloper.wizard.common;

public interface BaliWizardState {
}
