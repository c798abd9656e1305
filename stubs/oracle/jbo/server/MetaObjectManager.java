/* Stand-in for the IDE's oracle.jbo.server.MetaObjectManager: the one definition manager of the host. */
package oracle.jbo.server;

import oracle.jbo.mom.DefinitionManager;

public class MetaObjectManager extends DefinitionManager {
    private static final MetaObjectManager SINGLETON = new MetaObjectManager();

    public static MetaObjectManager getSingleton() {
        return SINGLETON;
    }
}
