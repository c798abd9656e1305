/*
 * Placeholder view link end that records the owning view's name when its XML is read and later
 * resolves that name against its parent application module's view references. A resolved view is
 * cached for later calls. When no module is set or the lookup finds nothing, the inherited owning
 * view is used instead.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.jbo.dt.objects.JboView;
import oracle.jbo.dt.objects.JboViewLinkEnd;
import oracle.jbo.mom.xml.DefElement;

/**
 * Placeholder view link end
 **/
public class PlaceholderViewLinkEnd extends JboViewLinkEnd {

    private PlaceholderAppModule _parentModule=null;
    private JboView _owningView=null;
    private String _owningViewName=null;

    public PlaceholderViewLinkEnd() {
    }

    public void setParentApp(PlaceholderAppModule module) {
        this._parentModule=module;
    }

    public PlaceholderAppModule getParentApp() {
        return this._parentModule;
    }

    public String getDefXMLNameSpace() {
        return PlaceholderModelXmlNode.NAMESPACE;
    }

    protected void readContents(DefElement xDoc) {
        super.readContents(xDoc);
        // The inherited contents are read first; the stored name is what getOwningView later
        // searches the module's view references for.
        this._owningViewName=xDoc.readString(PNAME_owningViewName);

    }


    public JboView getOwningView() {
        if (_owningView != null) {
            return _owningView;
        }

        if (_owningView == null) {
            if (_parentModule != null) {
                List viewReferences=this._parentModule.getViewReferenceList();
                // A module with no view reference list returns null right away, without trying the
                // inherited owning view.
                if (viewReferences == null)
                    return null;
                _owningView=PlaceHolderUtil.findViewInAppModule(this._parentModule,
                                                                viewReferences,
                                                                _owningViewName);
            }
        }

        // Only a non-null result stays cached; when both lookups fail, the next call tries them
        // again.
        if (_owningView == null) {
            _owningView=super.getOwningView();
        }
        return _owningView;
    }

    /**
     * Can not rely on standard jbo object since it has a 'bad' way
     * of calculating this list. Our list has already been calculated
     * during read so use it (or return an empty list).
     **/
    public ArrayList getAttributeNamesList() {
        // Returns the list filled during reading, or a new empty list, so callers never get null.
        if (this.attrNames == null)
            return new ArrayList();
        else
            return this.attrNames;
    }
}
