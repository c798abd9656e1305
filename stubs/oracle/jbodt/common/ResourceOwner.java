/* Stand-in for the IDE's oracle.jbodt.common.ResourceOwner: holds the translatable texts of an object. */
package oracle.jbodt.common;

public interface ResourceOwner {
    /** The text kept under key; throws java.util.MissingResourceException when there is none. */
    String getResourceString(String key);
}
