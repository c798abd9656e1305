package oracle.adfdtinternal.model.ide.placeholderdc.ui.wizards;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderDCWizardState;
import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jbo.dt.ui.main.images.DtuImageLoader;
import oracle.jdeveloper.wizard.common.BaliWizard;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * Wizard that creates a placeholder data control through a single name panel, backed by a
 * placeholder-specific state object.
 */
public class PlaceHolderDCWizard extends BaliWizard {

    private Image img;
    private final static String PLACEHOLDER_IMG_NAME =
        "/oracle/adfdtinternal/model/ide/placeholderdc/nodes/placeholder.png";
    private ImageIcon iIcon = null;

    public PlaceHolderDCWizard() {
        super();
        // The image is loaded once here. If it is null, getIcon() falls back to the inherited
        // icon.
        img =
                DtuImageLoader.getImage(PLACEHOLDER_IMG_NAME, PlaceHolderDCWizard.class
        );
    }

    /**
     * This method returns true if the wizard should be active in the explorer window.
     */
    public boolean isAvailable(Context c) {
        // The wizard is available only when the context has a project; invoke() repeats this
        // check.
        if (c == null || c.getProject() == null) {
            return false;
        }

        return true;
    }

    /**
     * This method launches the wizard for the application handled by
     * the current IDE.
     */
    public boolean invoke(Context context) {
        // Failures, including the missing-project case, are shown in an error dialog and not
        // propagated. The method returns true either way.
        try {
        
            if (context.getProject() == null) {
                throw new RuntimeException(" " +
                                           Res.getString(Res.MESSAGE_NO_PROJECT));
            }
            super.invoke(context);
        } catch (Exception ex) {
            ex.printStackTrace();
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex,
                                                Res.getString(Res.ERR_TITLE));
        }

        return true;
    }

    /**
     * This method returns the icon that is used within the activation
     */
    public Icon getIcon() {
        // The icon is built lazily and cached, so later calls return the same instance.
        if (iIcon != null)
            return iIcon;
        if (img == null)
            return super.getIcon();
        iIcon = new ImageIcon(img);
        return iIcon;
    }

    /**
     * This method returns the short name that is used within the
     * submenus and toolbars
     */
    public String getShortLabel() {
        return Res.getString(Res.PHDC_WIZARD_NAME);
    }

    /**
     * Configure the JEWTDialog built by BaliWizard before the dialog's
     * initialization in order to add additional pertinent elements to the
     * dialog.
     */
    protected JEWTDialog buildDialog(Context ctx, BaliWizardState state) {
        JEWTDialog dlg = super.buildDialog(ctx, state);
        // The dialog is made resizable and given a header with image and description before
        // BaliWizard initializes it.
        dlg.setResizable(true);
        DialogHeader header = new DialogHeader();
        header.setHeaderImage(getHeaderImage());
        header.setHeaderDescription(getHeaderDescription());
        dlg.setDialogHeader(header);
        return dlg;
    }

    protected BaliWizardPanel buildPanel(Context context,
                                         BaliWizardState state) {
        PlaceholderDCNamePanel panel = new PlaceholderDCNamePanel();
        // The panel's help ID is registered so help on this page opens its topic.
        HelpSystem.getHelpSystem().registerTopic(panel, panel.getHelpString());
        return panel;
    }

    protected Image getHeaderImage() {
        return super.getHeaderImage();
    }

    protected BaliWizardState buildState(Context context) {
        return new PlaceholderDCWizardState(context);
    }

    protected String getHeaderDescription() {
        return Res.getString(Res.PHDC_WIZARD_DETAILS);
    }

    protected String getDialogTitle() {
        return Res.getString(Res.CREATE_PHDC_WIZARD_NAME);
    }

    /**
     * This method returns the long name that is used on the menu in the explorer
     * popup menu.
     */
    public String getLongLabel() {
        return Res.getString(Res.CREATE_WIZARD_DESCR);
    }

}
