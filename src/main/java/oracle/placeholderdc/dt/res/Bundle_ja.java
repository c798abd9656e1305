/*
 * Japanese values for the same keys as the base Bundle table. It extends ListResourceBundle
 * directly, so it offers no static lookup helpers. ResourceBundle selects it by name for a
 * Japanese locale and falls back to the base table for any key it lacks.
 */
package oracle.placeholderdc.dt.res;

import java.util.ListResourceBundle;

public class Bundle_ja extends ListResourceBundle {

    public Bundle_ja() {
        super();
    }

    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keeps the same keys as the base table, translating the labels and leaving the extension name
     * and owner values unchanged.
     */
    static final Object[][] contents = {
             { "EXTENSION_NAME", "placeholderdc-dt" },
             { "EXTENSION_OWNER", "Oracle" },
             { "AO_DCX_LABEL" , "データ・コントロール" },
             { "AO_DCX_DESCR", "この高度な紹介テキストは、ユーザーがADFmデータ・コントロールを理解するのに役立ちます。"},
             { "AO_CC", "キュー・カード" },
             { "AO_TU", "チュートリアル" },
             { "AO_SA", "サンプル" },
             { "AO_DH", "詳細なヘルプ" },
             { "DATA_CONTROLS_FOLDER", "データ・コントロール" }
    };

    /**
     * These key constants repeat the base class constants, so a key renamed in one class must also
     * be renamed here.
     */
    public static final String EXTENSION_NAME        = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER       = "EXTENSION_OWNER";
    public static final String AO_DCX_LABEL          = "AO_DCX_LABEL";
    public static final String AO_DCX_DESCR          = "AO_DCX_DESCR";
    public static final String AO_CC                 = "AO_CC";
    public static final String AO_TU                 = "AO_TU";
    public static final String AO_SA                 = "AO_SA";
    public static final String AO_DH                 = "AO_DH";
    public static final String DATA_CONTROLS_FOLDER  = "DATA_CONTROLS_FOLDER";

 }
