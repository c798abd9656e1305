/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.jdev.JdevUtils: finds the node (DataControlConfigurationNode) of a configuration. */
package oracle.adfdtinternal.model.ide.jdev;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.adfdt.model.objects.Configuration;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;

public class JdevUtils {
    private static final Map<Configuration, DataControlConfigurationNode> NODES = new WeakHashMap<>();

    private JdevUtils() {
    }

    /** The one node of the configuration (created on first request). */
    public static synchronized DataControlConfigurationNode getConfigurationNodeObject(Configuration configuration) {
        return NODES.computeIfAbsent(configuration, DataControlConfigurationNode::new);
    }
}
