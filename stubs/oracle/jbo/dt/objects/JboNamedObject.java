/* Stand-in for the IDE's oracle.jbo.dt.objects.JboNamedObject: a business object kept in its own file <src>/<package path>/<Name>.xml. */
package oracle.jbo.dt.objects;

import java.io.Reader;
import java.net.URL;
import oracle.jbo.dt.system.SysIde;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.XMLOutputStream;
import oracle.jbo.server.MetaObjectManager;

public class JboNamedObject extends JboBaseObject {
    public static final String PNAME_name = PN_NAME;

    protected U_xmlComments xmlComments;
    protected U_sysObject sysObject = new U_sysObject(this);

    private String mPackageName;
    private JboPackage mContainer;
    private String mXMLEncoding;
    private boolean mXMLDirty;
    private boolean mLoaded;
    private int mChanges;

    /** A dotted name also gives the package: "a.b.Dept" is Dept in package a.b. */
    public void setName(String newName) {
        int i = newName == null ? -1 : newName.lastIndexOf('.');
        if (i >= 0) {
            mPackageName = newName.substring(0, i);
            newName = newName.substring(i + 1);
        }
        super.setName(newName);
        mXMLDirty = true;
    }

    public String getPackageName() {
        if (mPackageName != null) {
            return mPackageName;
        }
        return getContainer() != null ? getContainer().getPackageName() : null;
    }

    public String getFullName() {
        String pkg = getPackageName();
        return pkg == null || pkg.isEmpty() ? getName() : pkg + "." + getName();
    }

    public JboPackage getContainer() {
        return mContainer;
    }

    public void setContainer(JboPackage container) {
        mContainer = container;
        if (container != null) {
            container.addObject(this);
        }
    }

    public JboApplication getApplication() {
        JboPackage c = getContainer();
        return c instanceof JboApplication ? (JboApplication) c : null;
    }

    /** The project's source folder, through the application. */
    public URL getSourcePathURL() {
        JboApplication app = getApplication();
        return app != null ? app.getSourcePathURL() : null;
    }

    /** <source path>/<package path>/<Name>.xml */
    public URL getXMLFileURL() {
        URL src = getSourcePathURL();
        return src == null || getName() == null ? null : JboFileUtil.getFileURL(src, getFullName(), "xml");
    }

    public String getXMLEncoding() {
        return mXMLEncoding;
    }

    public void setXMLEncoding(String enc) {
        mXMLEncoding = enc;
    }

    public String getXMLComments(U_xmlComments comments) {
        return comments == null ? null : comments.getText();
    }

    public void setXMLDirty(boolean dirty) {
        mXMLDirty = dirty;
    }

    public boolean isXMLDirty() {
        return mXMLDirty;
    }

    public void setLoaded(boolean loaded) {
        mLoaded = loaded;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Prepares for disposal: the object counts as not loaded any more. */
    public void closeObject() {
        mLoaded = false;
    }

    public void notifyBeforeSet(String property) {
        mChanges++;
    }

    public void notifyAfterSetProperty(String property, boolean changed, boolean b2, boolean b3, boolean b4) {
        mXMLDirty = true;
    }

    /** How many changes were announced through notifyBeforeSet. */
    public int getChangeCount() {
        return mChanges;
    }

    /** Saves this object to its file. */
    public void saveObject(boolean bChildren, boolean bRelatedObjects) throws Exception {
        saveToXMLFile(getXMLFileURL());
    }

    /** Writes the object's XML to the file. */
    protected void saveToXMLFile(URL xmlURL) {
        XMLOutputStream out = new XMLOutputStream(MetaObjectManager.getSingleton());
        try {
            if (getXMLEncoding() != null) {
                out.setIanaEncoding(getXMLEncoding());
            }
            out.openConnection(getXMLElementTag());
            out.writeComment(getXMLComments(xmlComments));
            out.writeObject(this);
            JboFileUtil.guaranteePath(SysIde.getInstance().getURLDirectory(xmlURL));
            SysIde.getInstance().writeDataToURL(xmlURL, out.toCharArray());
            setXMLDirty(false);
        } catch (Exception e) {
            sysObject.abortXMLSave(out);
            throw new JboException("Cannot save " + getFullName() + ": " + e.getMessage(), e);
        }
    }

    public void loadFromXMLFile() throws Exception {
        loadFromXMLFile(getXMLFileURL());
    }

    public void loadFromXMLFile(URL url) throws Exception {
        loadFromXMLFile(url, null);
    }

    /** Loads from the reader, or from the file when the reader is null (a missing file loads nothing). */
    public void loadFromXMLFile(URL url, Reader reader) throws Exception {
        if (reader == null && url != null) {
            reader = SysIde.getInstance().getFileReader(url);
        }
        if (reader != null) {
            try {
                loadFromXMLFile(reader);
            } finally {
                reader.close();
            }
        }
    }

    /** Reads the object from its file's text: the root element must be this object's tag. */
    public void loadFromXMLFile(Reader reader) throws Exception {
        DefElement root = DefElement.parse(reader);
        if (!getXMLElementTag().equals(root.getElementName())) {
            throw new JboException("Expected <" + getXMLElementTag() + "> but the file holds <"
                                   + root.getElementName() + ">");
        }
        String comment = root.readLeadingComment();
        xmlComments = comment == null ? null : new U_xmlComments(comment);
        readContents(root);
        readChildren(root);
        setLoaded(true);
        setXMLDirty(false);
    }
}
