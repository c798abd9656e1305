/* Stand-in for the IDE's oracle.adfdt.transaction.TransactionManager: runs a named task over the configuration's document (no undo here). */
package oracle.adfdt.transaction;

public class TransactionManager {
    private String current;

    public TransactionManager() {
    }

    /** Runs the task; nested transactions simply run inside the outer one. */
    public synchronized void runTaskUnderTransaction(String name, Task task) {
        String outer = current;
        current = name;
        try {
            task.run();
        } finally {
            current = outer;
        }
    }
}
