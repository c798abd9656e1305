/* Stand-in for the IDE's oracle.adfdtinternal.model.ide.objects.editors.Res: the binding editors' messages the extension borrows (keys 12 and 15), in English or Japanese. */
package oracle.adfdtinternal.model.ide.objects.editors;

import java.util.Locale;

public class Res {
    private Res() {
    }

    public static String getString(int key) {
        boolean ja = "ja".equals(Locale.getDefault().getLanguage());
        switch (key) {
            case 12:
                return ja ? "少なくとも1つの属性を選択してください。" : "Select at least one attribute.";
            case 15:
                return ja ? "「選択なし」項目のテキストを入力してください。" : "Enter the text of the \"No Selection\" item.";
            default:
                throw new IllegalArgumentException("no editors Res text " + key);
        }
    }
}
