/* Stand-in for the IDE's oracle.bali.xml.dom.position.DomPosition: where a new node goes (a parent, and the child to insert before, null for the end). */
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPosition {
    private final Node parent;
    private final Node nextSibling;

    public DomPosition(Node parent, Node nextSibling) {
        this.parent = parent;
        this.nextSibling = nextSibling;
    }

    public Node getParent() {
        return parent;
    }

    public Node getNextSibling() {
        return nextSibling;
    }
}
