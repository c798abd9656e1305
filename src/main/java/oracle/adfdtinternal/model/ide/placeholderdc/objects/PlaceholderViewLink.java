/*
 * Design-time view link for placeholder data that can hold its own source path, application,
 * package name, IDE project and parent application module, each falling back to the inherited
 * value when unset. The package name comes from the stored value, then the inherited one, then the
 * part of the link name before its last dot. Setting the IDE project creates a placeholder
 * application for it when none is attached. Saving builds the XML in memory through a placeholder
 * output stream, makes sure the directory exists and writes the characters out. New link ends
 * receive the parent module so they can resolve their owning views.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import java.io.Reader;
import java.net.URL;

import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.ide.model.Project;
import oracle.ide.util.IdeUtil;
import oracle.jbo.dt.objects.JboApplication;
import oracle.jbo.dt.objects.JboFileUtil;
import oracle.jbo.dt.objects.JboPackage;
import oracle.jbo.dt.objects.JboViewLink;
import oracle.jbo.dt.objects.JboViewLinkEnd;
import oracle.jbo.dt.system.SysIde;
import oracle.jbo.dt.util.JbuUtil;
import oracle.jbo.mom.xml.XMLOutputStream;
import oracle.jbo.server.MetaObjectManager;

public class PlaceholderViewLink extends JboViewLink {
    private Project ideProject=null;
    private String packageName=null;
    private URL sourcePathUrl=null;
    private PlaceholderApplication app=null;
    private PlaceholderAppModule _parentModule=null;

    public PlaceholderViewLink() {
    }

    /**
     * Returns the sourcePathUrl.
     **/
    public URL getSourcePathURL() {
        if (this.sourcePathUrl != null)
            return this.sourcePathUrl;
        else
            return super.getSourcePathURL();
    }

    /**
     * Sets the sourcePathUrl.
     **/
    public void setSourcePathURL(URL url) {
        this.sourcePathUrl=url;
    }

    /**
     * Saves the XML definition of this SysObject to the file it came from.
     **/
    public void saveToXMLFile() {
        saveToXMLFile(getXMLFileURL());
    }

    /**
     * Returns the application to which this view link belongs.
     **/
    public JboApplication getApplication() {
        if (app != null) {
            return this.app;
        } else {
            return super.getApplication();
        }
    }

    /**
     * Sets the app.
     **/
    public void setApplication(PlaceholderApplication pApp) {
        this.app=pApp;
    }

    public String getPackageName() {
        if (this.packageName != null) {
            return this.packageName;
        } else {
            // The inherited value is cached in the field, so later calls return it without looking
            // it up again.
            packageName=super.getPackageName();
        }
        if (packageName == null || packageName.length() <= 0) {
            String linkName=getName();

            if (linkName != null) {
                // For a name such as "model.views.DeptEmpLink" the package becomes "model.views";
                // a name without a dot, or with its only dot at index 0, leaves the package unset.
                int dotIndex= linkName.lastIndexOf('.');

                if (dotIndex > 0)
                    packageName=linkName.substring(0, dotIndex);
            }
        }

        // Callers get an empty string instead of null when no package could be found.
        if (packageName == null)
            return "";

        return packageName;
    }

    public void setPackageName(String pkgName) {
        this.packageName=pkgName;
        // Keeps the attached application's package name in step with the link's.
        if (this.app != null) {
            this.app.setPackageName(packageName);
        }
    }

    public String getFullName() {
        String pkg=getPackageName();

        // With package "model" and name "Link1" this gives "model.Link1"; an empty package or null
        // name falls back to getName.
        if ((this.name != null) && (pkg != null) && (pkg.length() > 0)) {
            return (pkg + "." + name);
        }

        return getName(); // return surrogate name
    }

    /**
     * A missing encoding is taken from the IDE and stored on the object, so later saves reuse it.
     * Any error is printed and swallowed, so the save goes on with the stream's own encoding
     * settings.
     */
    private void preXmlSave(XMLOutputStream xmlOut) {
        if (xmlOut != null) {
            try {
                String objEncoding=getXMLEncoding();// if not set already, get from IDE

                if (objEncoding == null || objEncoding.length() == 0) {
                    objEncoding=IdeUtil.getIdeIanaEncoding();
                    setXMLEncoding(objEncoding);
                }

                xmlOut.setIanaEncoding(objEncoding);
                xmlOut.setJdkEncoding(objEncoding);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * The encoding must be set before openConnection. The content is built in memory, the
     * directory is created, and the data is written. The dirty flag is cleared only after the
     * write succeeds; on any exception the save is aborted, the object stays dirty and the failure
     * is passed on.
     */
    protected void saveToXMLFile(URL xmlURL) {
        XMLOutputStream xmlOut=null;

        try {
            // write new def contents
            xmlOut=new PlaceholderOutputStream(MetaObjectManager.getSingleton());
            preXmlSave(xmlOut);
            xmlOut.openConnection(getXMLElementTag());
            xmlOut.writeComment(getXMLComments(xmlComments));
            xmlOut.writeObject(this);

            // guarantee path exists
            JboFileUtil.guaranteePath(SysIde.getInstance().getURLDirectory(xmlURL));

            // write collected def data
            SysIde.getInstance().writeDataToURL(getXMLFileURL(),
                                               xmlOut.toCharArray());

            setXMLDirty(false);
        } catch (Exception ex) {
            ex.printStackTrace();
            sysObject.abortXMLSave(xmlOut);
            throw new IllegalStateException(ex.getMessage(), ex);
        }
    }

    public void setContainer(JboPackage container) {
        // Containers of any other type are ignored and leave the current application unchanged.
        if (container instanceof PlaceholderApplication) {
            this.app=(PlaceholderApplication)container;
        }
    }

    public Project getIdeProject() {
        if (this.ideProject != null)
            return this.ideProject;
        else
            return null;
    }

    public void closeObject() {
        super.closeObject();
        this.ideProject=null;
    }

    public JboPackage getContainer() {
        if (app != null)
            return app;
        else
            return super.getContainer();
    }

    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }

    public void setIdeProject(Project project) {
        this.ideProject=project;
        // An application is created only when none is attached; its package name is copied from
        // the field, which may still be null here.
        if (app == null) {
            app=new PlaceholderApplication(project);
            app.setPackageName(this.packageName);
        }
    }

    public void loadFromXMLFile(URL xmlFileURL, Reader reader) throws Exception {

        JbuUtil.DiagnosticMsg("Placeholder view link: "+getFullName());

        // When no reader is passed in, one is opened from the URL; in both cases the reader is
        // closed after loading, even if loading fails.
        if (reader == null)
            reader=SysIde.getInstance().getFileReader(xmlFileURL);

        // assuming both or neither file/uri are null
        if (reader != null) {
            try {
                loadFromXMLFile(reader);
            } finally {
                reader.close();
            }
        }
    }

    public void setParentApp(PlaceholderAppModule module) {
        this._parentModule=module;
    }

    public PlaceholderAppModule getParentApp() {
        return this._parentModule;
    }

    protected JboViewLinkEnd createNewVLEnd() {
        PlaceholderViewLinkEnd vlEnd=new PlaceholderViewLinkEnd();
        // The end gets the current parent module, so setParentApp must be called before ends are
        // created or they cannot look up their owning view in that module.
        vlEnd.setParentApp(this.getParentApp());
        return vlEnd;
    }
}
