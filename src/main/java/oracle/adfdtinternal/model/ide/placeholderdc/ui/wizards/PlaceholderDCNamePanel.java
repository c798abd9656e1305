/*
 * Provides the first wizard page, which collects a package, a data control name and a description.
 * initializeFromState fills the fields from the wizard state. If no package is stored it uses the
 * project's default package, and it passes the stored name through
 * PlaceHolderUtil.getUniqueDataControlId for that package. validateAndWriteToState checks the
 * fields in a fixed order, shows the first error in a dialog and moves focus to the field at
 * fault. It writes to the state only when every check passes. Both calls cast the state to
 * PlaceholderDCWizardState.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.wizards;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderDCWizardState;
import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.util.ResourceUtils;
import oracle.jbo.dt.ui.main.DtuUtil;
import oracle.jbo.dt.ui.wizards.util.JDevDT;
import oracle.jdeveloper.controls.PackagePopup;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public class PlaceholderDCNamePanel extends JPanel
    implements BaliWizardPanel {

    /**
     * The help topic id that getHelpString returns and that the wizard registers for this panel.
     */
    public static String HELP_ID = "f1_phdc_name_page_html";

    // U I
    protected JMultiLineLabel specifyPackageHintLabel;
    protected JLabel pkgLabel = new JLabel();
    protected PackagePopup pkgPopup = new PackagePopup();
    protected JButton pkgBrowseBtn = new JButton();
    protected JMultiLineLabel specifyNameHintLabel;
    protected JLabel nameLabel = new JLabel();
    protected JTextField nameField = new JTextField();
    protected JLabel descriptionLabel = new JLabel();
    private JScrollPane descriptionPane = new JScrollPane();
    private JTextArea descriptionTextArea = new JTextArea();
    /**
     * Kept by initializeFromState. validateAndWriteToState writes to the state object it is given
     * instead of this field.
     */
    private PlaceholderDCWizardState savedState;

    /**
     * Exceptions from building the layout are printed and swallowed, so the constructor never
     * throws.
     */
    public PlaceholderDCNamePanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void jbInit() throws Exception {
        setLayout(new BorderLayout());

        // The package popup itself listens to the browse button, so presses are handled by the
        // popup and not by this panel.
        pkgBrowseBtn.addActionListener(pkgPopup);
        ResourceUtils.resLabel(pkgLabel, pkgPopup,
                               Res.getString(Res.PACKAGE_LABEL));
        ResourceUtils.resButton(pkgBrowseBtn,
                                Res.getString(Res.BROWSE_PACKAGE));
        ResourceUtils.resLabel(nameLabel, nameField,
                               Res.getString(Res.NAME_LABEL));

        specifyPackageHintLabel = new JMultiLineLabel();
        specifyPackageHintLabel.setText(Res.getString(Res.PACKAGE_HINT_TEXT));
        specifyPackageHintLabel.setPreferredAspectRatio(0.0f);
        specifyPackageHintLabel.getAccessibleContext().setAccessibleDescription(Res.getString(Res.PACKAGE_HINT_TEXT));
        pkgPopup.setToolTipText(Res.getString(Res.PACKAGE_HINT_TEXT));
        nameField.setToolTipText(Res.getString(Res.NAME_HINT_TEXT));
        
        specifyNameHintLabel = new JMultiLineLabel();
        specifyNameHintLabel.setText(Res.getString(Res.NAME_HINT_TEXT));
        specifyNameHintLabel.setPreferredAspectRatio(0.0f);
        specifyNameHintLabel.getAccessibleContext().setAccessibleDescription(Res.getString(Res.NAME_HINT_TEXT));
        // Grid rows are: 1 for name, 3 for the package label, 4 for the package field and browse
        // button, 6 for the description label, and 7 for the description area spanning 5 columns
        // and 4 rows. Only the description area has vertical weight, so it takes any extra height.
        JPanel innerPanel = new JPanel(new GridBagLayout());

        innerPanel.add(nameLabel,
                       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.NONE,
                                              new Insets(5, 6, 0, 0), 0, 0));
        // Sets the field's preferred width to 25 columns. It also stretches horizontally, because
        // its weightx is 1.
        nameField.setColumns(25);
        innerPanel.add(nameField,
                       new GridBagConstraints(1, 1, 4, 1, 1, 0.0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.HORIZONTAL,
                                              new Insets(6, 5, 0, 0), 0, 0));

        innerPanel.add(pkgLabel,
                       new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.NONE,
                                              new Insets(5, 5, 0, 0), 0, 0));
        pkgPopup.setColumns(30);
        // The package field spans columns 0 and 1 and stretches horizontally, leaving column 4 for
        // the browse button.
        innerPanel.add(pkgPopup,
                       new GridBagConstraints(0, 4, 2, 1, 1, 0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.HORIZONTAL,
                                              new Insets(5, 5, 0, 0), 0, 0));

        // The browse button sits in column 4, anchored east with no weight, so it keeps its
        // natural size at the right edge.
        innerPanel.add(pkgBrowseBtn,
                       new GridBagConstraints(4, 4, 1,
                                              1,
                                              0, 0, GridBagConstraints.EAST,
                                              GridBagConstraints.NONE,
                                              new Insets(5, 5, 0, 0), 0, 0));
        ResourceUtils.resLabel(descriptionLabel, descriptionTextArea, Res.getString(Res.DESCRIPTION_LABEL));
        innerPanel.add(descriptionLabel,
                       new GridBagConstraints(0, 6, 1, 1, 0,
                                              0.0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.HORIZONTAL,
                                              new Insets(5, 5, 0, 0), 0, 0));

        descriptionPane.getViewport().add(descriptionTextArea, null);
        innerPanel.add(descriptionPane,
                       new GridBagConstraints(0, 7, 5, 4, 0,
                                              1.0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.BOTH,
                                              new Insets(0, 5, 0, 0), 0, 0));

        add(innerPanel, BorderLayout.CENTER);

        doSetNames();
    }


    /**
     * Gives each component a fixed Component name, which is separate from its visible label text
     * and does not change with the resource strings.
     */
    void doSetNames() {
        specifyPackageHintLabel.setName("SpecifyPackageHint");
        pkgLabel.setName("PackageLabel");
        pkgBrowseBtn.setName("PackagePopUpButton");
        nameLabel.setName("nameLabel");
        nameField.setName("nameField");
        descriptionLabel.setName("descriptionLabel");
        descriptionPane.setName("descriptionPane");
        descriptionTextArea.setName("descriptionTextArea");
        pkgPopup.setName("pkgPopup");
    }


    public String getHelpString() {
        return HELP_ID;
    }

    public void initializeFromState(BaliWizardState theState) {
        savedState = (PlaceholderDCWizardState)theState;
        // The popup gets the project before any text is set, so browsing works within that
        // project.
        pkgPopup.setProject(savedState.getProject());

        String placeHolderPackage = savedState.getPlaceholderDCpackage();

        if(placeHolderPackage == null){
            pkgPopup.setText(savedState.getActiveProjectDefaultPackage());
        } else {
            pkgPopup.setText(placeHolderPackage);
        }
        // Reads the text back from the popup, so the name below is made unique against exactly the
        // package shown, whichever branch set it.
        placeHolderPackage = pkgPopup.getText();
       
        String placeHolderName = savedState.getPlaceholderDCName();
        placeHolderName = PlaceHolderUtil.getUniqueDataControlId(placeHolderName, placeHolderPackage);
        
        nameField.setText(placeHolderName);
    }

    /**
     * Checks run in this order: package empty, name empty, name longer than 200 after trimming,
     * package syntax, class-name syntax, and whether the name already exists. The first failure
     * returns false and leaves the state untouched.
     */
    public boolean validateAndWriteToState(BaliWizardState theState) {
        PlaceholderDCWizardState state = (PlaceholderDCWizardState)theState;

        String pkgName = pkgPopup.getText();
        //Validate package name

        if (pkgName == null || pkgName.length() == 0) {
            showErrorMessage(Res.getString(Res.PACKAGE_NULL));
            pkgPopup.requestFocus();
            return false;
        }
        
        // Trimming comes after the empty check, so a package of only spaces passes that check,
        // becomes empty here, and is then judged by isValidPackageName.
        pkgName = pkgName.trim();
     
        String dcName = nameField.getText();
     
        if (dcName == null || dcName.length() == 0) {
            showErrorMessage(Res.getString(Res.NAME_NULL));
            nameField.requestFocus();
            return false;
        }

        dcName = dcName.trim();
        // Length is counted after trimming: 200 characters pass and 201 fail. Surrounding spaces
        // do not count.
        if (dcName.length() > 200) {
            showErrorMessage(Res.getString(Res.NAME_LENGTH_INVALID));
            nameField.requestFocus();
            return false;
        }

        if (!PlaceHolderUtil.isValidPackageName(pkgName)) {
        

            showErrorMessage(Res.getString(Res.PACKAGE_INVALID));
            pkgPopup.requestFocus();
            return false;
        }
               
        if (!PlaceHolderUtil.isValidClassName(dcName)) {
            showErrorMessage(Res.getString(Res.NAME_INVALID));
            nameField.requestFocus();
            return false;
        }
       

        // The existence check uses the trimmed name and package, which are the same values written
        // to the state below.
        if (dataControlExists(dcName, pkgName)) {

            String[] args = { dcName };
            showErrorMessage(Res.format(Res.NAME_EXIST, args));
            nameField.requestFocus();
            return false;
        }
        
        
        
        // Reached only when every check passed. The description is stored as typed, without
        // trimming, and may be empty.
        state.setPlaceholderDCName(dcName);
        state.setPlaceholderDCpackage(pkgName);
        state.setPlaceholderDCDescription(descriptionTextArea.getText());
        return true;
    }

    /**
     * Every validation error goes through this method, as a dialog on the top frame with the
     * TECH_NAME string as its title.
     */
    private void showErrorMessage(String errorMessage) {
        DtuUtil.errorMessageDialog(JDevDT.getTopFrame(),
                                   Res.getString(Res.TECH_NAME),
                                   errorMessage, null);
    }


    private boolean dataControlExists(String id, String pkgName) {

        return PlaceHolderUtil.dataControlExists(id, pkgName);
    }


}
