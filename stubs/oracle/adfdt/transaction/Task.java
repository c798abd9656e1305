/* Stand-in for the IDE's oracle.adfdt.transaction.Task: a unit of work run by TransactionManager. */
package oracle.adfdt.transaction;

public interface Task {
    void run();
}
