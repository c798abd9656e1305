/* Stand-in for the IDE's oracle.bali.xml.grammar.GrammarProvider: what a grammar says of a document. */
package oracle.bali.xml.grammar;

import org.w3c.dom.Document;

public interface GrammarProvider {
    /** Null when the (namespace-aware) document is valid, else the first error's message. */
    String validate(Document document);
}
