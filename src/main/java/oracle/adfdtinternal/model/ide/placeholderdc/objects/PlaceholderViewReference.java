/*
 * View reference that builds and loads a placeholder view itself when the referenced view cannot
 * be resolved. Lookups first use the inherited resolution, with or without substitutions, and
 * otherwise call createAndLoadViewObject, whose result is stored in the inherited object field.
 * Loading happens only when the owning object is a placeholder application module, using that
 * module's package name and IDE project. With a source path but no project, the view XML is found
 * under the source path; otherwise its URL is derived from the project and definition name.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import java.net.URL;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVOXmlNode;
import oracle.jbo.dt.objects.JboFileUtil;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewReference;

public class PlaceholderViewReference extends JboViewReference {
    public PlaceholderViewReference() {
        super();
    }

    /**
     * Returns 'view' object for this iterator
     */
    public JboView getView() {
        JboView view=
            (JboView)getReferencedObjectInternal(owningObject);
        if (view != null)
            return view;
        // NOTE: this should be PLACEHOLDER view (or derived) NOT JBO one
        object=this.createAndLoadViewObject();
        // May return null when the owner is not a placeholder application module or building the
        // view failed.
        return (JboView)(object);
    }

    /**
     * Used to get view references with qualifications and substitutions
     * applied w.r.t. any of the referenced attributes.
     */
    public JboView getViewWithSubstitutions() {
        JboView view=
            (JboView)getReferencedObjectWithSubstitutions(owningObject);

        if (view != null)
            return view;
        object=this.createAndLoadViewObject();
        return (JboView)(object);
    }

    /**
     * Returns 'view' object for this iterator
     * @param   loadNew - Setting to 'true' creates and loads a new
     *          placeholder view instead of looking up the referenced one.
     */
    public PlaceholderView getViewWithSubstitutions(boolean loadNew) {
        // True skips the lookup entirely and replaces the stored object with a newly loaded view
        // on every call.
        if (loadNew) {
            object=this.createAndLoadViewObject();
            return (PlaceholderView)object;
        } else {
            return (PlaceholderView)getViewWithSubstitutions();
        }
    }

    protected PlaceholderView createAndLoadViewObject() {
        PlaceholderView view=null;

        try {
            Object obj=this.getOwningObject();
            if (obj instanceof PlaceholderAppModule) {
                String objectName=this.getObjectName();
                String packageName=
                    ((PlaceholderAppModule)obj).getPackageName();

                view=
PlaceHolderUtil.createPlaceHolderView(objectName, packageName,
                                                          ((PlaceholderAppModule)obj).getIdeProject());
                // The parent module is set before loading so the view is tied to its module while
                // its XML is read.
                view.setParentApp((PlaceholderAppModule)obj);
                if (((PlaceholderAppModule)obj).getSourcePathURL() != null &&
                    ((PlaceholderAppModule)obj).getIdeProject() == null) {
                    URL viewURL =
                        ((PlaceholderAppModule)obj).getSourcePathURL();
                    String[] nameParts = objectName.split(packageName);
                    if (nameParts.length > 1) {
                        objectName = nameParts[1].substring(1);
                    }
                    objectName = view.getName();
                    // The file URL is built from the module's source path, the package name and
                    // the view name, with the "xml" extension.
                    viewURL =
                            JboFileUtil.getFileURL(viewURL, packageName,
                                                   objectName, "xml");
                    view.loadFromXMLFile(viewURL);
                } else {
                    view.loadFromXMLFile(PlaceHolderUtil.getURLFromDefName(((PlaceholderAppModule)obj).getIdeProject(),
                                                                    objectName,
                                                                    PlaceholderVOXmlNode.class));
                }
            }
        } catch (Exception ex) {
            // Failures are only printed; the caller gets whatever view was built so far, which may
            // be null or only partly loaded.
            ex.printStackTrace();
        }
        return view;
    }

    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }
}
