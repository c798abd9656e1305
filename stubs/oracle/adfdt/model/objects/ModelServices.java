/* Stand-in for the IDE's oracle.adfdt.model.objects.ModelServices: runs work on the Swing event thread and waits for it. */
package oracle.adfdt.model.objects;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class ModelServices {
    private ModelServices() {
    }

    /** Runs the task on the event thread (directly when already there) and returns when it is done. */
    public static void invokeAndWaitThread(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
