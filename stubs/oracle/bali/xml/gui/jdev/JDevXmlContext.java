/* Stand-in for the IDE's oracle.bali.xml.gui.jdev.JDevXmlContext: the XML view's context for one opened file node. */
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.model.XmlContext;

public class JDevXmlContext extends XmlContext {
    private final oracle.ide.model.Node node;
    private GrammarProvider grammar;

    JDevXmlContext(oracle.ide.model.Node node) {
        this.node = node;
    }

    /** Resolves the grammar the XML view built for this context's node. */
    public U_JDevXmlContext_getGrammarResolver getGrammarResolver() {
        return new U_JDevXmlContext_getGrammarResolver(this);
    }

    void setGrammarProvider(GrammarProvider grammar) {
        this.grammar = grammar;
    }

    GrammarProvider grammar() {
        return grammar;
    }

    @Override
    public String toString() {
        return "JDevXmlContext[" + (node == null ? null : node.getURL()) + "]";
    }
}
