/* Stand-in for the IDE's oracle.jbo.mom.xml.DefPersistenceException: a definition could not be written or read. */
package oracle.jbo.mom.xml;

public class DefPersistenceException extends Exception {
    public DefPersistenceException(String msg) {
        super(msg);
    }

    public DefPersistenceException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
