/*
 * Static helpers for the placeholder data control design-time tooling. They validate names,
 * including the Windows device names com0 to com9, and find free data control and accessor ids by
 * probing existing definitions. They also build placeholder app module, view and view link
 * definitions rooted at the project source path, and create and save their XML nodes. A new view
 * usually comes from getUniqueView, gets attributes from createAndAddJboAttributes, and is then
 * registered by addNewViewinAppModule or addNewViewWithVLinAppModule, which add the usage, create
 * the node files and save the view and module. The dialog helpers reject a change by throwing
 * PropertyVetoException after showing or asking.
 */
package oracle.adfdtinternal.model.ide.placeholderdc;

import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import oracle.adfdt.model.DataControlManager;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.managers.NodeManager;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVLNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVOXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderAppModule;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderVLUsage;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewLink;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewLinkEnd;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewReference;
import oracle.ide.Ide;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.dt.objects.JboAppModule;
import oracle.jbo.dt.objects.JboAssociation;
import oracle.jbo.dt.objects.JboBaseObject;
import oracle.jbo.dt.objects.JboEntityUsage;
import oracle.jbo.dt.objects.JboFileUtil;
import oracle.jbo.dt.objects.JboStaticList;
import oracle.jbo.dt.objects.JboUtil;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewAttr;
import oracle.jbo.dt.objects.JboViewLink;
import oracle.jbo.dt.objects.JboViewLinkEnd;
import oracle.jbo.dt.objects.JboViewLinkUsage;
import oracle.jbo.dt.objects.JboViewReference;
import oracle.jbo.dt.ui.main.DtuUtil;
import oracle.jbo.dt.ui.main.misc.FormatterInfo;
import oracle.jbo.dt.ui.module.AMDataModelPanel;
import oracle.jbo.dt.ui.viewlink.VLMainPanel;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.PathsConfiguration;

public class PlaceHolderUtil
        implements PlaceholderConstants {

    /**
     * Four simple type names; the array is public, static and not final, so any caller can change
     * its entries or replace it.
     */
    public static String[] basicTypes = {"String", "Boolean", "Date", "Number"};

    public PlaceHolderUtil() {
    }

    /**
     * Returns true if the id is taken either by an open data control or by a definition file in
     * the active project; a null id is never taken. Example: id "DC" in package "com.x" looks up
     * "DC" among open controls and then "com.x.DC" as a definition.
     */
    public static boolean dataControlExists(String id, String sPackageName) {
        String fullDCName;

        if (id == null) {
            return false;
        }
        fullDCName = id;
        if ((sPackageName != null) && (!sPackageName.equals(""))) {
            fullDCName = sPackageName + "." + fullDCName;
        }
        //Check open Data Controls
        DataControl control = DataControlManager.getInstance().findDataControl(id);
        if (control != null) {
            return true;
        }
        //Check files on disk
        URL fileURL = getURLFromDefName(Ide.getActiveProject(), fullDCName, null);
        if (fileURL == null) {
            return false;
        }
        return true;
    }

    /**
     * Appends a counter to the base id until dataControlExists reports it free, and returns the
     * bare id without the package. Example: if "DC" and "DC1" exist, the loop tries "DC1" and then
     * "DC2" and returns "DC2"; the counter always goes onto the base, never onto the previous try.
     */
    public static String getUniqueDataControlId(String id, String sPackageName) {
        if (id == null) {
            id = DEFAULT_PC_DC_NAME;
        }
        int index = 1;
        String baseDCName = id;
        while (dataControlExists(id, sPackageName)) {
            id = baseDCName + index++;
        }
        return id;
    }

    /**
     * Only null or zero length counts as empty; a string of spaces is not empty.
     */
    public static boolean isEmptyString(String testString) {
        return (testString == null) || (testString.length() <= 0);
    }

    public static void showErrorDialog(String title, String msg) {
        showErrorDialog(title, msg, null);
    }

    /**
     * A null parent centres the modal dialog on the IDE main window; the call blocks until the
     * user closes it.
     */
    public static void showErrorDialog(String title, String msg, java.awt.Component parent) {
        if (parent == null) {
            parent = Ide.getMainWindow();
        }
        JOptionPane.showMessageDialog(parent, msg, title, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * @param title
     * @param msg
     * @throws java.beans.PropertyVetoException always, after the dialog is shown
     */
    public static void showErrorDialogAndThrowError(String title, String msg) throws PropertyVetoException {
        showErrorDialogAndThrowError(title, msg, null);
    }

    /**
     * The dialog comes first, so the user sees the message before the veto reaches the caller; the
     * veto carries the same message and no change event.
     */
    public static void showErrorDialogAndThrowError(String title, String msg, java.awt.Component parent) throws PropertyVetoException {
        showErrorDialog(title, msg, parent);
        throw new PropertyVetoException(msg, null);
    }

    /**
     * Check valid package name
     * @param pkName
     * @return
     */

    public static boolean isValidPackageName(String pkName) {
        // Requires a syntactically valid dotted name that is not a reserved word. On Windows each
        // dot-separated part is also tested as a device name. Example: "com.com1.app" splits into
        // "com", "com1", "app" and fails on "com1", while "com" alone passes because it has only
        // three characters.
        if (JboNameUtil.isFullNameValid(pkName) && (!JboFileUtil.isFullNameReservedWord(pkName))) {

            //Check names for Windows compatibility
            //On windows packages and/or directories cannot be named specific names
            // such as com1, com2,...
            if (JboUtil.isWindows()) {
                // The loop ends when getRemainingPartOfName yields null after the last part.
                for (;pkName!=null;pkName = JboNameUtil.getRemainingPartOfName(pkName)) {
                    String part = JboNameUtil.getFirstPartOfName(pkName);
                    if (isComPortName(part)) {return false;}
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Check valid class name
     * @param className
     * @return
     */
    public static boolean isValidClassName(String className) {
        // Checks, in order, Java class-name syntax, then the absence of any dot (so a qualified
        // name is rejected), then on Windows the device-name rule.
        if (JotNames.isValidClassName(className)) {
            //Check for dots
            if (containsDot(className)) {return false;}
            //On windows packages and/or directories cannot be named specific names
            // such as com1, com2,...
            if (JboUtil.isWindows() && isComPortName(className)) {return false;}
            return true;
        }
        return false;
    }

    public static boolean containsDot(String stringName){
        if (stringName == null) {return false;}
        return stringName.indexOf(".")>=0;
    }

    public static boolean containsSpace(String stringName){
        if (stringName == null) {return false;}
        return stringName.indexOf(" ")>=0;
    }

    /**
     * True only for four characters starting with "com" in any case whose fourth character has a
     * numeric value of 0 to 9. Example: "COM3" gives 3 and is rejected as a name, "comA" gives 10
     * and "comx" gives a larger value, so both are allowed.
     */
    public static boolean isComPortName(String part) {
        if (part == null) {return false;}
        //On windows packages/directories cannot be named com0 ... com9
        if (part.length()==4  && part.toLowerCase().startsWith("com")) {
            // Character.getNumericValue returns -1 for characters with no numeric value, which the
            // range test below also excludes.
            int val = Character.getNumericValue(part.charAt(3));
            return val >=0 && val <= 9;
        }
        return false;
    }


    /**
     * Enables or disables a whole component tree depth-first. A child that is itself a container
     * is set here and again at the start of its own recursive call, which is harmless. A null
     * container does nothing.
     */
    public static void setEnabled(java.awt.Container container, boolean enabled) {
        if (container == null) {return;}

        container.setEnabled(enabled);

        for(java.awt.Component c : container.getComponents()) {
            c.setEnabled(enabled);
            if (c instanceof java.awt.Container) {
                setEnabled((java.awt.Container) c, enabled);
            }
        }
    }


    /**
     * Unlike getUniqueDataControlId, the result carries the package prefix. The loop probes
     * "pkg.Name", "pkg.Name1", "pkg.Name2" and so on until no node is found for the definition's
     * URL. With a null project the id comes back unchanged and unqualified.
     */
    public static String getUniqueAccesorId(String accessorId, String packageName, Project project) {
        if (project == null) {
            return accessorId;
        }
        String newFileName = accessorId;
        if (!isEmptyString(packageName)) {
            newFileName = packageName + "." + newFileName;
        }
        URL fileURL = getURLFromDefName(project, newFileName, PlaceholderModelXmlNode.class);
        Node n = NodeFactory.find(fileURL);
        int counter = 1;
        while (n != null) {
            // The counter is appended to the bare accessor id before the package is added again,
            // so the result is "p.Foo1", not "p.Foo" followed by "1".
            newFileName = accessorId + counter++;
            if (!isEmptyString(packageName)) {
                newFileName = packageName + "." + newFileName;
            }
            fileURL = getURLFromDefName(project, newFileName, PlaceholderModelXmlNode.class);
            n = NodeFactory.find(fileURL);
        }
        return newFileName;
    }

    /**
     * A null id or one containing a semicolon is rejected before the Java identifier check.
     */
    public static boolean isValidId(String id) {
        if ((id != null) && ((id.indexOf(';') == -1))) {
            return JotNames.isValidIdentifier(id);
        }
        return false;
    }

    /**
     * Creates a generic PlaceholderModelXmlNode object and saves it to file
     * @return new Node created
     */
    public static PlaceholderModelXmlNode createPlaceholderObjectNode(URL url) {
        return createPlaceholderObjectNode(url, PlaceholderModelXmlNode.class);
    }

    /**
     * Creates a PlaceholderModelXmlNode subclass object and saves it to file
     * @return new Node created
     */
    public static PlaceholderModelXmlNode createPlaceholderObjectNode(URL url, Class claz) {
        // A failure in creating or saving, including a class that is not a
        // PlaceholderModelXmlNode, is passed on to the caller.
        PlaceholderModelXmlNode node = null;
        try {
            // findOrCreate can return a node already registered for this URL, and the save below
            // then writes that node.
            node = (PlaceholderModelXmlNode) NodeFactory.findOrCreate(claz, url);
            node.save();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return node;
    }

    /**
     * Creates a PlaceholderModelXmlNode object and saves it to file in project of given name
     *
     * @param project
     * @param sFullName
     * @return
     */
    public PlaceholderModelXmlNode createPlaceholderObjectNode(Project project, String sFullName) {
        return createPlaceholderObjectNode(project, sFullName, PlaceholderModelXmlNode.class);
    }

    /**
     * Creates a PlaceholderModelXmlNode subclass object and saves it to file in project of given name
     *
     * @param project
     * @param sFullName
     * @return
     */
    public static PlaceholderModelXmlNode createPlaceholderObjectNode(Project project, String sFullName, Class claz) {
        //Create node
        String sRelativeName = sFullName.replace('.', java.io.File.separatorChar) + ".xml";
        // The dotted name becomes a relative file path under the project source root. Example:
        // "com.x.Foo" becomes "com/x/Foo.xml" on a system using '/' as separator. The project is
        // attached only after the node has been saved.
        URL url = URLFactory.newURL(getProjectSourcePath(project), sRelativeName);
        PlaceholderModelXmlNode node = createPlaceholderObjectNode(url, claz);
        node.setProject(project);
        return node;
    }


    /**
     * Uses only the first entry of the configured source path. When none is configured it falls
     * back to the project base directory plus "/src/".
     */
    public static URL getProjectSourcePath(Project project) {
        URLPath path = PathsConfiguration.getInstance(project).getProjectSourcePath();
        URL projectSourcePathURL = null;
        if (path.getFirstEntry() == null) {
            String sSourcePath = project.getBaseDirectory() + "/src/";
            projectSourcePathURL = URLFactory.newFileURL(sSourcePath);
        } else {
            projectSourcePathURL = path.getFirstEntry();
        }
        return projectSourcePathURL;
    }

    /**
     * Resolves a dotted definition name to the URL of the matching node that NodeManager finds in
     * the project, or null when none exists.
     */
    public static URL getURLFromDefName(Project project, String defName, Class claz) {
        if (claz == null) {
            claz = PlaceholderModelXmlNode.class;
        }
        Node jdNode = NodeManager.getInstance().findXMLStructureDefNode(project, defName, claz);
        if (jdNode != null) {
            return jdNode.getURL();
        } else {
            return null;
        }
    }



    /**
     * Create new AppModule define
     * @param appModuleName
     * @param packageName
     * @param project
     * @return
     */
    public static PlaceholderAppModule createAppModule(String appModuleName, String packageName, Project project) {
        // The new module is marked as not loaded, so it exists only in memory until saved. A
        // source path is set only when a project is given.
        PlaceholderAppModule appModule = new PlaceholderAppModule();
        appModule.setName(appModuleName);
        appModule.setLoaded(false);
        appModule.setPackageName(packageName);
        appModule.setIdeProject(project);

        if (project != null) {
            appModule.setSourcePathURL(PlaceHolderUtil.getProjectSourcePath(project));
        }

        return appModule;
    }

    /**
     * Get the node for the given file if the file is or can be part of the project.
     * @param project
     * @param fileURL
     * @return null if no such node is found
     */
    public static Node findInProject(Project project, URL fileURL) {
        // Two cases. If the project content can hold the URL, a node is returned only when the
        // file exists on disk; a failure to create it is printed and gives null. Otherwise only a
        // node already loaded and owned by the project is returned.
        ContentSet cSet = ProjectContent.getInstance(project).getAllContents();
        if (cSet.canHaveMember(fileURL)) {
            if (URLFileSystem.exists(fileURL)) {
                try {
                    return NodeFactory.findOrCreate(fileURL);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return null;
                }
            }
        } else {
            Node node = NodeFactory.find(fileURL);
            if (node != null && project.containsOwnedChild(node)) {return node;}
        }
        return null;
    }


    /**
     * Adds a usage/reference of a view object to an appModule
     *
     * @param module app module to which the usage/reference has to be added
     * @param object the JboBaseObject view that is to be used by this appModule
     * @return the new view reference
     */
    public static JboViewReference addViewUsage(JboAppModule module, JboView object) {
        // The usage name is the view name, minus the default view suffix if it ends with it, plus
        // the data-model usage suffix. It is then made unique among the module's existing
        // references, and the new reference is added to the module.
        JboViewReference ref;
        String baseName = object.getName();
        baseName = JboUtil.stripSuffixIfExists(baseName, JboView.getDefaultNameSuffix(null));
        String refName =
            JboUtil.getListUniqueName(module.getViewReferenceList(), baseName + AMDataModelPanel.USAGE_SUFFIX, null, true);
        ref = new PlaceholderViewReference();
        ref.setObject(object);
        ref.setName(refName);
        module.addViewReference(ref);
        return ref;
    }

    /**
     * Creates VL  define
     * @param viewLinkName
     * @param packageName
     * @param project
     * @return
     */
    public static PlaceholderViewLink createPlaceHolderViewLink(String viewLinkName, String packageName, Project project) {
        // Builds an unsaved, unloaded view link definition in the given package; as with the app
        // module, a source path is set only when a project is given.
        PlaceholderViewLink vl = new PlaceholderViewLink();
        vl.setName(viewLinkName);
        vl.setLoaded(false);
        vl.setPackageName(packageName);
        vl.setIdeProject(project);

        if (project != null) {
            vl.setSourcePathURL(PlaceHolderUtil.getProjectSourcePath(project));
        }

        return vl;
    }


    /**
     * Creates View  define
     * @param viewFullName
     * @param packageName
     * @param project
     * @return
     */
    public static PlaceholderView createPlaceHolderView(String viewFullName, String packageName, Project project) {
        // The name is stored as given; getUniqueView passes a package-qualified name here.
        PlaceholderView view = new PlaceholderView();
        view.setName(viewFullName);
        view.setLoaded(false);
        view.setPackageName(packageName);
        view.setIdeProject(project);

        if (project != null) {
            view.setSourcePathURL(PlaceHolderUtil.getProjectSourcePath(project));
        }

        return view;
    }


    /**
     * Ensures the name is unique and adds the attribute to the view. It then mirrors the insertion
     * into attrs: an index from 0 to attrs.size() inserts there, anything else, such as -1,
     * appends.
     */
    public static void addAttribute(JboView vo,
                                    JboViewAttr qAttr,
                                    JboEntityUsage usage,
                                    int index,
                                    ArrayList attrs) {
        //Ensure attr is unique
        JboView.ensureAttributeIsUnique(attrs, qAttr, vo);
        vo.addAttribute(qAttr, index, usage, attrs);
        if ((index >= 0) && (index <= attrs.size())) {
            attrs.add(index, qAttr);
        } else {
            attrs.add(qAttr);
        }
    }

    /**
     * Creates an attribute owned by the view but does not add it; the caller must pass it to
     * addAttribute. The name goes through getUniqueChildName and the uniqueness check against
     * attrs. An exception from setting the type is swallowed, so the attribute is still returned.
     */
    public static JboViewAttr createNewAttribute(JboView vo,
                                                 String attrName,
                                                 String colName,
                                                 String typeName,
                                                 ArrayList attrs) {
        JboViewAttr qAttr;
        qAttr = new PlaceholderViewAttr();
        qAttr.setName(vo.getUniqueChildName(attrName));
        //Ensure attr is unique
        JboView.ensureAttributeIsUnique(attrs, qAttr, vo);
        try {
            qAttr.setType(typeName);
        } catch (Exception ex) {
        } //ignored
        qAttr.setOwningView(vo);
        return qAttr;
    }


    /**
     * Turns each element of the enumeration into a view attribute appended to the view. Each
     * element must be a PlaceholderDataTypeAttribute or the cast fails. Domain, derivation, entity
     * attribute and alias are cleared, and type, queriable flag and default value are copied. A
     * null view or enumeration does nothing.
     */
    public static void createAndAddJboAttributes(JboView theView, java.util.Enumeration dtAttributesList) {
        if ((theView != null) && (dtAttributesList != null)) {
            ArrayList attrs = theView.getExtendedAttributesList(false);
            while (dtAttributesList.hasMoreElements()) {
                PlaceholderDataTypeAttribute attribute =
                    (PlaceholderDataTypeAttribute) dtAttributesList.nextElement();
                JboViewAttr vAttr =
                    createNewAttribute(theView, attribute.getName(), DEFAULT_ATTR_NAME, attribute.getType(), attrs);
                vAttr.setDomain(null);
                vAttr.setType(attribute.getType());
                vAttr.setDerivationExpression(null);
                vAttr.setEntityAttr(null);
                vAttr.setQueriable(attribute.isQueriable());
                vAttr.setDefaultValue(attribute.getDefaultValue());
                vAttr.setAliasName(null);
                String labelText = attribute.getLabelText();
                // The label resource is written only for a non-empty label, so an empty one leaves
                // any existing label in place.
                if (!isEmptyString(labelText)) {
                    vAttr.setAttributeResourceWithSuffix("LABEL", labelText);
                }

                FormatterInfo fmtinfo = attribute.getFormatterInfo();
                // Formatter resources are written only for a valid formatter; the format resource
                // is then set to the format string or cleared with null when that is empty.
                if (fmtinfo.isValid()) {
                    vAttr.setAttributeResourceWithSuffix("FMT_FORMATTER", fmtinfo.getClassName());
                    String formatString = attribute.getFormat();
                    if (!isEmptyString(formatString)) {
                        vAttr.setAttributeResourceWithSuffix("FMT_FORMAT", formatString);
                    } else {
                        vAttr.setAttributeResourceWithSuffix("FMT_FORMAT", null);
                    }
                }

                // An index of -1 appends the attribute at the end of both the view and attrs.
                addAttribute(theView, vAttr, vAttr.getOwningUsage(), -1, attrs);
            }
        }
    }

    public static PlaceholderView getUniqueView(PlaceholderAppModule module) {
        //Use common assessor id for both view and data type
        PlaceholderView view;
        // A null module gives null. Otherwise the view takes the module's project and package and
        // a name free among existing definitions.
        if (module == null) {
            return null;
        }
        Project project = module.getIdeProject();
        String packageName = module.getPackageName();
        String viewName = DEFAULT_DATATYPE_NAME;
        // The unique id already carries the package prefix.
        viewName = PlaceHolderUtil.getUniqueAccesorId(viewName, packageName, project);
        view = PlaceHolderUtil.createPlaceHolderView(viewName, packageName, project);

        return view;
    }

    /**
     * Derives the usage name from the link name in the same way addViewUsage does for views, made
     * unique among the module's children. It then adds the destination reference and the usage to
     * the module. A failure in adding is shown in a dialog only when it has a message, and null is
     * returned.
     */
    private static JboViewLinkUsage addViewLinkUsage(JboAppModule amModule,
                                                     JboViewReference srcViewRef,
                                                     JboViewLink link,
                                                     JboViewReference dstViewRef,
                                                     boolean reverse) {
        String baseName = link.getName();
        baseName = JboUtil.stripSuffixIfExists(baseName, JboView.getDefaultNameSuffix(null));
        String linkRefName = amModule.getUniqueChildName(baseName + AMDataModelPanel.USAGE_SUFFIX, true);
        JboViewLinkUsage linkUsage = buildViewLinkUsage(linkRefName, srcViewRef, dstViewRef, link, reverse);
        try {
            amModule.addViewReference(dstViewRef);
            amModule.addViewLink(linkUsage);
            return linkUsage;
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                DtuUtil.errorMessageDialog(null, ex.getMessage(), null);
            }
            return null;
        }
    }


    /**
     * Builds and saves a view link between the two views in this order: unique name, link
     * definition, source and destination attributes, usage in the module, XML node, end names, and
     * finally saving the link.
     */
    private static void createAndAddNewVL(PlaceholderView sourceView, PlaceholderView destView,
                                          ArrayList leftAttrs,
                                          ArrayList rightAttrs,
                                          PlaceholderAppModule module, JboViewReference sourceViewRef, JboViewReference dstViewRef) throws Exception {
        Project project = module.getIdeProject();
        String packageName = module.getPackageName();
        String name = DEFAULT_VL_NAME;
        //Create a unique view link name
        name = PlaceHolderUtil.getUniqueAccesorId(name, packageName, project);
        PlaceholderViewLink viewL = createPlaceHolderViewLink(name, packageName, project);

        viewL.setParentApp(module);
        JboViewLinkEnd theSrcEnd = viewL.getSrcEnd();
        JboViewLinkEnd theDstEnd = viewL.getDstEnd();

        VLMainPanel.saveAttributes(viewL, theSrcEnd,
                                   sourceView, 0, leftAttrs, 0, null, null, true);
        VLMainPanel.saveAttributes(viewL, theDstEnd,
                                   destView, -1, rightAttrs, 0, null, null, false);
        addViewLinkUsage(module, sourceViewRef, viewL, dstViewRef, false);
        // create VL node
        PlaceholderModelXmlNode viewLinkNode = PlaceHolderUtil.createPlaceholderObjectNode(viewL.getXMLFileURL(), PlaceholderVLNode.class);
        viewLinkNode.setProject(module.getIdeProject());
        // The destination end takes its finder name as its name. The source end's name is then
        // made unique against the destination end, so equal finder names cannot give both ends the
        // same name.
        String finderName = viewL.getDstFinderName();
        theDstEnd.setFinderName(finderName);
        theDstEnd.setName(finderName);
        finderName = viewL.getSrcFinderName();
        ArrayList list = new ArrayList();
        list.add(theDstEnd);
        theSrcEnd.setName(JboUtil.getListUniqueName(list, finderName));
        theSrcEnd.setFinderName(finderName);


        // A failure in saving the link is printed and then rethrown unchanged.
        try {
            viewL.saveObject(true, false);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * Returns null when the destination view or module is missing; sourceView is not checked. The
     * destination usage is added to the module before the link is created, so it stays in memory
     * if a later step throws. On success the source view, destination view and module are saved,
     * and the new usage name is returned.
     */
    public static String addNewViewWithVLinAppModule(PlaceholderView sourceView, PlaceholderView destView,
                                                     ArrayList leftAttrs,
                                                     ArrayList rightAttrs,
                                                     PlaceholderAppModule module, JboViewReference sourceViewRef, String destViewName) throws Exception {

        if ((destView == null) || (module == null)) {
            return null;
        }

        JboViewReference destViewRef = addViewUsage(module, destView);
        destView.setContainer(module.getApplication());
        try {
            createAndAddNewVL(sourceView, destView, leftAttrs, rightAttrs, module, sourceViewRef, destViewRef);
            //Create VO node
            PlaceholderModelXmlNode viewNode =
                PlaceHolderUtil.createPlaceholderObjectNode(destView.getXMLFileURL(), PlaceholderVOXmlNode.class);
            viewNode.setProject(module.getIdeProject());


            // The view's static list, if it has one, is renamed to the given destination view
            // name.
            JboStaticList staticList = destView.getStaticList();
            if (staticList != null) {
                staticList.setName(destViewName);
            }

            sourceView.saveObject(false, false);
            destView.saveObject(false, false);
            module.saveToXMLFile();
        } catch (Exception ex) {
            throw ex;
        }

        return destViewRef.getName();
    }

    /**
     * Same flow as addNewViewWithVLinAppModule without a link: add the usage, create the view
     * node, rename the static list, save the view and then the module. Any exception, including
     * one from node creation, reaches the caller.
     */
    public static String addNewViewinAppModule(PlaceholderView view,
                                               String viewName,
                                               PlaceholderAppModule module) throws Exception {

        if ((view == null) || (module == null)) {
            return null;
        }

        JboViewReference viewRef = addViewUsage(module, view);
        view.setContainer(module.getApplication());

        //Create VO node
        PlaceholderModelXmlNode viewNode =
            PlaceHolderUtil.createPlaceholderObjectNode(view.getXMLFileURL(), PlaceholderVOXmlNode.class);
        viewNode.setProject(module.getIdeProject());

        try {
            JboStaticList staticList = view.getStaticList();
            if (staticList != null) {
                staticList.setName(viewName);
            }

            view.saveObject(false, false);

            module.saveToXMLFile();
        } catch (Exception ex) {
            throw ex;
        }

        return viewRef.getName();
    }

    /**
     * Returns null when the association or source reference is missing. A view link is used
     * directly, with the reverse flag, and recorded as a detail association of the source view.
     * Anything else is cast to JboAssociation and wrapped in a new placeholder view link. That
     * link is named uniquely within the source view's container, its source end is owned by the
     * source view, and it is never reversed. The destination reference may be null.
     */
    public static JboViewLinkUsage buildViewLinkUsage(String name, JboViewReference srcViewRef, JboViewReference dstViewRef, JboBaseObject assoc, boolean reverse) {
        JboViewLinkUsage viewLinkUsage = null;
        
        if (assoc == null || srcViewRef == null) {return null;}

        viewLinkUsage = new PlaceholderVLUsage();
        viewLinkUsage.setName(name);

        if (assoc instanceof JboViewLink) {
            viewLinkUsage.setViewLink((JboViewLink) assoc, reverse);
            srcViewRef.getView().addDetailAssoc((JboViewLink) assoc);
        } else {
            //It must be an entity view link
            JboViewLink qAssoc = new PlaceholderViewLink();
            JboView srcQO = srcViewRef.getView();
            qAssoc.setName(srcQO.getContainer().getUniqueChildName(name));
            qAssoc.getSrcEnd().setOwningView(srcQO);
            qAssoc.setEntityAssociation((JboAssociation) assoc);
            viewLinkUsage.setViewLink(qAssoc, false);
            srcViewRef.getView().addDetailAssoc(qAssoc);
        }
        viewLinkUsage.setSrcViewRef(srcViewRef);
        viewLinkUsage.setDstViewRef(dstViewRef);

        return viewLinkUsage;
    }



    /**
     * Asks a yes/no question. Any answer other than Yes, including closing the dialog, throws a
     * veto with the message, so the method returns normally only on Yes.
     */
    public static void showInformationMessage(String title, String msg, java.awt.Component parent) throws PropertyVetoException {
        if (parent == null) {
          parent = Ide.getMainWindow();
        }
        int result = JOptionPane.showConfirmDialog(parent, msg, title, JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.YES_OPTION) {
            throw new PropertyVetoException(msg, null);
        }
    }

    /**
     * Traverse view referenes list and return view in appModule.
     * @param appModule
     * @param viewName
     * @return null if view could not be found
     */
    public static JboView findViewInAppModule(PlaceholderAppModule appModule, String viewName) {
        // Null module or empty name gives null; otherwise the module's own view references are
        // searched.
        if (appModule == null || isEmptyString(viewName)) {return null;}

        return findViewInAppModule(appModule,appModule.getViewReferenceList(), viewName);
    }

    /**
     * Traverse view parent view referenes list and return view in appModule.
     * @param appModule
     * @param viewReferences
     * @param viewName
     * @return null if view could not be found
     */
    public static JboView findViewInAppModule(PlaceholderAppModule appModule, java.util.List viewReferences, String viewName) {
        // Returns the view of the first reference whose referenced object full name equals
        // viewName exactly, case included. Null references and references without a name are
        // skipped. Every element must be a JboViewReference.
        if (appModule == null || isEmptyString(viewName)) {return null;}
        if (viewReferences == null) {return null;}

        JboViewReference viewRef;
        String fullRefName;
        int viewReferenceCount = viewReferences.size();
        for (int i = 0; i < viewReferenceCount; i++) {
            viewRef = (JboViewReference)viewReferences.get(i);
            if (viewRef == null) {continue;}
            fullRefName = viewRef.getReferencedObjectFullName();
            if (fullRefName == null) {continue;}
            if (viewRef.getReferencedObjectFullName().equals(viewName)){
                return viewRef.getView();
            }
        }
        return null;
    }

    /**
     * Check if a viewlink from the attribute's view has the attribute name in its source endpoint.
     * @param attr
     */
    public static boolean isSourceViewLinkAttribute(PlaceholderViewAttr attr) {
        // Scans every source-end attribute name of each view link in the owning view's master list
        // and compares it with the attribute's full name. The owning view and every link in that
        // list must be placeholder types, or the casts fail.
        if (attr == null || attr.getOwningView() == null) { return false; }

        PlaceholderView view = (PlaceholderView)attr.getOwningView();
        ArrayList viewlinks = view.getMasterAssocsList();
        // Look for attribute name in source attributes
        for (int i =0; i < viewlinks.size(); i++) {
            PlaceholderViewLink viewLink = (PlaceholderViewLink)viewlinks.get(i);
            PlaceholderViewLinkEnd srcLinkEnd = (PlaceholderViewLinkEnd)viewLink.getSrcEnd();
            ArrayList srcAttrNames = srcLinkEnd.getAttributeNamesList();
            for (int j = 0; j < srcAttrNames.size(); j++) {
                String attrName = (String) srcAttrNames.get(j);
                if (attrName == null) {continue;}
                if (attrName.equals(attr.getFullName())) { return true; }
            }
        }
        return false;
    }

    /**
     * Check if viewlink from view has attribute name in it's destination endpoint.
     * @param attr
     */
    public static boolean isDestinationViewLinkAttribute(PlaceholderViewAttr attr) {

        // Mirrors isSourceViewLinkAttribute, but scans the destination ends of the links in the
        // owning view's detail list.
        if (attr == null || attr.getOwningView() == null) { return false; }

        PlaceholderView view = (PlaceholderView)attr.getOwningView();
        ArrayList viewlinks = view.getDetailAssocsList();
        // Look for attribute name in destination attributes
        for (int i =0; i < viewlinks.size(); i++) {
            PlaceholderViewLink viewLink = (PlaceholderViewLink)viewlinks.get(i);
            PlaceholderViewLinkEnd dstLinkEnd = (PlaceholderViewLinkEnd)viewLink.getDstEnd();
            ArrayList dstAttrNames = dstLinkEnd.getAttributeNamesList();
            for (int j = 0; j < dstAttrNames.size(); j++) {
                String attrName = (String) dstAttrNames.get(j);
                if (attrName == null) {continue;}
                if (attrName.equals(attr.getFullName())) { return true; }
            }
        }
        return false;
    }



}
