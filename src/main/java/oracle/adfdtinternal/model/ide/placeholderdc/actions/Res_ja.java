package oracle.adfdtinternal.model.ide.placeholderdc.actions;

import oracle.jbo.common.ArrayResourceBundle;

/**
 * The Japanese locale resource bundle for the placeholder data type actions.
 */
public class Res_ja extends ArrayResourceBundle
{
  /**
   * String used when a resource key does not exist.
   */
  private final static String nullString = "(null)";

  /**
   * The keys and their order match the English bundle. Each translation must stay at the same
   * index, and entry 3 must keep its {0} placeholder.
   */
  public static final int CREATE_PH_DATATYPE_PANEL_TITLE = 0;
  
  public static final int CREATE_DATA_TYPE_ACTION = 1;
  
  public static final int EDIT_DATA_TYPE_ACTION = 2;
  
  public static final int EDIT_PH_DATATYPE_PANEL_TITLE = 3;
  
  public static final int NO_VIEW_LINK_ATTRIBUTE = 4;
  

  
  public Res_ja()
  {
  }

  protected Object[] getContents()
  {
    return contents;
  }

  private static final Object[] contents =
  {
      "プレースホルダ・データ型の作成",
      "プレースホルダ・データ型の作成...",
      "プレースホルダ・データ型の編集...",
      "{0}の編集",
      "{0}には、詳細データ型をリンクする属性がありません。"
  };

}
