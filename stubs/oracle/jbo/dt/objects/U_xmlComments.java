/* Stand-in for the IDE's type of the xmlComments field: the comment read before a file's root element. */
package oracle.jbo.dt.objects;

public class U_xmlComments {
    private final String mText;

    public U_xmlComments(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
