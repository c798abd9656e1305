package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.model.placeholder.PlaceholderVOImpl;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jbo.dt.objects.JboFileUtil;
import oracle.jbo.dt.objects.JboNamedObject;
import oracle.jbo.dt.objects.JboPackage;
import oracle.jbo.dt.objects.JboStaticList;
import oracle.jbo.dt.objects.JboUtil;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewAttr;
import oracle.jbo.dt.objects.JboViewLink;
import oracle.jbo.dt.objects.JboViewLinkUsage;
import oracle.jbo.dt.objects.JboViewReference;
import oracle.jbo.dt.system.SysIde;
import oracle.jbo.dt.util.JbuUtil;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.DefWriter;
import oracle.jbo.mom.xml.XMLOutputStream;
import oracle.jbo.server.MetaObjectManager;
import oracle.jdeveloper.model.JavaSourceNode;

/**
 * A view object definition for placeholder data controls. It keeps its own project, package,
 * source path, application and parent module in place of the base values. Its XML uses the
 * placeholder namespace and always names PlaceholderVOImpl as the component class.
 */
public class PlaceholderView extends JboView {
    private Project ideProject = null;
    private String packageName = null;
    private URL sourcePathUrl = null;
    private PlaceholderApplication app = null;
    private PlaceholderAppModule _parentModule = null;
    /**
     * When true, the next save first saves the parent app module, and the flag is cleared on every
     * save.
     */
    private boolean saveParentAppModule = false;

    public PlaceholderView() {
        this.setJavaGenerated(false);
    }

    @Override
    public URL getSourcePathURL() {
        // A source path set explicitly takes precedence over the base lookup.
        if (sourcePathUrl != null)
            return sourcePathUrl;
        return super.getSourcePathURL();
    }


    public void setSourcePathURL(URL url) {
        sourcePathUrl = url;
    }

    /**
     * These are returned as strings, so they must match the fully qualified class names in this
     * package. Renaming those classes breaks them.
     */
    protected String getViewAttrClassName() {
        return "oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr";
    }

    protected String getViewAccessorClassName() {
        return "oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAccessor";
    }

    protected String getListValueClassName() {
        return "oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderListValue";
    }
    
     public void saveToXMLFile() {
            saveToXMLFile(getXMLFileURL());
        }

    @Override
    public JboPackage getContainer() {
        if (app != null)
            return app;
        return super.getContainer();
    }

    @Override
    public void setContainer(JboPackage container) {
        // Only a PlaceholderApplication is kept. Any other container is ignored and is not passed
        // to the base class.
        if (container instanceof PlaceholderApplication) {
            app = (PlaceholderApplication)container;
        }

    }

    @Override
    public JboApplication getApplication() {
        if (app != null)
            return app;
        return super.getApplication();
    }

    public void setApplication(PlaceholderApplication pApp) {
        app = pApp;
    }

    /**
     * Returns the IDE node when it is not a Java source node, and the Java file for it when it is.
     * On an exception the error is printed and the node found so far is returned, which may be
     * null.
     */
    protected Object createJavaFile(URL fileURL) {
        Node n = null;
        try {
            // fileURL is the full path of the java file return;
            n = NodeFactory.findOrCreate(fileURL);
            if (n == null || !JboUtil.isInstanceOf(n, JavaSourceNode.class))
                return n;

            return getJavaUtil().getJavaFile(ideProject, n, fileURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return n;
    }

    /**
     * The value is cached in the field. If the base gives nothing, the part of the name before the
     * last dot is used: "a.b.MyVO" gives "a.b". An empty result is cached, while a null one makes
     * later calls repeat the lookup. Callers never get null.
     */
    public String getPackageName() {
        if (packageName != null)
            return packageName;
        packageName = super.getPackageName();
        if (packageName == null || packageName.length()<= 0) {
            // try to get it from the name of the view
            String viewName = getName();
            if (viewName != null) {
                int dotIndex = viewName.lastIndexOf('.');
                if (dotIndex > 0) {
                    packageName = viewName.substring(0, dotIndex);
                }
            }
        }
        if (packageName == null)
            return "";
        return packageName;
    }

    /**
     * The package is also pushed to the application, when there is one.
     */
    public void setPackageName(String pkgName) {
        packageName = pkgName;
        if (app != null) {
            app.setPackageName(packageName);
        }
    }

    /**
     * A missing encoding falls back to the IDE encoding and is stored on the view, so later saves
     * keep it. The same name is used as both the IANA and the JDK encoding. Errors are printed and
     * the save goes on.
     */
    private void preXmlSave(XMLOutputStream xmlOut) {


            if(xmlOut != null) {
                try {
                    String objEncoding = getXMLEncoding();
                    if (objEncoding == null ||
                        objEncoding.length() == 0) {
                        objEncoding = IdeUtil.getIdeIanaEncoding();
                        setXMLEncoding(objEncoding);
                    }
                    xmlOut.setIanaEncoding(objEncoding);
                    xmlOut.setJdkEncoding(objEncoding);

                }
                catch(Throwable t) {
                    t.printStackTrace();
                }
            }


        }

    /**
     * Saves the view object to an XML file. Errors are printed, the save is aborted and the
     * failure is passed on.
     *
     * @param xmlURL the URL of the file to save the object to.
     */
        protected void saveToXMLFile(URL xmlURL) {
            // When the flag is set, getParentApp must not be null. The flag is cleared before this
            // view is written, even if the write later fails.
            if (shouldSaveParentAppModule()) {
                getParentApp().saveToXMLFile();
            }
            //make it back false
            setSaveParentAppModule(false);

            XMLOutputStream xmlOut = null;
            try {
                // This stream leaves out design-time attributes. The encoding must be set before
                // openConnection, because the header it writes includes the encoding.
                xmlOut = new PlaceholderOutputStream(MetaObjectManager.getSingleton());
                preXmlSave(xmlOut);
                xmlOut.openConnection(getXMLElementTag());
                xmlOut.writeComment(getXMLComments(xmlComments));
                xmlOut.writeObject(this);
                // make sure dir exists
                JboFileUtil.guaranteePath(SysIde.getInstance().getURLDirectory(xmlURL));
                SysIde.getInstance().writeDataToURL(xmlURL, xmlOut.toCharArray());
                // The dirty flag is cleared only after a successful write. On failure the error is
                // printed, the save is aborted, the flag stays as it was and the failure is passed
                // on.
                setXMLDirty(false);
            } catch(Exception e) {
                e.printStackTrace();
                sysObject.abortXMLSave(xmlOut);
                throw new IllegalStateException(e.getMessage(), e);
            }
        }

    /**
     * The copy gets this view's IDE project. If the copy has no application yet, setIdeProject
     * also creates one for it.
     */
    public JboNamedObject cloneObject() throws Exception {
        JboNamedObject object = super.cloneObject();
        if (object instanceof PlaceholderView) {
            ((PlaceholderView)object).setIdeProject(ideProject);

        }
        return object;
    }

    public Object clone(boolean b) throws Exception {
        Object object = super.clone(b);
        if (object instanceof PlaceholderView) {
            ((PlaceholderView)object).setIdeProject(ideProject);
        }
        return object;
    }


    public Project getIdeProject() {
        return ideProject;
    }

    /**
     *  This method is called to prepare an object for GC collection.
     *  Clean out any data structures, etc. to prevent memory leaks.
     */
    public void closeObject() {
        super.closeObject();
        // Only the project reference is released. The application and the parent module stay set.
        ideProject = null;
    }

    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }

    /**
     * The application is created on the first project set only. A later project does not replace
     * it.
     */
    public void setIdeProject(Project project) {
        this.ideProject = project;
        if (app == null) {
            app = new PlaceholderApplication(project);
        }
    }

    // override
    protected void refreshJotMsgBundleFile() {
        // The class is reset first, so it stays null when there is no bundle, no URL or no file.
        jotMsgBundleClass = null;
        if (isMsgBundleClassGenerated()) {
            URL url = getMsgBundleJavaFileURL();
           if (url !=  null) {

            jotMsgBundleFile = SysIde.getInstance().getJavaFile(ideProject, getMsgBundleJavaFileURL(),
                                                                null);
            if (jotMsgBundleFile != null) {
                jotMsgBundleClass = getJavaUtil().getClassFromFile(jotMsgBundleFile,
                                                                   getMsgBundleClassName());
            }
           }
        }
    }

    // override special case for placholder view with no application ws
    public URL getMsgBundleJavaFileURL() {
        // With a project, the bundle source lives under the project's source path, named after the
        // full bundle class name, with the extension "java".
        if (ideProject != null) {
            return JboFileUtil.getFileURL(PlaceHolderUtil.getProjectSourcePath(ideProject), getFullMsgBundleClassName(),
                                          "java");
        }
        return super.getMsgBundleJavaFileURL();
    }

    /**
     * A bundle class name that has been set counts as generated, whatever the base says.
     */
    public boolean isMsgBundleClassGenerated() {
        if (mMsgBundleClassName == null) {
            return super.isMsgBundleClassGenerated();
        }
        return true;
    }

    // always true once a message bundle class name is set
    public boolean getGenerateMsgBundleClass() {
        if (mMsgBundleClassName == null) {
            return super.getGenerateMsgBundleClass();
        }
        return true;
    }
    
    //override
    public URL getVOExportIntfFileURL(boolean bClassOK) {
        if (Diagnostic.isOn())
           Diagnostic.println("getVOExportIntfFileURL from PlaceholderView called");
        // The export interface file is resolved by the app module's shared helper, using this
        // view's application and source path.
        return PlaceholderAppModule.doGetExportIntfFileURL(getApplication(), getFullVOExportIntfClassName(), getSourcePathURL(), bClassOK);    
    }
    
    
    //override with empty impl
    public void createVOExportIntfFile() {
        // No file is written. The call is only traced when diagnostics are on.
        if (Diagnostic.isOn())
            Diagnostic.println("createVOExportIntfFile from PlaceholderView called");        
    }   
    
    public void createRowExportIntfFile() {
        if (Diagnostic.isOn())
            Diagnostic.println("createRowExportIntfFile from PlaceholderView called");        
    }        
    
    public URL getRowExportIntfFileURL() {
        // By default bClassOK is false.
        return getRowExportIntfFileURL(false);        
    }
    
    //override
    public URL getRowExportIntfFileURL(boolean bClassOK) {
        if (Diagnostic.isOn())
       Diagnostic.println("getRowExportIntfFileURL from PlaceholderView called");        
        return PlaceholderAppModule.doGetExportIntfFileURL(getApplication(), getFullRowExportIntfClassName(), getSourcePathURL(), bClassOK);                 
    }
    
           /**
            * When no reader is given, one is opened from the URL. The reader, including one passed
            * in, is always closed after loading. If none can be opened, nothing is loaded and no
            * error is raised.
            */
           public void loadFromXMLFile(URL xmlFileURL, Reader reader) throws Exception {
                JbuUtil.DiagnosticMsg("Placeholder view: " + getFullName());
                if (reader == null) {
                    reader = SysIde.getInstance().getFileReader(xmlFileURL);
                }
                if (reader != null) {
                    try {
                        loadFromXMLFile(reader);
                    } finally {
                        reader.close();
                    }
                }
            }

    /**
     * If the placholder view is part of placholder app module, then if can refrence
     * the app module to find the view links specific for that view
     * @param module the PlaceholderAppModule
     */
    public void setParentApp(PlaceholderAppModule module) {
        _parentModule = module;
    }

    public PlaceholderAppModule getParentApp() {
        return _parentModule;
    }

    protected JboStaticList createStaticList() {
        PlaceholderStaticList stList = new PlaceholderStaticList();
        stList.setObjectOwner(this);
        return stList;
    }
    
    /***
     * Overriding to call nothing it self, as this implmentation will save files and this is some
     * thing that we dont want
     */
    protected void addResourceBundleNode(){       
    }            
    
    /**
     * A non-empty cached list is returned as it is. Otherwise, with a parent module, the view
     * links are collected from those of the parent's usages whose source view is this view. With
     * no parent or no usages, the base list is used.
     */
    public ArrayList getMasterAssocsList(){
        if(masterLinks != null && !masterLinks.isEmpty()){
         return masterLinks;   
        }
        if (_parentModule == null)
            return super.getMasterAssocsList();
        // masterLinks are not initiaized yet, will build manualy this time.
        List viewLinkUsages = _parentModule.getViewLinkUsageList();
        if (viewLinkUsages == null || viewLinkUsages.isEmpty())
            return  super.getMasterAssocsList();
        
        int totalViewLinkDefined = viewLinkUsages.size();
        for(int i = 0; i < totalViewLinkDefined; ++i){
           
              JboViewLinkUsage viewLinkUsage = (JboViewLinkUsage) viewLinkUsages.get(i);
              JboViewReference viewRef = viewLinkUsage.getSrcViewRef();
              if(viewRef != null)
              {
                 // Views are matched by full name, not by object identity.
                 if (viewRef != null && viewRef.getReferencedObjectFullName().equals(getFullName()))
                 {
                      masterLinks.add(viewLinkUsage.getViewLink());

                  }
              }
            } 
        
        return masterLinks;
   }
   
    /**
     * This mirrors getMasterAssocsList, but matches on the destination view of each usage.
     */
    public ArrayList getDetailAssocsList(){
        if(detailLinks != null && !detailLinks.isEmpty())
           return detailLinks;  
        if (_parentModule == null)
            return super.getDetailAssocsList();
        List viewLinkUsages = _parentModule.getViewLinkUsageList();
        if (viewLinkUsages == null || viewLinkUsages.isEmpty())
            return  super.getDetailAssocsList();             

        int totalViewLinkDefined = viewLinkUsages.size();
        for(int i = 0; i < totalViewLinkDefined; ++i){
           
              JboViewLinkUsage viewLinkUsage = (JboViewLinkUsage) viewLinkUsages.get(i);
              JboViewReference viewRef = viewLinkUsage.getDstViewRef();
              if(viewRef != null)
              {
                 if (viewRef != null && viewRef.getReferencedObjectFullName().equals(getFullName()))
                 {
                      detailLinks.add(viewLinkUsage.getViewLink());

                  }
              }
            } 
          return detailLinks; 
   } 
   
    public synchronized JboViewLink[] getDetailAssocs(){
        return (JboViewLink[])getDetailAssocsList().toArray(new JboViewLink[getDetailAssocsList().size()]);
    }
    
    public synchronized JboViewLink[] getMasterAssocs(){
        return (JboViewLink[])getMasterAssocsList().toArray(new JboViewLink[getMasterAssocsList().size()]);
    }    
    
    /**
     * Flag indicating if the parent application module should be saved
     * @return
     */
    public boolean shouldSaveParentAppModule() {
        return saveParentAppModule;
    }

    public void setSaveParentAppModule(boolean bSave) {
        saveParentAppModule = bSave;

    }

    public boolean isPlaceholderView() {
        return true;
    }
        
    /**
     * The component class tag always gets PlaceholderVOImpl, whatever className is passed in.
     * Every other tag is handled by the base.
     */
    protected String writeComponentClass(DefWriter jos, String tagName, String className, String superClassName, String defSuperClassName, boolean bGen, boolean bExtends) 
    { 
      if (tagName.equals(PNAME_componentClass)) 
      { 
        // always write the placeholder view object implementation class
        String cmpClassName = PlaceholderVOImpl.class.getName(); 
        jos.writeString(tagName, cmpClassName); 
        return cmpClassName; 
      } 
      return super.writeComponentClass(jos, tagName, className, superClassName, defSuperClassName, bGen, bExtends); 
    }     
    
    @Override
      public void writeChildren(DefWriter jos) throws DefPersistenceException {
        // for now we will mark the key attribute as part of the place holder view.
        // check first basedon the value of isPrimary if it is set then no need, otherwise
        // mark the first non data first as the key attr or the first one and is deletable if not
        // part of the fk in the viewlinks               
        boolean primarySet = false;
        boolean primaryAlreadySet = false;
        for(int i = 0; i < attrs.size(); ++i) {
            PlaceholderViewAttr viewAttr = (PlaceholderViewAttr)attrs.get(i);
            if (viewAttr.isPrimaryKey()) {
                primaryAlreadySet = true;
                break;
            }
        }
        // if primary set then we are ok
        if (!primaryAlreadySet) { // no primary in any of the attributes
            // Example: for attrs [Id, Name], Id becomes the key if it is deletable and not a view
            // link destination attribute; otherwise Name does. With one attribute that fails the
            // test, no key is marked.
            for(int i = 0; i < attrs.size(); ++i) {
                PlaceholderViewAttr viewAttr = (PlaceholderViewAttr)attrs.get(i);
                if (i == 0 && !PlaceHolderUtil.isDestinationViewLinkAttribute(viewAttr)  && viewAttr.canDelete()) {
                    viewAttr.setIsPrimary(true);
                    viewAttr.setKeyAttr(true);
                    primarySet = true;
                }
                    if (i == 1 && !primarySet) { //if it is the second attr and first not set then we are ok
                    viewAttr.setIsPrimary(true);
                    viewAttr.setKeyAttr(true);
                }
            }
        }
        super.writeChildren(jos);     
        }

    /**
     * Makes the same choice as writeChildren but ignores keys already set. Returns null for no
     * attributes, or for a single attribute that fails the test.
     */
    public JboViewAttr getDefaultPrimaryKeyAttr() {
        // the code here is similar to the code in the child code, but for now
        // i dont check the is primary.
        for(int i = 0; i < attrs.size(); ++i) {
            PlaceholderViewAttr viewAttr = (PlaceholderViewAttr)attrs.get(i);
            if (i == 0 && !PlaceHolderUtil.isDestinationViewLinkAttribute(viewAttr)  && viewAttr.canDelete()) {
                return viewAttr;
            }
            if (i == 1) 
                return viewAttr;
        }
        return null;
        
    }    

}
