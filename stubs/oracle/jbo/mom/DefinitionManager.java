/* Stand-in for the IDE's oracle.jbo.mom.DefinitionManager: the owner of definition streams (keeps their count). */
package oracle.jbo.mom;

public class DefinitionManager {
    private int mStreams;

    /** Called by each output stream built on this manager; returns how many have been opened. */
    public int streamOpened() {
        return ++mStreams;
    }
}
