/*
 * Japanese text for the placeholder data control wizard, looked up by integer position rather than
 * by string key. Each public int constant is the index of one entry in the contents array, and
 * getContents hands that array to the ArrayResourceBundle base class. The constants and the array
 * entries must stay in the same order, because a caller's constant is only meaningful as a
 * position in that array.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.wizards;

import oracle.jbo.common.ArrayResourceBundle;

public class Res_ja extends ArrayResourceBundle {
    private static final String nullString = "(null)";

    /**
     * The index constants run without gaps from 0 to 20, one per array entry, so
     * CREATE_PLACEHOLDERDC_HINT selects the first string and CREATE_WIZARD_DESCR selects the
     * twenty-first.
     */
    public static final int CREATE_PLACEHOLDERDC_HINT = 0;
    public static final int MESSAGE_NO_PROJECT = 1;
    public static final int PHDC_WIZARD_NAME = 2;
    public static final int PHDC_WIZARD_DETAILS = 3;
    public static final int ERR_TITLE = 4;
    public static final int PACKAGE_LABEL = 5;
    public static final int NAME_LABEL = 6;
    public static final int PACKAGE_HINT_TEXT = 7;
    public static final int NAME_HINT_TEXT = 8;
    public static final int BROWSE_PACKAGE = 9;
    public static final int ACCESS_PK_BROWSE = 10;
    public static final int DESCRIPTION_LABEL = 11;
    public static final int CREATE_PHDC_WIZARD_NAME = 12;
    public static final int NAME_NULL = 13;
    public static final int PACKAGE_NULL = 14;
    public static final int NAME_LENGTH_INVALID = 15;
    public static final int NAME_INVALID = 16;
    public static final int PACKAGE_INVALID = 17;
    /**
     * Index 18 is the only entry with a {0} slot, which is filled with the clashing data control
     * name when the text is formatted.
     */
    public static final int NAME_EXIST = 18;
    public static final int TECH_NAME = 19;
    /**
     * Because the highest index is 20, the contents array must hold exactly 21 entries for every
     * constant to resolve.
     */
    public static final int CREATE_WIZARD_DESCR = 20;
        
    /**
     * Returns the shared static array itself, so the base class and every caller read the same
     * entries.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * The order of the entries is the lookup contract. Inserting or removing a string shifts every
     * later index and pairs each constant with the wrong text.
     */
    private static final Object[] contents = {
/* BEGIN_RAVEN_EDIT_FOR_LOCALIZATION */
/* CREATE_PLACEHOLDERDC_HINT */
            "プレースホルダ・データ・コントロール・ウィザードを起動します。\n\nこのオプションを有効にするには、アプリケーション・ナビゲータで、プロジェクト内のプロジェクトまたはファイルを選択する必要があります。",
/* MESSAGE_NO_PROJECT */
            "このウィザードにはプロジェクトが必要です。",
/* PHDC_WIZARD_NAME */
            "プレースホルダ・データ・コントロール",
/* PHDC_WIZARD_DETAILS */
            "新しいプレースホルダ・データ・コントロールの詳細を指定してください。",
/* ERR_TITLE */
            "アプリケーション・エラー",
/* PACKAGE_LABEL */
            "パッケージ(&P):",
/* NAME_LABEL */
            "プレースホルダ名(&M):",
/* PACKAGE_HINT_TEXT */
            "新しいプレースホルダ・データ・コントロールのパッケージを指定します。",
/* NAME_HINT_TEXT */
            "新しいプレースホルダ・データ・コントロールの名前を指定します。",
/* BROWSE_PACKAGE */
            "参照(&B)...",
/* ACCESS_PK_BROWSE */
            "パッケージ参照",
/* DESCRIPTION_LABEL */
            "説明(&T):",
/* CREATE_PHDC_WIZARD_NAME */
            "プレースホルダ・データ・コントロールの作成",
/* NAME_NULL */
            "データ・コントロールの名前を指定してください。",
/* PACKAGE_NULL */
            "データ・コントロールのパッケージを指定してください。",
/* NAME_LENGTH_INVALID */
            "名前の長さが無効です。",
/* NAME_INVALID */
            "データ・コントロール名が無効です。",
/* PACKAGE_INVALID */
            "パッケージが無効です。",
/* NAME_EXIST */
            "{0}という名前のデータ・コントロールはすでに存在します。別の一意のデータ・コントロール名を指定してください。",
/* TECH_NAME */
            "プレースホルダ・データ・コントロール。",
/* CREATE_WIZARD_DESCR */
            "「プレースホルダ・データ・コントロールの作成」ダイアログを開き、JSPおよびJavaクライアント・ユーザー・インタフェースの設計中にサンプル・データを表示するために使用できるデータ・コントロールを作成します。\n\nこのオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトを選択する必要があります。 ",
/* END_RAVEN_EDIT_FOR_LOCALIZATION */
    };
}
