/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.managers.ConfigurationManager: gives the node of a project's <src>/DataBindings.cpx (read from disk, or created in memory when missing). */
package oracle.adfdtinternal.model.ide.managers;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.model.objects.Configuration;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.PathsConfiguration;

import org.w3c.dom.Element;

public class ConfigurationManager {
    private static final Map<String, DataControlConfigurationNode> NODES = new HashMap<>();

    private ConfigurationManager() {
    }

    /**
     * The one node per cpx file. A kept node is read again when the file appeared since (the kept
     * one has no data controls) or was deleted (the kept one still has some).
     */
    public static synchronized DataControlConfigurationNode findOrCreateConfigurationNodeInProject(Project project) {
        File cpx = new File(sourceDir(project), "DataBindings.cpx").getAbsoluteFile();
        String key = cpx.toPath().normalize().toString();
        DataControlConfigurationNode node = NODES.get(key);
        if (node != null) {
            Element root = node.getConfiguration().getDocument().getDocumentElement();
            boolean hasControls = root.getElementsByTagNameNS("*", "*").getLength() > 0;
            if (cpx.isFile() != hasControls) {
                node = null;
            }
        }
        if (node == null) {
            try {
                node = JdevUtils.getConfigurationNodeObject(new Configuration(cpx.toURI().toURL()));
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
            NODES.put(key, node);
        }
        node.setProject(project);
        return node;
    }

    private static File sourceDir(Project project) {
        URL src = PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry();
        if (src != null && "file".equals(src.getProtocol())) {
            try {
                return new File(src.toURI());
            } catch (Exception e) {
                return new File(src.getPath());
            }
        }
        return new File(project.getBaseDirectory(), "src");
    }
}
