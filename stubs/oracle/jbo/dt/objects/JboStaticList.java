/* Stand-in for the IDE's oracle.jbo.dt.objects.JboStaticList: the sample data rows of a view (StaticList element, Row/Cell children). */
package oracle.jbo.dt.objects;

import java.util.List;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

/**
 * Keeps sample rows as a possibly ragged String[][]; writeContents records Rows and the longest
 * row's length as Columns, and Row/Cell children are written from and read back into the array.
 */
public class JboStaticList extends JboBaseObject {
    private String[][] mContents = new String[0][];

    public JboStaticList() {
    }

    public String getXMLElementTag() {
        return "StaticList";
    }

    public void setObjectOwner(JboView view) {
        setXMLOwner(view);
    }

    public int getRows() {
        return mContents.length;
    }

    /** The length of the longest row. */
    public int getColumns() {
        int n = 0;
        for (String[] row : mContents) {
            n = Math.max(n, row == null ? 0 : row.length);
        }
        return n;
    }

    public String[][] getContents() {
        return mContents;
    }

    public void setContents(String[][] contents) {
        mContents = contents == null ? new String[0][] : contents;
    }

    public void writeContents(DefWriter out) throws DefPersistenceException {
        super.writeContents(out);
        out.writeInt("Rows", getRows());
        out.writeInt("Columns", getColumns());
    }

    public void writeChildren(DefWriter out) {
        for (String[] row : mContents) {
            out.beginElement(null, "Row");
            for (int i = 0; row != null && i < row.length; i++) {
                out.beginElement(null, "Cell");
                out.writeString("Value", row[i]);
                out.endElement();
            }
            out.endElement();
        }
    }

    protected void readChildren(DefElement in) {
        List<DefElement> rows = in.getChildren("Row");
        String[][] c = new String[rows.size()][];
        for (int r = 0; r < c.length; r++) {
            List<DefElement> cells = rows.get(r).getChildren("Cell");
            c[r] = new String[cells.size()];
            for (int i = 0; i < c[r].length; i++) {
                c[r][i] = cells.get(i).readString("Value");
            }
        }
        mContents = c;
    }
}
