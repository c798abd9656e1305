package oracle.adfdtinternal.model.ide.placeholderdc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;

/**
 * Test helper: answers the modal dialogs a job opens, from another thread, finding components by
 * the names the code gives them. Each step gets the top showing dialog that differs from the one
 * the step before it had.
 */
public final class DialogDriver {
    public interface Step {
        void run(JDialog dialog) throws Exception;
    }

    private final Thread thread;
    private final AtomicReference<Throwable> failure = new AtomicReference<>();

    private DialogDriver(Step[] steps) {
        thread = new Thread(() -> {
            JDialog previous = null;
            try {
                for (Step step : steps) {
                    JDialog dialog = awaitDialog(previous);
                    step.run(dialog);
                    previous = dialog;
                }
            } catch (Throwable t) {
                failure.set(t);
                closeAll();
            }
        }, "dialog-driver");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts answering the dialogs that come, one step each. */
    public static DialogDriver answer(Step... steps) {
        return new DialogDriver(steps);
    }

    /** Waits for the steps to end and rethrows what failed in them. */
    public void check() throws Exception {
        thread.join(30000);
        Throwable t = failure.get();
        if (thread.isAlive()) {
            closeAll();
            throw new AssertionError("the dialogs did not come as expected");
        }
        if (t instanceof Exception) {
            throw (Exception) t;
        }
        if (t != null) {
            throw (Error) t;
        }
    }

    private static JDialog awaitDialog(JDialog previous) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            JDialog top = topDialog();
            if (top != null && top != previous) {
                Thread.sleep(150);
                onEdt(() -> { });
                return top;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog came");
    }

    private static JDialog topDialog() {
        JDialog top = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && !hasShowingChild(w)) {
                top = (JDialog) w;
            }
        }
        return top;
    }

    private static boolean hasShowingChild(Window w) {
        for (Window child : w.getOwnedWindows()) {
            if (child instanceof JDialog && child.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static void closeAll() {
        SwingUtilities.invokeLater(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    w.dispose();
                }
            }
        });
    }

    /** The component of that name and type under root, or an assertion failure. */
    public static <T extends Component> T find(Container root, String name, Class<T> type) {
        T found = search(root, name, type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " named " + name);
        }
        return found;
    }

    private static <T extends Component> T search(Container root, String name, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (name == null || name.equals(c.getName()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = search((Container) c, name, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the button with that name, or else with that text, later on the event thread. */
    public static void click(Container root, String nameOrText) {
        AbstractButton button = search(root, nameOrText, AbstractButton.class);
        if (button == null) {
            button = byText(root, nameOrText);
        }
        if (button == null) {
            throw new AssertionError("no button " + nameOrText);
        }
        AbstractButton b = button;
        SwingUtilities.invokeLater(b::doClick);
    }

    private static AbstractButton byText(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
            if (c instanceof Container) {
                AbstractButton found = byText((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The message of a JOptionPane dialog. */
    public static String message(JDialog dialog) {
        JOptionPane pane = find(dialog, null, JOptionPane.class);
        return String.valueOf(pane.getMessage());
    }

    /** Runs r on the event thread and waits for it. */
    public static void onEdt(Runnable r) {
        Ide.onEdt(r);
    }
}
