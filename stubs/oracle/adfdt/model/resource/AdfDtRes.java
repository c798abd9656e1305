/* Stand-in for the IDE's oracle.adfdt.model.resource.AdfDtRes: the few data binding texts the extension shows, in English or Japanese. */
package oracle.adfdt.model.resource;

import java.util.Locale;

public class AdfDtRes {
    private AdfDtRes() {
    }

    public static String getString(int key) {
        boolean ja = "ja".equals(Locale.getDefault().getLanguage());
        switch (key) {
            case 6:
                return ja ? "操作" : "Operations";
            case 97:
                return ja ? "プレースホルダ定義ファイル" : "Placeholder Definition File";
            case 115:
                return ja ? "追加" : "Add";
            case 116:
                return ja ? "削除" : "Delete";
            default:
                throw new IllegalArgumentException("no AdfDtRes text " + key);
        }
    }
}
