/* Stand-in for the IDE's view type (the value of Ide.getMainWindow().getLastActiveView()): gives the Context of the active project and the file last opened in the XML view. */
package oracle.ide;

public class U_Ide_getMainWindow_getLastActiveView {
    U_Ide_getMainWindow_getLastActiveView() {
    }

    public Context getContext() {
        return new Context(Ide.getActiveProject(), Ide.lastOpenedNode());
    }
}
