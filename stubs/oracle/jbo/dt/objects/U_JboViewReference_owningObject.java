/* Stand-in for the IDE's type of JboViewReference.owningObject: the app module a view usage belongs to. */
package oracle.jbo.dt.objects;

public class U_JboViewReference_owningObject {
    private final JboAppModule mModule;

    public U_JboViewReference_owningObject(JboAppModule module) {
        mModule = module;
    }

    public JboAppModule getAppModule() {
        return mModule;
    }
}
