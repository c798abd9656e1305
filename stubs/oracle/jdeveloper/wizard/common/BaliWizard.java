/* Stand-in for the IDE's oracle.jdeveloper.wizard.common.BaliWizard: a one-page wizard in a JEWTDialog, built through the subclass's hooks; on OK it commits the state. */
package oracle.jdeveloper.wizard.common;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.icons.OracleIcons;

public abstract class BaliWizard {
    public BaliWizard() {
    }

    /** Offered (File > New) when the context has a project. */
    public boolean isAvailable(Context context) {
        return context != null && context.getProject() != null;
    }

    /** The menu text. */
    public abstract String getShortLabel();

    public Icon getIcon() {
        return OracleIcons.getIcon("wizard.png");
    }

    protected abstract BaliWizardState buildState(Context context);

    protected abstract BaliWizardPanel buildPanel(Context context, BaliWizardState state);

    protected String getDialogTitle() {
        return getShortLabel();
    }

    protected String getHeaderDescription() {
        return getDialogTitle();
    }

    /** The wizard's icon drawn as an image. */
    protected Image getHeaderImage() {
        Icon icon = getIcon();
        int w = icon == null ? 16 : Math.max(1, icon.getIconWidth());
        int h = icon == null ? 16 : Math.max(1, icon.getIconHeight());
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        if (icon != null) {
            Graphics g = img.createGraphics();
            icon.paintIcon(null, g, 0, 0);
            g.dispose();
        }
        return img;
    }

    /** An OK/Cancel/Help dialog titled getDialogTitle() with a header of getHeaderImage() and getHeaderDescription(). */
    protected JEWTDialog buildDialog(Context context, BaliWizardState state) {
        JEWTDialog dlg = JEWTDialog.createDialog(Ide.getMainWindow(), getDialogTitle(), 7);
        DialogHeader header = new DialogHeader();
        header.setHeaderImage(getHeaderImage());
        header.setHeaderDescription(getHeaderDescription());
        dlg.setDialogHeader(header);
        return dlg;
    }

    /**
     * Runs the wizard: state, panel and dialog from the hooks, initializeFromState, the dialog
     * (OK is refused while validateAndWriteToState answers false), then commitWizardState().
     * True when the wizard finished with OK.
     */
    public boolean invoke(Context context) {
        final BaliWizardState state = buildState(context);
        final BaliWizardPanel panel = buildPanel(context, state);
        JEWTDialog dlg = buildDialog(context, state);
        dlg.setContent((Component)panel);
        panel.initializeFromState(state);
        dlg.addVetoableChangeListener(evt -> {
            if ("closed".equals(evt.getPropertyName()) && Boolean.TRUE.equals(evt.getNewValue())
                && !panel.validateAndWriteToState(state)) {
                throw new PropertyVetoException("invalid input", evt);
            }
        });
        if (!dlg.runDialog()) {
            return false;
        }
        commitWizardState(state);
        return true;
    }

    /** Calls the public commitWizardState() of the state, or else of the wizard, when it has one. */
    private void commitWizardState(BaliWizardState state) {
        Object target = state;
        Method m;
        try {
            m = state.getClass().getMethod("commitWizardState");
        } catch (NoSuchMethodException notOnState) {
            try {
                m = getClass().getMethod("commitWizardState");
                target = this;
            } catch (NoSuchMethodException none) {
                return;
            }
        }
        try {
            m.invoke(target);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException)cause;
            }
            if (cause instanceof Error) {
                throw (Error)cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
