/* Stand-in for the IDE's oracle.jbo.dt.common.controls.ShuttleValue: the available items and the selected ones of a ShuttlePanel. */
package oracle.jbo.dt.common.controls;

public class ShuttleValue {
    final Object[] available;
    final Object[] selected;

    public ShuttleValue(Object[] available, Object[] selected) {
        this.available = available == null ? new Object[0] : available.clone();
        this.selected = selected == null ? new Object[0] : selected.clone();
    }

    /** The selected items, in their order. */
    public Object[] getSelectedValues() {
        return selected.clone();
    }
}
