/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.meta.bc4j.BC4JStructureDefinition: the structure of a data control: its accessors (view usages), each with its detail accessors. */
package oracle.adfdtinternal.model.ide.meta.bc4j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BC4JStructureDefinition {
    private final String name;
    private final List<BC4JStructureDefinition> accessors = new ArrayList<>();

    /** The root structure of the definition (named after the data control). */
    public BC4JStructureDefinition(BC4JDataControlDefinition owner) {
        this(owner.getFullName());
    }

    BC4JStructureDefinition(String name) {
        this.name = name;
    }

    /** The data control's name for the root, else the view usage name. */
    public String getName() {
        return name;
    }

    /** The accessors directly under this one, in the app module's order. */
    public List<BC4JStructureDefinition> getAccessors() {
        return Collections.unmodifiableList(accessors);
    }

    void add(BC4JStructureDefinition accessor) {
        accessors.add(accessor);
    }

    void clear() {
        accessors.clear();
    }
}
