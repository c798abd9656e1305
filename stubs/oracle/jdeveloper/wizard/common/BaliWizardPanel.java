/* Stand-in for the IDE's oracle.jdeveloper.wizard.common.BaliWizardPanel: a wizard page that reads the state and, on OK, checks its input and writes it back. */
package oracle.jdeveloper.wizard.common;

public interface BaliWizardPanel {
    void initializeFromState(BaliWizardState state);

    /** False keeps the wizard open. */
    boolean validateAndWriteToState(BaliWizardState state);
}
