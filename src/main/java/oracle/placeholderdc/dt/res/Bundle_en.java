/*
 * English variant that adds no entries, so lookups use the base table.
 */
package oracle.placeholderdc.dt.res;

public class Bundle_en extends Bundle {

    public Bundle_en() {
        super();
    }
}
