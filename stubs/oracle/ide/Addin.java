/* Stand-in for the IDE's oracle.ide.Addin: an extension's entry point; Ide.loadExtensions creates each addin named in META-INF/extension.xml and calls initialize(). */
package oracle.ide;

public interface Addin {
    void initialize();
}
