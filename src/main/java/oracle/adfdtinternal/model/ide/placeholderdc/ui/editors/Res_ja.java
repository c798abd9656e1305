/*
 * Supplies the Japanese user-interface text for the placeholder data type editor, including
 * labels, tooltips, hints, and validation and confirmation messages. Each public int constant is a
 * position in the contents array. getContents hands that single Object array to the
 * ArrayResourceBundle base, so text is looked up by index rather than by string key. The constants
 * form a chain from 0 to 102, and the array holds 103 strings in the same order. Both sides must
 * change together, because inserting, removing or reordering an entry on either side shifts every
 * later lookup.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import oracle.jbo.common.ArrayResourceBundle;

/**
 * Extends ArrayResourceBundle and gives the base class its data only through the array that
 * getContents returns. Every instance shares that data, since all of it is static.
 */
public class Res_ja extends ArrayResourceBundle
{
  private static final String nullString = "(null)";
  /**
   * The chain starts at zero to match the first array slot, "プレースホルダ・データ型の作成", which is the create
   * panel title.
   */
  public static final int CREATE_PH_DATATYPE_PANEL_TITLE=0;
  /**
   * Each later constant is its predecessor plus one, so moving or inserting a line renumbers that
   * constant and every one after it. For example, DATA_TYPE_NAME is 1 and resolves to "名前(&N):",
   * the second string in the array.
   */
  public static final int DATA_TYPE_NAME=CREATE_PH_DATATYPE_PANEL_TITLE+1;
  public static final int DEFINITION_TAB=DATA_TYPE_NAME+1;
  public static final int SAMPLE_DATA_TAB=DEFINITION_TAB+1;
  public static final int DEFINITION_TAB_HINT=SAMPLE_DATA_TAB+1;
  public static final int SELECT_DATA_TYPE=DEFINITION_TAB_HINT+1;
  public static final int ATTRIBUTES=SELECT_DATA_TYPE+1;
  public static final int ATTR_DEFN=ATTRIBUTES+1;
  public static final int NAME=ATTR_DEFN+1;
  public static final int TYPE=NAME+1;
  public static final int DEFAULT_VALUE=TYPE+1;
  public static final int LABEL_TEXT=DEFAULT_VALUE+1;
  public static final int FORMAT_TYPE=LABEL_TEXT+1;
  public static final int FORMAT_LBL=FORMAT_TYPE+1;
  public static final int SEARCHABLE=FORMAT_LBL+1;
  public static final int DEFAULT_COMPONENT=SEARCHABLE+1;
  public static final int LOV_BINDING_CB=DEFAULT_COMPONENT+1;
  public static final int REMOVE_BUTTTON_TOOLTIP=LOV_BINDING_CB+1;
  public static final int NAME_TOOLTIP=REMOVE_BUTTTON_TOOLTIP+1;
  public static final int TYPE_TOOLTIP=NAME_TOOLTIP+1;
  public static final int DEFAULT_VALUE_TOOLTIP=TYPE_TOOLTIP+1;
  public static final int LABEL_TEXT_TOOLTIP=DEFAULT_VALUE_TOOLTIP+1;
  public static final int FORMAT_TYPE_TOOLTIP=LABEL_TEXT_TOOLTIP+1;
  public static final int SEARCHABLE_TOOLTIP=FORMAT_TYPE_TOOLTIP+1;
  public static final int DEFAULT_COMPONENT_TOOLTIP=SEARCHABLE_TOOLTIP+1;
  public static final int EDIT_LOV=DEFAULT_COMPONENT_TOOLTIP+1;
  public static final int LOV_BINDING_CB_TOOLTIP=EDIT_LOV+1;
  public static final int FORMAT_LBL_TOOLTIP=LOV_BINDING_CB_TOOLTIP+1;
  public static final int ATTRIBUTEDEF_PANEL=FORMAT_LBL_TOOLTIP+1;
  public static final int ATTRIBUTES_LIST_TT=ATTRIBUTEDEF_PANEL+1;
  public static final int DATA_TYPE_NAME_TOOLTIP=ATTRIBUTES_LIST_TT+1;
  public static final int DEFINITION_TAB_TT=DATA_TYPE_NAME_TOOLTIP+1;
  public static final int SAMPLE_DATA_TAB_TT=DEFINITION_TAB_TT+1;
  public static final int SELECT_DATA_TYPE_TT=SAMPLE_DATA_TAB_TT+1;
  public static final int SELECT_PH_DATATYPE_HINT=SELECT_DATA_TYPE_TT+1;
  public static final int AVAILABLE_PLACEHOLDER_DT=SELECT_PH_DATATYPE_HINT+1;
  public static final int AVAILABLE_PLACEHOLDER_DT_DETAIL=AVAILABLE_PLACEHOLDER_DT+1;
  public static final int COPY_MODE=AVAILABLE_PLACEHOLDER_DT_DETAIL+1;
  public static final int COPY_SAMPLE_DATA=COPY_MODE+1;
  public static final int REPLACE_ATTR_HINT=COPY_SAMPLE_DATA+1;
  public static final int REPLACE=REPLACE_ATTR_HINT+1;
  public static final int APPEND=REPLACE+1;
  public static final int COPY_PH_DATATYPE_PANEL_TITLE=APPEND+1;
  public static final int HINT_STATIC_LIST=COPY_PH_DATATYPE_PANEL_TITLE+1;
  public static final int HINT_PH_DATATYPE=HINT_STATIC_LIST+1;
  public static final int HINT_PH_DEFINTION=HINT_PH_DATATYPE+1;
  public static final int SAMPLE_DATA_TAB_HINT=HINT_PH_DEFINTION+1;
  public static final int ATTRIBUTE_VALUES=SAMPLE_DATA_TAB_HINT+1;
  /**
   * DATATYPE_NAME_NULL resolves to index 48. From here to DATA_TYPE_NOT_SELECTED, most entries are
   * validation error texts rather than labels.
   */
  public static final int DATATYPE_NAME_NULL=ATTRIBUTE_VALUES+1;
  public static final int ATTR_NAME_NULL=DATATYPE_NAME_NULL+1;
  public static final int NAME_LENGTH_INVALID=ATTR_NAME_NULL+1;
  public static final int NAME_INVALID=NAME_LENGTH_INVALID+1;
  /**
   * ATTR_NAME_NOT_VALID (52) has a {0} slot in its text, so the string is a pattern that still
   * needs an argument. DATATYPE_UNIQUE_ERROR (55) and NO_APP_MODULE (57) are built the same way.
   */
  public static final int ATTR_NAME_NOT_VALID=NAME_INVALID+1;
  public static final int PH_DATATYPE_PANEL_EDITOR_TITLE=ATTR_NAME_NOT_VALID+1;
  public static final int ATTR_UNIQUE_ERROR=PH_DATATYPE_PANEL_EDITOR_TITLE+1;
  public static final int DATATYPE_UNIQUE_ERROR=ATTR_UNIQUE_ERROR+1;
  public static final int DATA_TYPE_NOT_SELECTED=DATATYPE_UNIQUE_ERROR+1;
  public static final int NO_APP_MODULE=DATA_TYPE_NOT_SELECTED+1;
  public static final int OTHER_DATA_TYPE_DOES_NOT_EXIST=NO_APP_MODULE+1;
  public static final int LIST_OF_VALUES_HINT=OTHER_DATA_TYPE_DOES_NOT_EXIST+1;
  public static final int LOV_TITLE=LIST_OF_VALUES_HINT+1;
  public static final int FIXED_LIST=LOV_TITLE+1;
  public static final int DYNAMIC_LIST=FIXED_LIST+1;
  public static final int LIST_DATA=DYNAMIC_LIST+1;
  public static final int FL_ITEM_LABEL=LIST_DATA+1;
  public static final int FL_ITEM_VALUE=FL_ITEM_LABEL+1;
  public static final int CHOICE_LIST_SEPARATOR=FL_ITEM_VALUE+1;
  public static final int RECENTLY_USED_LIMITS=CHOICE_LIST_SEPARATOR+1;
  public static final int NO_SELECTION_ITEM=RECENTLY_USED_LIMITS+1;
  public static final int LIST_DATA_TYPE=NO_SELECTION_ITEM+1;
  public static final int LIST_ATTRIBUTE=LIST_DATA_TYPE+1;
  public static final int LIST_ATTRIBUTE_HINT=LIST_ATTRIBUTE+1;
  public static final int DISPLAY_ATTRS_SEPARATOR=LIST_ATTRIBUTE_HINT+1;
  public static final int DISPLAY_ATTRS_HINT=DISPLAY_ATTRS_SEPARATOR+1;
  public static final int AVAILABLE=DISPLAY_ATTRS_HINT+1;
  public static final int SELECTED=AVAILABLE+1;
  public static final int INCLUDE_BLANK_ITEM=SELECTED+1;
  public static final int INCLUDE_LABELED_ITEM=INCLUDE_BLANK_ITEM+1;
  public static final int SELECTION_REQUIRED=INCLUDE_LABELED_ITEM+1;
  public static final int NULL_VALUE=SELECTION_REQUIRED+1;
  public static final int BROWSE=NULL_VALUE+1;
  /**
   * This key's single entry is three literals joined with "+" and containing newlines. It still
   * counts as one array slot, so BROWSE at 80 and LIST_DATA_TYPE_TOOLTIP at 82 stay aligned.
   */
  public static final int DATA_TYPE_MISMATCH=BROWSE+1;
  public static final int LIST_DATA_TYPE_TOOLTIP=DATA_TYPE_MISMATCH+1;
  public static final int BROWSE_TOOLTIP=LIST_DATA_TYPE_TOOLTIP+1;
  public static final int LIST_ATTRIBUTE_TT=BROWSE_TOOLTIP+1;
  public static final int SHUTTLE_TT=LIST_ATTRIBUTE_TT+1;
  public static final int MRU_TT=SHUTTLE_TT+1;
  public static final int NO_SELECTION_OPTION_TT=MRU_TT+1;
  public static final int NO_SELECTION_TEXT_TT=NO_SELECTION_OPTION_TT+1;
  public static final int STATIC_LIST_TABLE_EMPTY=NO_SELECTION_TEXT_TT+1;
  public static final int STATIC_LIST_EMPTY_STRING=STATIC_LIST_TABLE_EMPTY+1;
  /**
   * INVALID_VALUE_CONTINUE (91) and INVALID_VALUE (92) share the same three-slot text, with {0}
   * for the row, {1} for the column and {2} for what is expected. The first one adds a question
   * asking whether to continue.
   */
  public static final int INVALID_VALUE_CONTINUE=STATIC_LIST_EMPTY_STRING+1;
  public static final int INVALID_VALUE=INVALID_VALUE_CONTINUE+1;
  /**
   * INVALID_DATE (93) holds a phrase describing the yyyy-mm-dd date form rather than a full
   * sentence.
   */
  public static final int INVALID_DATE=INVALID_VALUE+1;
  public static final int STATIC_LIST_VALUES_TABLE=INVALID_DATE+1;
  public static final int VIEWLINK_ATTR_CONFIRMATION_MSG=STATIC_LIST_VALUES_TABLE+1;
  public static final int VIEWLINK_ATTR_CONFIRMATION_DIALOG_TITLE=VIEWLINK_ATTR_CONFIRMATION_MSG+1;
  public static final int EMPTY_ROW=VIEWLINK_ATTR_CONFIRMATION_DIALOG_TITLE+1;
  public static final int INVALID_DEFAULT_VALUE=EMPTY_ROW+1;
  /**
   * INVALID_ENTRY (99) and INVALID_ENTRIES (100) map to the identical string "無効な値", so the two
   * constants yield the same text.
   */
  public static final int INVALID_ENTRY=INVALID_DEFAULT_VALUE+1;
  public static final int INVALID_ENTRIES=INVALID_ENTRY+1;
  public static final int INVALID_ATTRIBUTE_ENTRIES=INVALID_ENTRIES+1;
  /**
   * INVALID_ATTR_ENTRIES is 102, the last index in the chain, and it lines up with the final array
   * string. An index above 102 has no entry in this bundle.
   */
  public static final int INVALID_ATTR_ENTRIES=INVALID_ATTRIBUTE_ENTRIES+1;

  /**
   * The constructor does no work, because all of the bundle's text lives in the static array.
   */
  public Res_ja()
  {
  }
  
  /**
   * Returns the static array itself rather than a copy, so anything written into the returned
   * array changes the text for every user of this class.
   */
  protected Object[] getContents() 
  { 
    return contents; 
  }   

  /**
   * Only the order of this array connects it to the constants, and source line breaks have no
   * meaning. For example, the first source row holds indices 0 through 6 (the title through
   * "属性(&T):") and the next row holds 7 through 12. Count strings, not rows, when matching an
   * entry to its constant, and treat each "+"-joined group as one string.
   */
  private static final Object[] contents = 
  { 
		"プレースホルダ・データ型の作成", "名前(&N):", "定義", "サンプル・データ", "新しいデータ型で属性を定義します。既存のプレースホルダ・データ型定義をコピーすることもできます。", "データ型のコピー(&C)...", "属性(&T):",
		"属性定義", "名前(&A):", "タイプ(&Y):","デフォルト値(&V):", "ラベル(&B):", "フォーマット・タイプ(&O):",
        "フォーマット(&F):", "検索可能(&E)", "デフォルト・コンポーネント(&D):", "LOVバインディングの使用(&L)", "属性の削除",
        "属性の名前を指定します。", "属性タイプを選択します。", "デフォルト値を指定します", "ラベルを指定します", "フォーマッタを選択します。", "検索可能",
        "デフォルト・コンポーネントを選択します。", "LOVバインディングの編集", "LOVバインディングの使用", "フォーマット文字列を指定します。",
          "パネルは、属性のプロパティ(例: 名前、タイプ、デフォルト値など)を定義します。", "属性のリストです。",
          "データ型の名前を指定します。", "データ型の編集を選択してください。", "サンプル・データの指定を選択してください。", "クリックして既存のデータ型をコピーしてください。",
          "既存のプレースホルダ・データ型を選択し、定義を新しいデータ型にコピーする方法を決定してください。", "使用可能(&V):",
          "使用可能なデータ・コントロールのリスト。プレースホルダ・データ・コントロールを選択します。",
          "コピー・モード", "サンプル・データのコピー(&D)", "属性を選択したデータ型の属性に置換するか、またはデータ型定義に追加しますか。",
          "置換(&R)", "追加(&A)", "プレースホルダ・データ型のコピー", "サンプル・データは、行をスプレッドシート内の列に関連付けるのと同じ方法で定義した属性に関連します。カンマ区切り値(CSV)ファイルからデータをインポートできます。",
          "次に設定する属性プロパティは、定義するサンプル・データとともに、このデータ型にバインドされるコンポーネントのビジュアル・エディタに反映されます。", "属性はデータ型の構造を指定します。属性はスプレッドシートの列に似ています。",
          "このデータ型を使用するクライアントに返す行を選択してください(実際に返すよりも多くの行を定義できます)。",
		"属性値(&A):", "データ型の名前がnullです。データ型に名前を指定してください。",
          "属性名がnullです。属性に名前を指定してください。", "名前の長さが無効です。", "DataType名が無効です。",
          "属性名を{0}に設定できません。有効な属性名を指定してください。", "プレースホルダ・データ型エディタ",
          "属性名が予約語か、または指定された名前の属性がすでに存在しています。",
          "{0}はすでに存在します。プレースホルダ・データ型に一意の名前を指定してください。",
          "プレースホルダ・データ型を選択してください。", "DataType {0}はAppModuleには追加されません",
          "DataControlのデータ型が1つのみです。",
          "固定の値リストを作成するか、別のプレースホルダ・データ型を使用して実行時に動的に値を移入するかを決定します。",
          "値リストの構成", "固定リスト(&F)",
          "動的リスト(&Y)", "リスト・データ:",
          "アイテム・ラベル", "アイテム値",
          "選択リスト・オプション",
          "最近使用した制限(&M):",
          "\"選択なし\"アイテム(&N):",
          "リスト・データ型(&L):", "リスト属性(&T):", "これにより、ベース・データ型の値リスト属性に値が指定されます。",
          "表示属性", 
        "選択リストでは、複数の表示属性は空白で区切られています。",
        "使用可能(&A)", "選択済(&S)", "空のアイテムを含める", "ラベル付きアイテムを含める", "選択が必要", "<選択なし>", "参照(&B)",
        "LOVデータ・コレクションの属性のデータ型がターゲット・データ・コレクションの対応する属性と一致していません。\n"+
        "これによって、アプリケーションの実行中に問題が発生する場合があります。\n"+
        "続行しますか。", "リスト・データ型を選択します。",
        "使用可能なデータ型を参照します。", "属性を選択します。",
        "属性の必要な属性を選択したペインに移動します。", "MRU値を指定します。", "選択なしオプションを選択します。",
        "選択なし値を指定します。", "静的な値リストは空にできません。", "ラベルまたは値は空にできません。",
        "行{0}、列{1}の値が無効です。{2}が入ります。続行しますか。", "行{0}、列{1}の値が無効です。{2}が入ります。",
        "yyyy-mm-ddの書式の日付", "静的値リスト", 
        "はビュー・リンク属性です。この属性を削除すると、ビュー・リンクも削除されます。続行しますか。",
        "ビュー・リンク属性",
        "行{0}が空です。この行を削除するか値を追加してください。", 
        "デフォルト値が無効です。デフォルト値のタイプは{0}ではありません", 
        "無効な値", "無効な値", "1つ以上の属性に指定したデータが無効です。続行しますか。  ",
        "1つ以上の属性に指定したデータが無効です。{0}が必要です。"
	};
}
