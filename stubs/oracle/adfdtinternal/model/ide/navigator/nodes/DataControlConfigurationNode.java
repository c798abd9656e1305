/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode: the project's DataBindings.cpx node, holding its Configuration. */
package oracle.adfdtinternal.model.ide.navigator.nodes;

import oracle.adfdt.model.objects.Configuration;
import oracle.ide.model.Project;

public class DataControlConfigurationNode {
    private final Configuration configuration;
    private Project project;

    public DataControlConfigurationNode(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /** The project the file belongs to. */
    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    public String toString() {
        return "DataBindings.cpx" + (project == null ? "" : " (" + project + ")");
    }
}
