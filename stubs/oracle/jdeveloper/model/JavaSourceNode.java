/* Stand-in for the IDE's oracle.jdeveloper.model.JavaSourceNode: the node NodeFactory creates for a .java file. */
package oracle.jdeveloper.model;

import oracle.ide.model.Node;

public class JavaSourceNode extends Node {
    public JavaSourceNode() {
    }
}
