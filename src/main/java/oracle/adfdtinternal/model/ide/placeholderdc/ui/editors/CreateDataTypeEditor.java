/*
 * Concrete editor for a placeholder data type. It fills the shared panel with the object's name,
 * or with a generated unique name when that name is blank, and with the attribute list. The
 * attribute definition controls are enabled only when the first attribute can be deleted. On save,
 * it scans the attributes and adds the domain-types library to the project if any attribute uses a
 * domain type. Otherwise it removes that library.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.ui.editors;

import java.util.ArrayList;

import oracle.adfdtinternal.model.ide.placeholderdc.PlaceHolderUtil;
import oracle.adfdtinternal.model.ide.placeholderdc.PlaceholderConstants;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderView;
import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.javatools.data.PropertyStorage;
import oracle.jbo.dt.objects.JboAttribute;
import oracle.jbo.dt.objects.JboBaseObject;
import oracle.jbo.dt.objects.JboView;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;

public class CreateDataTypeEditor extends BaseDataTypeEditor implements PlaceholderConstants{
    protected CreateDataTypePanel createDataTypePanel;
    protected AttributesPanel attributesPanel;
    

    public CreateDataTypeEditor(JboBaseObject object) {
        super(object);
    }
    
    /**
     * Called from prepareEditor. A null object or blank name is replaced by a unique id built from
     * DEFAULT_DATATYPE_NAME and the project's default package.
     */
    public void intializePanel() {
        createDataTypePanel = findOrCreateEditPanel();
        String name = null;
        if (mObject != null) {
            name = mObject.getName();
        }
        
        if (PlaceHolderUtil.isEmptyString(name)) {
            Project project = Ide.getActiveProject();
            String packageName = JavaProject.getInstance(project).getDefaultPackage();
            name =
              PlaceHolderUtil.getUniqueAccesorId(DEFAULT_DATATYPE_NAME, 
                                                 packageName, project);
        }
        
        // The attributes panel must be assigned before enableAttrDefPanelConditionally, which
        // reads it.
        attributesPanel = createDataTypePanel.getAttributesPanel();
        enableAttrDefPanelConditionally();
        attributesPanel.populateAttributeList();
        
        createDataTypePanel.setDataTypeName(name);
    }
    
    /**
     * Enables or disables the definition panel and the remove button together, while the LOV
     * control is enabled in either case.
     */
    protected void enableAttrDefPanel(boolean enable){
        AttributeDefinitionPanel defPanel = attributesPanel.getAttributeDefPanel();
        PlaceHolderUtil.setEnabled(defPanel,enable);
        defPanel.setEnabled(enable);
        attributesPanel.getButtonBar().setRemoveButtonEnabled(enable);
        attributesPanel.getAttributeDefPanel().setLovEnabled(true);
    }

    /**
     * Decided from the first attribute only. A first attribute that cannot be deleted disables the
     * panel even if later ones could be deleted, and a null or empty list also disables it.
     */
    protected void enableAttrDefPanelConditionally(){        
        ArrayList attrs = ((JboView)mObject).getExtendedAttributesList(false);
        if((attrs!=null) && (attrs.size()>0)){
            PlaceholderViewAttr firstAttr = (PlaceholderViewAttr ) attrs.get(0);
            if((firstAttr!=null) && firstAttr.canDelete()){
                enableAttrDefPanel(true);
            }else{
                enableAttrDefPanel(false);
            }
        }else{
            enableAttrDefPanel(false);
        }
    }
    
    /**
     * Runs only after the dialog is confirmed, and its only work is adjusting the domain library.
     */
    public void saveData() { 
        addDomainLibraryIfRequired();       
    }
    protected CreateDataTypePanel createEditPanel() {
        return new CreateDataTypePanel(this);
    }
    
    /**
     * The first domain-typed attribute adds the library and ends the scan. A null list, or no
     * match at all, removes the library.
     */
    private void addDomainLibraryIfRequired(){        
        PlaceholderView theView= (PlaceholderView)getBaseObject();
        int attributesSize;
        ArrayList attrs = theView.getExtendedAttributesList(false);
        if(attrs==null){
            removeDomainLibraryIfPresent(theView.getIdeProject());
            return;
        }
        attributesSize = attrs.size();
        for(int i=0;i<attributesSize;i++){
            String type=((JboAttribute)attrs.get(i)).getType();
            String fullTypeName=((JboAttribute)attrs.get(i)).getFullTypeName();
            if(this.isDomainType(type,fullTypeName)){
                addDomainLibrary(theView.getIdeProject());
                return;
            }
        }
        removeDomainLibraryIfPresent(theView.getIdeProject());
    }
    
    private void removeDomainLibraryIfPresent(PropertyStorage project){
        JProjectLibraries.getInstance(project).removeLibrary(LIB_BC4J_ORACLE_DOMAINS);
    }
    
    private void addDomainLibrary(PropertyStorage project){
        JProjectLibraries.getInstance(project).addLibrary(LIB_BC4J_ORACLE_DOMAINS);
    }
    
    /**
     * Matches "Number" or "Date", short or with the domain package prefix, ignoring case. It also
     * matches any full type name that contains "domain" (case-sensitive). A null type returns
     * false without checking the full name, and type "String" with full name "java.lang.String"
     * also gives false.
     */
    private boolean isDomainType(String type,String fullTypeName){
        if(type==null)
            return false;
        else if((type.equalsIgnoreCase("Number")) || (type.equalsIgnoreCase("oracle.jbo.domain.Number")) ){
            return true;
        }else if((type.equalsIgnoreCase("Date")) || (type.equalsIgnoreCase("oracle.jbo.domain.Date"))){
            return true;
        }else if((fullTypeName!=null) && (fullTypeName.contains("domain"))){
            return true;
        }
        return false;
    }
}
