package oracle.adfdtinternal.model.ide.placeholderdc;

import oracle.adfdt.model.log.LogUtil;
import oracle.ide.Context;
import oracle.ide.Ide;

//---------------------------------------------------------------------------
// A Runnable used to collect the IdeContext from the current view on the
// view thread.
//---------------------------------------------------------------------------
class CollectIdeContextFromViewThread
  implements Runnable
{
  // The IdeContext 
  private Context _context;
  
  public CollectIdeContextFromViewThread()
  {
  }

  /**
   * Null until run has completed without error; any Throwable in run leaves it null.
   */
  public Context getContext()
  {
    return _context;
  }
  
  public void run() 
  {
    // Any failure along the main window, last view and context chain is logged and swallowed.
    try
    {
      _context = Ide.getMainWindow().getLastActiveView().getContext();
    }
    catch (Throwable th)
    {
      LogUtil.getLogger().throwing(getClass().getName(), "run", th);
 
      th.printStackTrace();
    }
  }
}
