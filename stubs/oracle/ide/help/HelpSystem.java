/* Stand-in for the IDE's oracle.ide.help.HelpSystem: records the help topic of a component (client property "oracle.ide.help.topic", shown by the dialogs' Help button). */
package oracle.ide.help;

import javax.swing.JComponent;

public class HelpSystem {
    private static final HelpSystem INSTANCE = new HelpSystem();

    public static HelpSystem getHelpSystem() {
        return INSTANCE;
    }

    public void registerTopic(JComponent component, String topicId) {
        if (component != null) {
            component.putClientProperty("oracle.ide.help.topic", topicId);
        }
    }
}
