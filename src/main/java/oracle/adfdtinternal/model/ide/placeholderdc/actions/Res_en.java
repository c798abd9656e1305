package oracle.adfdtinternal.model.ide.placeholderdc.actions;

import oracle.jbo.common.ArrayResourceBundle;

/**
 * The English locale resource bundle for the placeholder data type actions.
 */
public class Res_en extends ArrayResourceBundle
{
  /**
   * String used when a resource key does not exist.
   */
  private final static String nullString = "(null)";

  /**
   * Each key is an index into contents, so every constant must equal the position of its string.
   * Entry 3 takes the view name through its {0} placeholder.
   */
  public static final int CREATE_PH_DATATYPE_PANEL_TITLE = 0;
  
  public static final int CREATE_DATA_TYPE_ACTION = 1;
  
  public static final int EDIT_DATA_TYPE_ACTION = 2;
  
  public static final int EDIT_PH_DATATYPE_PANEL_TITLE = 3;
  
  public static final int NO_VIEW_LINK_ATTRIBUTE = 4;
  

  
  public Res_en()
  {
  }

  protected Object[] getContents()
  {
    return contents;
  }

  private static final Object[] contents =
  {
      "Create Placeholder Data Type",
      "Create Placeholder Data Type ...",
      "Edit Placeholder Data Type ...",
      "Edit {0}",
      "{0} has no attributes to link a detail data type to."
  };

}
