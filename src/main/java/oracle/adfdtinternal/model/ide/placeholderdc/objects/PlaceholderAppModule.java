/*
 * Application module for placeholder data controls that lives mainly in memory. It can carry an
 * override source path, a package name, an IDE project and a PlaceholderApplication made from that
 * project; once the project is set, that application serves as both container and application.
 * saveObject does nothing, while saveToXMLFile writes the XML through a PlaceholderOutputStream.
 * Loading parses the XML and then resolves references, only reporting resolution errors. Export
 * interface files are never produced.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import java.io.Reader;
import java.net.URL;

import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.dt.objects.JboAppModule;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jbo.dt.objects.JboChangeEvent;
import oracle.jbo.dt.objects.JboFileUtil;
import oracle.jbo.dt.objects.JboPackage;
import oracle.jbo.dt.objects.JboViewReference;
import oracle.jbo.dt.system.SysIde;
import oracle.jbo.dt.util.JbuUtil;
import oracle.jbo.mom.xml.XMLOutputStream;
import oracle.jbo.server.MetaObjectManager;

public class PlaceholderAppModule extends JboAppModule {
    /**
     * Each of these fields stays null until its setter is called, and each getter falls back to
     * the base class while it is null.
     */
    private URL sourcePathUrl = null;
    private String packageName = null;
    private Project ideProject = null;
    private PlaceholderApplication app = null;

    public PlaceholderAppModule() {
        super();
    }

    public URL getSourcePathURL() {
       if(sourcePathUrl != null) {
           return sourcePathUrl;
       }
       return super.getSourcePathURL();
    }
    
    /**
     * This is a no-op; XML is written only when saveToXMLFile is called directly.
     */
    public void saveObject(boolean bChildren, boolean bRelatedObjects) throws Exception {
        // don't do any real saving
    }
    
    public void saveToXMLFile() {
        // Writes to whatever URL the base class reports as this module's XML file.
        saveToXMLFile(getXMLFileURL());
    }

    /**
     * Returns the PlaceholderApplication once setIdeProject has run; before that, it returns the
     * base container.
     */
    public JboPackage getContainer() {
        if (app != null) {
            return app;
        }
        return super.getContainer();
    }


    /**
     * Called only from saveToXMLFile, before the connection is opened. A missing encoding is
     * replaced by the IDE encoding and stored back on the module, so later saves reuse it. The
     * same name is given as both the IANA and the JDK encoding.
     */
    private void preXmlSave(XMLOutputStream xmlOut) {
      if (xmlOut != null)
              {
              try
                      {
                      String objEncoding = getXMLEncoding();
                      if((objEncoding == null) || (objEncoding.length() == 0))
                          {
                          // no encoding set yet: fall back to the IDE encoding
                          objEncoding = IdeUtil.getIdeIanaEncoding();
                          setXMLEncoding(objEncoding);
                          }
                      xmlOut.setIanaEncoding(objEncoding);
                      xmlOut.setJdkEncoding(objEncoding);
                      }
              catch(Throwable e)
                  {
                  // Any failure here is only printed, and the save goes on with whatever encoding
                  // the stream already had.
                  e.printStackTrace();
                  }
              }
      }
        
    /**
     * The encoding is set before the connection is opened, and the target directory is created
     * before writing. The dirty flag is cleared only after the write; on failure the save is
     * aborted, the object stays dirty and the failure is passed on.
     */
    protected void saveToXMLFile(URL xmlURL) { 
        XMLOutputStream xmlOut = null;
        try {
            // The stream is bound to the MetaObjectManager singleton and passed to preXmlSave
            // before anything is written.
            xmlOut = new PlaceholderOutputStream(MetaObjectManager.getSingleton());
            preXmlSave(xmlOut);
            xmlOut.openConnection(getXMLElementTag());
            xmlOut.writeComment(getXMLComments(xmlComments));
            xmlOut.writeObject(this);
            JboFileUtil.guaranteePath(SysIde.getInstance().getURLDirectory(xmlURL));
            SysIde.getInstance().writeDataToURL(xmlURL, xmlOut.toCharArray());
            setXMLDirty(false);
        } catch (Exception e) {
            e.printStackTrace();
            sysObject.abortXMLSave(xmlOut);
            // The failure is rethrown unchecked with the original cause attached, so callers of
            // the no-argument save must handle it as a runtime exception.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public void closeObject() {
        super.closeObject();
        // Only the project reference is dropped; the application made from it stays, so
        // getContainer and getApplication keep returning it.
        ideProject = null;    
    }
    
    public void setSourcePathURL(URL url) {
        sourcePathUrl = url;
    }
    
    /**
     * Resolves in order: the cached value, then the container's package, then the part of the name
     * before its last dot. For example, with no container package, the name model.test.EmpAM gives
     * model.test. A name with no dot, or one starting with a dot, gives nothing, and "" is
     * returned without being cached. Once any non-null value is stored, even an empty one, later
     * calls return it directly.
     */
    public String getPackageName() {
       
        if (packageName != null) {
            return packageName;
        }

        if(getContainer() != null) {
            packageName = getContainer().getPackageName();
        }
        
        if( (packageName == null) || (packageName.length() <= 0)) {
            String appName = getName();
            if (appName != null) {
                int dotIndex = appName.lastIndexOf('.');
                if (dotIndex > 0) {
                    packageName = appName.substring(0, dotIndex);
                }
            }
        }
        if (packageName == null) {
            return "";
        }
       
        return packageName;
    }
    
    public void setPackageName(String pkgName) {
        packageName = pkgName;
        // Keeps the application's package name in step so that the container reports the same
        // package.
        if(app != null ) {
            app.setPackageName(packageName);
        }
        
    }
    
    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }    
    
    public Project getIdeProject() {
        return ideProject;    
    }
    
    public void setIdeProject(Project project) {
        // Each call makes a new PlaceholderApplication for the project, carrying over the current
        // package name and replacing any earlier one; the application is not told about this
        // module.
        ideProject = project;
        app = new PlaceholderApplication(project);
        app.setPackageName(packageName);
    }

    public JboApplication getApplication() {
        if(app != null ) {
            return app;
        }
        return super.getApplication();
    }
    

    public void loadFromXMLFile(URL xmlFileURL, Reader reader) throws Exception {

        
        JbuUtil.DiagnosticMsg("Placeholder AppModule Load: " + getFullName());
        // Open the file and read the whole thing in
        if (reader == null) {
            // With no reader supplied, one is opened from the URL; if that also gives null,
            // nothing is loaded and no error is raised.
            reader = SysIde.getInstance().getFileReader(xmlFileURL);
        }
        if (reader != null) {
            try {
                loadFromXMLFile(reader);
            } finally {
                // The reader is closed even when parsing throws, and parse errors still propagate
                // to the caller.
                reader.close();
            }
            // Now that we have loaded the objects, resolve any references that we have
            try {
                // References are resolved only after the whole file has been read, so objects
                // defined later in the file can be found.
                this.loadResolveReferencesXML();
            } catch (Exception ex) {
                // unresolvable references are only reported
                ex.printStackTrace();
            }
        }
    }

    /**
     * Overrides the base class's names, so view references and view link usages of this module use
     * the placeholder subclasses.
     */
    protected String getViewReferenceClassName() {
        return "oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewReference";
    }

    protected String getViewLinkUsageClassName() {
        return "oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderVLUsage";
    }

    protected static URL doGetExportIntfFileURL(JboApplication app, String fullExportIntfClassName,
                                                URL sourcePathURL, boolean bClassOK) {
        // no export interface file for placeholder app modules
      if( Diagnostic.isOn() )
        Diagnostic.println("doGetExportIntfFileURL from PlaceholderAppmodule called");
      // The arguments are ignored and null is returned, so getExportIntfFileURL always returns
      // null; the message is printed only while diagnostics are on.
      return null;
    }

    public URL getExportIntfFileURL(boolean bClassOK) {
        return doGetExportIntfFileURL(this.getApplication(), getFullExportIntfClassName(), getSourcePathURL(), bClassOK);
    }

    public void createExportIntfFile() {
        // no-op in this case
        return;
    }

    public void addViewReference(JboViewReference object) {
        // Duplicates are skipped, judged by the list's equals check, so no change events fire for
        // them.
        if (!viewUsages.contains(object)) {
            // Notify that some change is about to be made
            notifyBeforeSet("");
            viewUsages.add(object);
            object.setOwningObject(this);
            // The child-added bit is combined into the pending event before the after-change
            // notification, so listeners see the addition after the owner has been set.
            changeEventId |= JboChangeEvent.EVENT_CHILD_ADDED;
            notifyAfterSetProperty("", true, false, false, false);
        }
    }

}
