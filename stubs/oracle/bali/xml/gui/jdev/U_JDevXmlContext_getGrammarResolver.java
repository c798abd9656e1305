/* Stand-in for the type of the IDE's JDevXmlContext.getGrammarResolver(): gives the grammar of its context's document. */
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.grammar.GrammarProvider;

public class U_JDevXmlContext_getGrammarResolver {
    private final JDevXmlContext context;

    U_JDevXmlContext_getGrammarResolver(JDevXmlContext context) {
        this.context = context;
    }

    /** The grammar of the context's document, or null while none is built. */
    public GrammarProvider getGrammarProvider() {
        return context.grammar();
    }
}
