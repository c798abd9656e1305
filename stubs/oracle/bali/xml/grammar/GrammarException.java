/* Stand-in for the IDE's oracle.bali.xml.grammar.GrammarException: a grammar could not be loaded. */
package oracle.bali.xml.grammar;

public class GrammarException extends Exception {
    public GrammarException(String message) {
        super(message);
    }

    public GrammarException(String message, Throwable cause) {
        super(message, cause);
    }
}
