package oracle.adfdtinternal.model.ide.placeholderdc;

import java.util.MissingResourceException;

import oracle.adfdtinternal.model.ide.placeholderdc.objects.PlaceholderViewAttr;
import oracle.jbo.dt.objects.JboAttribute;
import oracle.jbo.dt.ui.main.misc.FormatterInfo;
import oracle.jbodt.common.AttributeInterface;
import oracle.jbodt.common.ResourceOwner;

/**
 * Editable wrapper around a PlaceholderViewAttr. Name, type, LOV and display name are read and
 * written straight through to the view attribute. The default value, label, formatter, format,
 * control type and the queriable and primary flags are only cached here. They reach the view
 * attribute only when setPropertiesToAttribute runs.
 */
public class PlaceholderDataTypeAttribute
{

    /**
     * The default value of the attribute.
     */
    private String defaultValue;

    /**
     * The label text of the attribute.
     */
    private String labelText;

    /**
     * The FormatterInfo object that holds the formatter information of the
     * attribute.
     */
    private FormatterInfo formatterInfo;
    
  /**
   * The formatter of the attribute.
   */
  private String formatter;
    
  
  private String format;
    
  private String attributeControlType;

    /**
     * Specifies whether this attribute is queriable or not.
     */
    private boolean isQueriable = false;

    /**
     * The model view attribute associated with this attribute.
     */
    private PlaceholderViewAttr viewAttr;

    /**
     * Specifies whether this attribute is primary or not.
     */
    private boolean isPrimary = false;
    
    /**
     * Constructs a new "data type attribute" with the specified view attribute.
     * @param attribute the view attribute
     */
    public PlaceholderDataTypeAttribute(PlaceholderViewAttr attribute)
    {
        // viewAttr must be assigned before setType, which writes through to it. A null attribute
        // fails at the next line.
        viewAttr = attribute;
        setType(attribute.getType());
        setIsPrimary(viewAttr.isPrimaryKey());
        setDefaultValue(attribute.getDefaultValue());
        setQueriable(attribute.isQueriable());
        
        // Label, formatter and format are read from the resource bundle. Each is null when the
        // attribute has no resource owner or the key is missing. The control type is read as a
        // plain schema property instead.
        String sLabel = PlaceholderDataTypeAttribute.getTranslatableSchemaValue(attribute, "LABEL");
        setLabelText(sLabel);
        String sFormatter = PlaceholderDataTypeAttribute.getTranslatableSchemaValue(attribute, "FMT_FORMATTER");
        setFormatter(sFormatter);
        String sFormat = PlaceholderDataTypeAttribute.getTranslatableSchemaValue(attribute, "FMT_FORMAT");
        setFormat(sFormat);
        
        String sControlType = PlaceholderDataTypeAttribute.getAttributeSchemaProperty(attribute, "CONTROLTYPE");
        setAttributeControlType(sControlType);
        
        
    }

    /**
     * Sets the LOV name.
     * @param lovName the LOV name
     */
    public void setAttrLovName(String lovName)
    {
        // Has the same effect as setLOV; both write the name onto the view attribute.
        viewAttr.setLOV(lovName);
    }

    /**
     * Returns the LOV name.
     * @return the LOV name
     */
    public String getLOVName()
    {
        return viewAttr.getLOVName();
    }

    /**
     * Sets the LOV value for the view attribute.
     * @param lovName the LOV name
     */
    public void setLOV(String lovName)
    {
        viewAttr.setLOV(lovName);
    }


    /**
     * Sets the name of the attribute.
     * @param name the attribute name
     */
    public void setName(String name)
    {
        viewAttr.setName(name);
    }

    /**
     * Returns the attribute name.
     * @return the attribute name
     */
    public String getName()
    {
        return viewAttr.getName();
    }

    /**
     * Sets the type of the attribute.
     * @param type the attribute type
     */
    public void setType(String type)
    {
        viewAttr.setType(type);
    }

    /**
     * Returns the type of the attribute.
     * @return the attribute type
     */
    public String getType()
    {
        return viewAttr.getType();
    }

    /**
     * Sets the default value of the attribute.
     * @param defaultValue The default value
     */
    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    /**
     * Returns the attribute default value.
     * @return the default value
     */
    public String getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * Sets the label text of the attribute.
     * @param labelText the label text
     */
    public void setLabelText(String labelText)
    {
        this.labelText = labelText;
    }

    /**
     * Returns the label text of the attribute.
     * @return the label text
     */
    public String getLabelText()
    {
        return labelText;
    }

    /**
     * Sets the formatter info of the attribute.
     * @param formatterInfo the formatter info
     */
    public void setFormatterInfo(FormatterInfo formatterInfo)
    {
        this.formatterInfo = formatterInfo;
    }

    /**
     * Returns the formatter info of the attribute.
     * @return the formatter info
     */
    public FormatterInfo getFormatterInfo()
    {
        return formatterInfo;
    }

    /**
     * Sets the queriable validation.
     * @param queriable the validation
     */
    public void setQueriable(boolean queriable)
    {
        isQueriable = queriable;
    }

    /**
     * Returns the queriable validation.
     * @return the queriable validation
     */
    public boolean isQueriable()
    {
        return isQueriable;
    }

    /**
     * Returns a string which represents the data type attributes.
     * @return a string which represents the data type attributes
     * @see Object#toString
     */
    @Override
    public String toString()
    {
        return viewAttr.toString();
    }

    /**
     * Sets the formatter of the attribute.
     * @param formatter the formatter
     */
    public void setFormatter(String formatter)
    {
        this.formatter = formatter;
    }

    /**
     * Return the formatter of the attribute.
     * @return the formatter
     */
    public String getFormatter()
    {
        return formatter;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }

    public String getFormat()
    {
        return format;
    }

    public void setAttributeControlType(String attributeControlType)
    {
        this.attributeControlType = attributeControlType;
    }

    public String getAttributeControlType()
    {
        return attributeControlType;
    }

    /**
     * Sets the PlaceholderViewAttr associated with this data type attribute.
     * @param viewAttr the PlaceholderViewAttr
     */
    public void setViewAttr(PlaceholderViewAttr viewAttr)
    {
        this.viewAttr = viewAttr;
    }

    /**
     * Returns the PlaceholderViewAttr associated with this data type attribute.
     * @return the PlaceholderViewAttr
     */
    public PlaceholderViewAttr getViewAttr()
    {
        return viewAttr;
    }

    /**
     * Sets the display name for the view attribute.
     * @param displayName the display name
     */
    public void setDisplayName(String displayName)
    {
        viewAttr.setDisplayName(displayName);
    }

    public boolean canDelete()
    {
        return viewAttr.canDelete();
    }

    public void setCanDelete(boolean delete)
    {
        viewAttr.setCanDelete(delete);
    }

    /**
     * Clears only the values cached here. The view attribute keeps its resources until
     * setPropertiesToAttribute runs, which then removes them because the cached values are empty.
     */
    public void clearAttributeResources()
    {
        setLabelText(null);
        setAttributeControlType(null);
        setFormat(null);
        setFormatter(null);
        setFormatterInfo(null);
    }

    public void setIsPrimary(boolean primary)
    {
        isPrimary = primary;
    }

    public boolean getIsPrimary()
    {
        return isPrimary;
    }

    /**
     * Sets the properties to the attribute.
     */
    public void setPropertiesToAttribute()
    {
        // Copies the cached values onto the view attribute. A value that is empty here is removed
        // from the view attribute, except for the default value, which is left as it is.
        viewAttr.setIsPrimary(getIsPrimary());

        // Set default value
        String currentDefaultValue = viewAttr.getDefaultValue();
        // An empty new default value leaves the existing one in place, so a default value cannot
        // be cleared through this method.
        String newDefaultValue = getDefaultValue();
        if (!PlaceHolderUtil.isEmptyString(newDefaultValue))
        {
            if (!newDefaultValue.equals(currentDefaultValue))
            {
                viewAttr.setDefaultValue(getDefaultValue());
            }
        }

        // Set queriable
        if (viewAttr.isQueriable() != isQueriable())
        {
            viewAttr.setQueriable(isQueriable());
        }

        // Set label
        String label = getLabelText();
        // An empty label removes both the resource entry and the translatable schema property.
        if (PlaceHolderUtil.isEmptyString(label))
        {
            viewAttr.setAttributeResourceWithSuffix("LABEL", null);
            viewAttr.removeTranslatableSchemaProperty("LABEL",null);
        }
        else
        {
            addTranslatableSchemaProperty(viewAttr, "LABEL", JboAttribute.getAttributeResourceName(viewAttr.getFullName(),
                                                                                         "LABEL"),
                                          label);
        }
        
      //Set Control Type  
      String sControlType = getAttributeControlType();
      if(PlaceHolderUtil.isEmptyString(sControlType))
      {
        viewAttr.setAttributeResourceWithSuffix("CONTROLTYPE", null);
        viewAttr.removeTranslatableSchemaProperty("CONTROLTYPE",null);
      }
      else if(!sControlType.equals(String.valueOf(100)))
      {
        // A control type of String.valueOf(100) is neither written nor removed, so the view
        // attribute keeps whatever value it already has.
        setAttributeSchemaProperty(viewAttr,"CONTROLTYPE",sControlType);
      }
      
            
      // Set Formatter
      String formatter = getFormatter();
      // With no formatter, the format is removed as well, even if a format is cached here.
      if(PlaceHolderUtil.isEmptyString(formatter))
      {
        viewAttr.setAttributeResourceWithSuffix("FMT_FORMATTER", null);
        viewAttr.setAttributeResourceWithSuffix("FMT_FORMAT", null);
        viewAttr.removeTranslatableSchemaProperty("FMT_FORMATTER",null);
        viewAttr.removeTranslatableSchemaProperty("FMT_FORMAT",null);
      }
      else
      {
        addTranslatableSchemaProperty(viewAttr,"FMT_FORMATTER", JboAttribute.getAttributeResourceName(viewAttr.getFullName(),
                                                                                     "FMT_FORMATTER"),
                                      formatter);
        
        String formatString = getFormat();
        // When a formatter is set but the format is empty, only the format is removed.
        if(!PlaceHolderUtil.isEmptyString(formatString))
        {
          
          addTranslatableSchemaProperty(viewAttr,"FMT_FORMAT", JboAttribute.getAttributeResourceName(viewAttr.getFullName(),
                                                                                       "FMT_FORMAT"),
                                        formatString);
        }
        else
        {
          viewAttr.setAttributeResourceWithSuffix("FMT_FORMAT", null);
          viewAttr.removeTranslatableSchemaProperty("FMT_FORMAT",null);
        }
      }  
    }
    
    /**
     * Does nothing when the object is not an AttributeInterface. The value is stored under the
     * bc4j namespace with the "ResId" key attribute, which is the same pair
     * getTranslatableSchemaKey reads back.
     */
    protected void addTranslatableSchemaProperty(Object attributeObject, 
                                              String propertyName, 
                                              String resKey, 
                                              String resString) 
    {
        if(attributeObject instanceof AttributeInterface)
        {
            AttributeInterface attribute = (AttributeInterface)attributeObject;
            attribute.addSchemaBasedTranslatableProperty(propertyName, 
                                                         "http://xmlns.oracle.com/bc4j", 
                                                         "ResId",
                                                         resKey
                                                         , resString);
        }
    }

    /**
     * Gets the key (X in <name>${<attribute_key>}</name>) to entry in the
     * schema runtime resources bundle corresponding to the schema
     * based translatable property
     * @param propertyName The name of the translatable property.
     * @return The key stored in the attribute schema for the specified property
     * or null if no such property exists.
     */
    public static String getTranslatableSchemaKey(Object attributeObject, String propertyName) 
    {        
        // Any object that is not an AttributeInterface, including null, yields null.
        AttributeInterface attribute = null;
        if(attributeObject instanceof AttributeInterface)
        {
            attribute = (AttributeInterface)attributeObject;
        }
        if (attribute == null)
        {
            return null;
        }
        
        return attribute.getSchemaBasedTranslatblePropertyKey(propertyName, 
                                                     "http://xmlns.oracle.com/bc4j", 
                                                     "ResId");
    }
    
    /**
     * Gets the value of the schema runtime resources bundle corresponding to the
     * schema based translatable property
     * @param propertyName The name of the translatable property.
     * @return The value of the specified property
     * or null if no such property exists.
     */
    public static String getTranslatableSchemaValue(Object attributeObject,
                                             String propertyName)
    {
        AttributeInterface attribute = null;
        if (attributeObject instanceof AttributeInterface)
        {
            attribute = (AttributeInterface)attributeObject;
        }
        if (attribute == null)
        {
            return null;
        }
        
        ResourceOwner resOwner = attribute.getResourceOwner();
        if (resOwner == null) 
        {
            return null;
        }
        
        // A missing bundle entry yields null instead of throwing, so a missing resource reads the
        // same as an unset value.
        try
        {
            return resOwner.getResourceString(getTranslatableSchemaKey(attributeObject, propertyName));
        }
        catch (MissingResourceException msre)
        {
            return null;
        }
    }
    /**
     * The instanceof check only filters out null, because attr is already a JboAttribute. Uses a
     * null namespace and the "Value" attribute, matching getAttributeSchemaProperty.
     */
    public void setAttributeSchemaProperty(JboAttribute attr, String propertyName,
                                       String value)
  {
    JboAttribute attribute = null;
    if (attr instanceof JboAttribute)
    {
      attribute = attr;
    }
    if (attribute != null)
    {
      attribute.addSchemaProperty(propertyName, null, "Value",value);
    }
  }
  
  
  /**
   * Gets the specified attribute schema property.
   * @param propertyName - The name of the schema property.
   * @return The value for the specified property.
   */
  public static String getAttributeSchemaProperty(JboAttribute attr, 
                                                   String propertyName)
  {
    JboAttribute attribute = null;
    if (attr instanceof JboAttribute)
    {
      attribute = attr;
    }
    if (attribute != null)
    {
      return attribute.getSchemaProperty(propertyName, null, "Value");
    }      
    return null;
  }
  
  
  /**
   * Removes the specified attribute schema property.
   * @param propertyName - The name of the schema property.
   */
  public void removeAttributeSchemaProperty(JboAttribute attr, String propertyName)
  {
    JboAttribute attribute = null;
    if (attr instanceof JboAttribute)
    {
      attribute = attr;
    }
    if (attribute != null)
    { 
      attribute.removeSchemaProperty(propertyName, null);
    }
  }

    /**
     * Unlike the no-argument overload, this clears both the resources and the schema resources of
     * the given attribute itself. A null attribute is ignored.
     */
    public void clearAttributeResources(JboAttribute attribute)
    {
        if (attribute != null)
        {
            attribute.clearAttributeResources();
            attribute.clearAttributeSchemaResources();
        }
    }
}
