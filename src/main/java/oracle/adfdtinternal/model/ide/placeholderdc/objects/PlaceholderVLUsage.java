/*
 * View link usage that looks up its view link through the owning application module's reference.
 * When the lookup finds nothing, it builds a placeholder view link and loads it from an XML file.
 * Both getters share that fallback; the only difference is whether the lookup applies
 * substitutions.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import java.net.URL;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVLNode;
import oracle.jbo.dt.objects.JboFileUtil;
import oracle.jbo.dt.objects.JboViewLink;
import oracle.jbo.dt.objects.JboViewLinkUsage;

public class PlaceholderVLUsage extends JboViewLinkUsage {
    /**
     * Returns the linked view link object.
     * @return the view link object
     */
    @Override
    public JboViewLink getViewLink() {

        // The no-exception lookup returns null when the link is not found, which sends control to
        // the fallback below.
        JboViewLink vl =
            (JboViewLink)viewLinkRef.getReferencedObjectNoException(getOwningAppModule());
        if (vl != null)
            return vl;
        return createAndLoadViewLink();
    }

    public JboViewLink getViewLinkWithSubstitutions() {
        JboViewLink vl =
            (JboViewLink)viewLinkRef.getReferencedObjectWithSubstitutions(getOwningAppModule());
        if (vl != null)
            return vl;
        return createAndLoadViewLink();
    }

    /**
     * Returns null when the owner is not a PlaceholderAppModule. An exception is printed and
     * swallowed, so the caller can also get null or a link whose load failed.
     */
    protected PlaceholderViewLink createAndLoadViewLink() {
        PlaceholderViewLink vl = null;
        try {

            Object obj = getOwningAppModule();
            if (obj instanceof PlaceholderAppModule) {
                String objectName = getFullName();
                String packageName =
                    ((PlaceholderAppModule)obj).getPackageName();
                vl =
                        PlaceHolderUtil.createPlaceHolderViewLink(objectName, packageName,
                                                                  ((PlaceholderAppModule)obj).getIdeProject());

                // Sets the owning module as the new link's parent app before it is loaded.
                vl.setParentApp(((PlaceholderAppModule)obj));
                // A source path with no IDE project means a local setup, so the file URL is built
                // directly instead of resolved through the project.
                if (((PlaceholderAppModule)obj).getSourcePathURL() != null &&
                    ((PlaceholderAppModule)obj).getIdeProject() == null) {
                    // this a local test case of the path
                    URL viewLinkURL =
                            ((PlaceholderAppModule)obj).getSourcePathURL();
                    // The file name comes from the created link's own name, not the usage's full
                    // name; the URL is source path plus package plus that name with an xml
                    // extension.
                    objectName = vl.getName();
                    viewLinkURL =
                            JboFileUtil.getFileURL(viewLinkURL, packageName, objectName,
                                                   "xml");
                    vl.loadFromXMLFile(viewLinkURL);
                } else {
                    vl.loadFromXMLFile(PlaceHolderUtil.getURLFromDefName(((PlaceholderAppModule)obj).getIdeProject(),
                                                                         objectName,
                                                                         PlaceholderVLNode.class));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vl;
    }

    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }
}
