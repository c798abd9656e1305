/*
 * Builds the design-time definition of a placeholder data control. The tooltip comes from its
 * description, or from its full name plus the application module name when the description is
 * empty. Its structure comes from the control's application module, which may be found or created
 * on demand. reloadStructure rebuilds that structure from scratch.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.meta;

import oracle.adfdtinternal.model.ide.datacontrols.JUDTBC4JDataControl;
import oracle.adfdtinternal.model.ide.meta.bc4j.BC4JDataControlDefinition;
import oracle.adfdtinternal.model.ide.meta.bc4j.BC4JStructureDefinition;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.jbo.dt.objects.JboAppModule;

public class PlaceholderDataControlDefinition
    extends BC4JDataControlDefinition {
    public PlaceholderDataControlDefinition(JUDTPlaceholderDataControl dataControl) {
        super(dataControl, true);

        String description = dataControl.getDescription();
        // Null and empty descriptions are treated alike; for example, a full name of PhDC and a
        // module named model.EmpAM give the tooltip PhDC(model.EmpAM).
        if ((description == null) || (description.length() <= 0)) {
            description =
                    getFullName() + "(" + dataControl.getApplicationModuleName() +
                    ")";
        }
        setToolTipText(description);
         // The structure is replaced before loading, so when no application module can be obtained
         // the definition keeps an empty structure instead of failing.
         mStructure = new BC4JStructureDefinition(this);
        JboAppModule appModule =
            ((JUDTBC4JDataControl)getDataControl()).getApplicationModule();
        if (appModule != null){
            loadStructure(null,appModule);
        }
    }
    
    public void reloadStructure() {
        // A fresh structure discards everything loaded before, so a reload never mixes old and new
        // entries.
        mStructure = new BC4JStructureDefinition(this);
        JboAppModule appModule =
            ((JUDTPlaceholderDataControl)getDataControl()).getApplicationModule();
        if (appModule != null){
            loadStructure(null,appModule);
        }
    }
}
