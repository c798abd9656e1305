package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import java.net.URL;
import java.util.ArrayList;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVOXmlNode;
import oracle.ide.model.Project;
import oracle.jbo.dt.objects.JboException;
import oracle.jbo.dt.objects.JboFileUtil;

/**
 * This is the main class used to provide all the the placeholder objects
 * either app modles, view objects ..etc
 */
public class PlaceholderObjectsProvider {
    /**
     * Every module this provider creates and loads successfully is cached here, and
     * findOrCreateAppModule searches this cache before it creates anything. A module is added only
     * when its load or save completes without an exception.
     */
    private ArrayList<PlaceholderAppModule> placeholderAppModules =
        new ArrayList<PlaceholderAppModule>();
    private JUDTPlaceholderDataControl mDc = null;

    public PlaceholderObjectsProvider(JUDTPlaceholderDataControl dc) {
        mDc = dc;
    }

    /**
     * find the placeholder app module for the given app module name
     * @param appModuleName - the full app module name
     * @return  - the application module
     */
    public PlaceholderAppModule findOrCreateAppModule(String appModuleName) {
        PlaceholderAppModule subObject = null;
        // Each cached module is searched with findObjectByName, so a match can be the module
        // itself or an object inside it. Null entries are skipped.
        for (PlaceholderAppModule object : placeholderAppModules) {
            if (object != null) {
                subObject =
                        (PlaceholderAppModule)object.findObjectByName(appModuleName);
                if (subObject != null) {
                    return subObject;
                }
            }
        }
        // When nothing matches, a new module is created and loaded, and an XML file is created if
        // none is found.
        return createAndLoadAppModule(appModuleName);
    }

    /**
     * Create and load the placeholder application module
     * from the give full application module name
     * @param appModuleName - the full app module name
     * @return - the PlaceholderAppModule
     */
    public PlaceholderAppModule createAndLoadAppModule(String appModuleName) {
        return createAndLoadAppModule(appModuleName, true);
    }

    /**
     * Create and load the placeholder application module
     * from the give full application module name
     * @param appModuleName - the full app module name
     * @param createXMLFile - boolean flag indicating if we should create the XML file
     * @return - the PlaceholderAppModule
     */
    public PlaceholderAppModule createAndLoadAppModule(String appModuleName,
                                                       boolean createXMLFile) {
        PlaceholderAppModule appModule = createAppModule(appModuleName);
        // If the module cannot be created, null is returned and nothing is cached.
        if (appModule == null) {
            return appModule;
        }
        try {
            Project project = (Project)mDc.getDefProject();
            URL appModuleURL;
            // With no IDE project, the file URL is built from the configuration's source location,
            // the package name, the module's short name and the extension "xml". The module also
            // keeps that source location, which PlaceholderVLUsage uses later to find view link
            // files the same way.
            if (project == null) {
                // could be testing
                appModuleURL = mDc.getConfigurationParent().getCreatedFrom();
                appModule.setSourcePathURL(appModuleURL);
                String amPackage = mDc.getPackageName();
                String[] nameParts = appModuleName.split(amPackage);
                appModuleName = nameParts[1].substring(1);
                appModuleName = appModule.getName();
                appModuleURL =
                        JboFileUtil.getFileURL(appModuleURL, mDc.getPackageName(),
                                               appModuleName, "xml");
            } else {
                appModuleURL =
                        PlaceHolderUtil.getURLFromDefName(project, mDc.getDefinitionClass(),
                                                          null);
            }
            // An existing definition is loaded. With no file found and createXMLFile set, the
            // order is: create the node from the module's own XML URL, give it the project, write
            // the module, then save the node.
            if (appModuleURL != null) { // could be create from interface
                appModule.loadFromXMLFile(appModuleURL);
            }
            else if (createXMLFile) {
                PlaceholderModelXmlNode node =
                    PlaceHolderUtil.createPlaceholderObjectNode(appModule.getXMLFileURL());
                node.setProject(project);
                appModule.saveToXMLFile();
                node.save();
            }
            // This is reached only after the load or save succeeded. A JboException is rethrown.
            // Any other failure is printed, and the module is returned without being cached.
            placeholderAppModules.add(appModule);
        } catch (JboException ex) {
            throw (ex);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return appModule;
    }

    /**
     * Create and load the placholder view
     * @param fullViewName - the full view name
     * @param packageName - the package name
     * @param project  - the jdev project
     * @param createXMLFile - boolean flag indicating if we should create the XML file
     * @return - the PlaceholderView
     */
    public static PlaceholderView createAndLoadView(String fullViewName,
                                                    String packageName,
                                                    Project project,
                                                    boolean createXMLFile) {
        // Static, and nothing is cached. This returns null when the view cannot be created, and
        // the view is returned unloaded when no file is found. A JboException is rethrown; other
        // failures are printed.
        PlaceholderView view =
            PlaceHolderUtil.createPlaceHolderView(fullViewName, packageName,
                                                  project);
        if (view == null) {
            return view;
        }
        try {
            URL viewURL =
                PlaceHolderUtil.getURLFromDefName(project, fullViewName,
                                                  PlaceholderVOXmlNode.class);
            if (viewURL != null) {
                view.loadFromXMLFile(viewURL);
            }
        } catch (JboException ex) {
            throw (ex);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return view;
    }

    /**
     * create a placeholder application  module from the given full application moudle name
     * @param appModuleName - the full application module name
     * @return  - the PlaceholderAppModule
     */
    public PlaceholderAppModule createAppModule(String appModuleName) {
        // The package name and the project always come from the data control.
        return PlaceHolderUtil.createAppModule(appModuleName,
                                               mDc.getPackageName(),
                                               (Project)mDc.getDefProject());
    }
}
