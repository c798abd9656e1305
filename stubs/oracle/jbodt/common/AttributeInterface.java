/* Stand-in for the IDE's oracle.jbodt.common.AttributeInterface: an attribute with translatable schema properties. */
package oracle.jbodt.common;

public interface AttributeInterface {
    void addSchemaBasedTranslatableProperty(String propertyName, String namespace, String keyAttrName,
                                            String resKey, String resString);

    String getSchemaBasedTranslatblePropertyKey(String propertyName, String namespace, String keyAttrName);

    ResourceOwner getResourceOwner();
}
