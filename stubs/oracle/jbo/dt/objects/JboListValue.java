/* Stand-in for the IDE's oracle.jbo.dt.objects.JboListValue: a list binding of a view (ListBinding element). */
package oracle.jbo.dt.objects;

import java.util.Arrays;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;

public class JboListValue extends JboBaseObject {
    private JboView mOwner;
    private String[] mAttrNames;
    private String[] mListAttrNames;
    private String[] mListDisplayAttrNames;
    private String mListVOName;
    private boolean mStaticList;
    private boolean mStaticListDT;
    private int mMRUCount;
    private int mNullValueFlag = 1;
    private String mNullValueText;

    public JboListValue() {
    }

    public String getXMLElementTag() {
        return "ListBinding";
    }

    public void setOwner(JboView view) {
        mOwner = view;
        setXMLOwner(view);
    }

    public JboView getOwner() {
        return mOwner;
    }

    public void setAttrNames(String[] names) {
        mAttrNames = names;
    }

    public String[] getAttrNames() {
        return mAttrNames;
    }

    public boolean isStaticList() {
        return mStaticList;
    }

    public void setIsStaticList(boolean b) {
        mStaticList = b;
    }

    public boolean isStaticListDT() {
        return mStaticListDT;
    }

    public void setIsStaticListDT(boolean b) {
        mStaticListDT = b;
    }

    public void setListAttrNames(String[] names) {
        mListAttrNames = names;
    }

    public String[] getListAttrNames() {
        return mListAttrNames;
    }

    public void setListDisplayAttrNames(String[] names) {
        mListDisplayAttrNames = names;
    }

    public String[] getListDisplayAttrNames() {
        return mListDisplayAttrNames;
    }

    public void setListVOName(String n) {
        mListVOName = n;
    }

    public String getListVOName() {
        return mListVOName;
    }

    public int getMRUCount() {
        return mMRUCount;
    }

    public void setMRUCount(int n) {
        mMRUCount = n;
    }

    public int getNullValueFlag() {
        return mNullValueFlag;
    }

    public void setNullValueFlag(int f) {
        mNullValueFlag = f;
    }

    public String getNullValueText() {
        return mNullValueText;
    }

    public void setNullValueText(String t) {
        mNullValueText = t;
    }

    public void writeContents(DefWriter out) throws DefPersistenceException {
        super.writeContents(out);
        out.writeString("ListVOName", mListVOName);
        out.writeBoolean("StaticList", mStaticList);
        out.writeBoolean("StaticListDT", mStaticListDT);
        out.writeInt("NullValueFlag", mNullValueFlag);
        out.writeString("NullValueText", mNullValueText);
        out.writeInt("MRUCount", mMRUCount);
    }

    public void writeChildren(DefWriter out) {
        out.writeStringArray("AttrNames", mAttrNames == null ? null : Arrays.asList(mAttrNames));
        out.writeStringArray("ListAttrNames", mListAttrNames == null ? null : Arrays.asList(mListAttrNames));
        out.writeStringArray("ListDisplayAttrNames",
                             mListDisplayAttrNames == null ? null : Arrays.asList(mListDisplayAttrNames));
    }

    protected void readContents(DefElement in) {
        super.readContents(in);
        mListVOName = in.readString("ListVOName");
        mStaticList = readBoolean(in, "StaticList");
        mStaticListDT = readBoolean(in, "StaticListDT");
        mNullValueFlag = in.readInt("NullValueFlag", 1);
        mNullValueText = in.readString("NullValueText");
        mMRUCount = in.readInt("MRUCount", 0);
    }

    protected void readChildren(DefElement in) {
        mAttrNames = in.readStringArray("AttrNames");
        mListAttrNames = in.readStringArray("ListAttrNames");
        mListDisplayAttrNames = in.readStringArray("ListDisplayAttrNames");
    }
}
