/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.dbpanel.DataBindingAddin: owns the Data Controls panel. */
package oracle.adfdtinternal.model.ide.dbpanel;

public class DataBindingAddin {
    private static final DataBindingAddin INSTANCE = new DataBindingAddin();

    private U_DataBindingAddin_getDbPanel dbPanel;

    private DataBindingAddin() {
    }

    public static DataBindingAddin getInstance() {
        return INSTANCE;
    }

    /** The Data Controls panel, created on first use. */
    public synchronized U_DataBindingAddin_getDbPanel getDbPanel() {
        if (dbPanel == null) {
            dbPanel = new U_DataBindingAddin_getDbPanel();
        }
        return dbPanel;
    }
}
