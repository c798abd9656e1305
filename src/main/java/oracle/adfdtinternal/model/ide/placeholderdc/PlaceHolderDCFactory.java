/*
 * Creates or updates a placeholder data control in a project's data control configuration. The
 * Context overload gets the project and delegates to the Project overload. That overload adds two
 * ADF Model runtime libraries and finds or creates the configuration node. It then reuses a
 * control with the same id or builds one through createDataControlInstance, fills in its factory,
 * definition and package, and registers it with the configuration and with DataControlManager.
 */
package oracle.adfdtinternal.model.ide.placeholderdc;

import java.beans.PropertyVetoException;

import oracle.adfdt.model.DataControlManager;
import oracle.adfdt.model.log.LogUtil;
import oracle.adfdt.model.objects.Configuration;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.transaction.Task;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.managers.ConfigurationManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.JUDTPlaceholderDataControl;
import oracle.adfdtinternal.model.ide.settings.ADFMSettings;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jbo.dt.common.ProjectState;
import oracle.jdeveloper.model.JProjectLibraries;

import org.w3c.dom.Element;

/**
 * Create a Placeholder DataControl
 * 
 * @internal
 */
public class PlaceHolderDCFactory
{

  /**
   * Builds a new placeholder control bound to a fresh element of the configuration's document,
   * then sets its id and capability flags inside a task run under the configuration's transaction
   * manager.
   */
  protected DataControl createDataControlInstance(DataControlConfigurationNode cnode, final String sId)
  {
    DataControl control = new JUDTPlaceholderDataControl();


    // The element takes the control's own namespace and tag, so initializeFromElement ties the
    // control to a node of the configuration document.
    Element element =
      cnode.getConfiguration().getDocument().createElementNS(control.getNameSpaceUrl(), control.getXMLElementTag());
    control.initializeFromElement(cnode.getConfiguration().getTransactionManager(),
                                  element);


    Task task = new Task()
    {
      public void run()
      {
        // If a setter throws PropertyVetoException, the setters after it are skipped, but the
        // control is still returned.
        try
        {
          control.setId(sId);
          control.saveNameSpace();
          control.setSupportsTransactions(true);
          control.setSupportsFindmode(true);
          control.setSupportsRangeSize(true);
          control.setSupportsResetState(true);
          control.setSupportsSortCollection(true);
        }
        catch (PropertyVetoException e)
        {
          LogUtil.getLogger().throwing(getClass().getName(), "createDataControlInstance",
                                       e);

          e.printStackTrace();
        }
      }
    };
    cnode.getConfiguration().getTransactionManager().runTaskUnderTransaction("initdc",
                                                                             task);

    // The control is not yet added to the configuration; createPHDataControl does that.
    return control;
  }


  public DataControl createPHDataControl(Project project,
                                         PlaceholderDCWizardState state,
                                         String sFactory)
  {
    ProjectState projState = new ProjectState(project);

    JProjectLibraries.getInstance(project).addLibrary("ADF Model Runtime");
    JProjectLibraries.getInstance(project).addLibrary("ADF Model Generic Runtime");
    // Change notifications are sent once, after both libraries have been added.
    projState.sendChangeNotifications();


    DataControlConfigurationNode cnode =
      ConfigurationManager.findOrCreateConfigurationNodeInProject(project);

    cnode.setProject(project);
    Configuration configuration = cnode.getConfiguration();

    DataControl control;

    try
    {
      // For example, package "com.acme" and name "Dept" give definition "com.acme.Dept" and id
      // "Dept".
      String definitionName =
        state.getPlaceholderDCpackage() + "." + state.getPlaceholderDCName();
      String dataControlId = state.getPlaceholderDCName();


      // A control with the same id is reused, so running the wizard again updates it instead of
      // creating a second one.
      control = configuration.findDataControl(dataControlId);

      if (control == null)
      {
        control = createDataControlInstance(cnode, dataControlId);
        control.setConfigurationParent(cnode.getConfiguration());
      }

      // A factory already set on a reused control is kept; a null sFactory falls back to the
      // default placeholder factory class.
      if (control.getFactoryClass() == null || control.getFactoryClass().equals(""))
      {

        if (sFactory != null)
        {
          control.setFactoryClass(sFactory);
        }
        else
        {
          control.setFactoryClass("oracle.adf.model.placeholder.DataControlFactoryImpl");
        }
      }
      control.setDefinitionXML(definitionName);
      control.setPackageName(state.getPlaceholderDCpackage());
      control.clearParameters();

      
      control.setDefProject(project);
      JdevUtils.getConfigurationNodeObject(configuration).setProject(project);

      String description = state.getPlaceholderDCDescription();
      if (description != null && description.length() > 0)
      {
        ((JUDTPlaceholderDataControl) control).setDescription(description);
      }

      ((JUDTPlaceholderDataControl) control).getApplicationModule();

      // Reused controls are already in the configuration, so the control is added only when no
      // similar control is found.
      if (configuration.findSimilarDataControl(control) == null)
      {
        configuration.addDataControl(control);
      }
    }
    catch (Exception ex)
    {
      // Any failure above is logged and gives null, so the listener, settings flag and manager
      // registration are skipped.
      LogUtil.getLogger().throwing(getClass().getName(), "createPHDataControl", ex);


      return null;
    }

    // The listener is added before the control reaches the manager and is keyed by the control's
    // id.
    DataControlManager.getInstance().addListener(new SelectDataControlTreeNode(control.getId()));

    ADFMSettings.getInstance(project).setHasDataControls(true);

    DataControlManager.getInstance().addDataControl(control);

    return control;
  }

  public DataControl createPHDataControl(Context context, PlaceholderDCWizardState state)
  {
    try
    {
      Project project = context.getProject();


      return createPHDataControl(project, state, null);
    }
    catch (Exception ex)
    {
      // Exceptions that escape the delegated call, such as failure to get the project, are shown
      // in a dialog and give null.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
    }
    return null;
  }

}
