/* Stand-in for the IDE's oracle.adfdt.model.DataControlListener: told by DataControlManager when the project's data controls change. */
package oracle.adfdt.model;

import oracle.adfdt.model.objects.DataControl;

public interface DataControlListener {
    void dataControlAdded(DataControl dc);

    void dataControlRemoved(DataControl dc);

    void beforePopulatingDataControls();

    void afterPopulatingDataControls();

    void clearDataControls();
}
