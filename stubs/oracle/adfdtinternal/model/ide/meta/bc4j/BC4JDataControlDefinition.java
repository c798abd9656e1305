/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.meta.bc4j.BC4JDataControlDefinition: builds a data control's structure from its app module: each view usage an accessor, detail usages (view link usages) under their master. */
package oracle.adfdtinternal.model.ide.meta.bc4j;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.datacontrols.JUDTBC4JDataControl;
import oracle.binding.meta.DataControlDefinition;
import oracle.jbo.dt.objects.JboAppModule;
import oracle.jbo.dt.objects.JboViewLinkUsage;
import oracle.jbo.dt.objects.JboViewReference;

public class BC4JDataControlDefinition implements DataControlDefinition {
    protected BC4JStructureDefinition mStructure;

    private final JUDTBC4JDataControl dataControl;
    private String toolTipText;

    public BC4JDataControlDefinition(JUDTBC4JDataControl dataControl, boolean designTime) {
        this.dataControl = dataControl;
    }

    /** The data control's id. */
    public String getFullName() {
        return dataControl.getId();
    }

    public void setToolTipText(String text) {
        toolTipText = text;
    }

    /** The text the Data Controls panel shows as the control's tooltip. */
    public String getToolTipText() {
        return toolTipText;
    }

    public DataControl getDataControl() {
        return dataControl;
    }

    /** The structure loadStructure built (null before). */
    public BC4JStructureDefinition getStructure() {
        return mStructure;
    }

    /**
     * Fills the structure from the app module: every view usage that is no view link usage's
     * destination is a top accessor; a destination sits under its source (master).
     */
    public void loadStructure(Object ignored, JboAppModule appModule) {
        if (mStructure == null) {
            mStructure = new BC4JStructureDefinition(this);
        }
        mStructure.clear();
        List<String> refs = new ArrayList<>();
        if (appModule.getViewReferenceList() != null) {
            for (Object o : appModule.getViewReferenceList()) {
                refs.add(((JboViewReference) o).getName());
            }
        }
        List<String[]> links = new ArrayList<>(); // {master, detail}
        Set<String> details = new HashSet<>();
        if (appModule.getViewLinkUsageList() != null) {
            for (Object o : appModule.getViewLinkUsageList()) {
                JboViewLinkUsage u = (JboViewLinkUsage) o;
                JboViewReference src = u.getSrcViewRef();
                JboViewReference dst = u.getDstViewRef();
                if (src != null && dst != null && src.getName() != null && dst.getName() != null) {
                    links.add(new String[] {src.getName(), dst.getName()});
                    details.add(dst.getName());
                }
            }
        }
        Set<String> placed = new HashSet<>();
        for (String ref : refs) {
            if (!details.contains(ref)) {
                mStructure.add(build(ref, links, new HashSet<>(), placed));
            }
        }
        for (String ref : refs) { // details whose master chain is a cycle
            if (!placed.contains(ref)) {
                mStructure.add(build(ref, links, new HashSet<>(), placed));
            }
        }
    }

    private static BC4JStructureDefinition build(String name, List<String[]> links, Set<String> path, Set<String> placed) {
        BC4JStructureDefinition s = new BC4JStructureDefinition(name);
        placed.add(name);
        path.add(name);
        for (String[] link : links) {
            if (link[0].equals(name) && !path.contains(link[1])) {
                s.add(build(link[1], links, path, placed));
            }
        }
        path.remove(name);
        return s;
    }
}
