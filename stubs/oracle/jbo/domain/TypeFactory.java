/* Stand-in for the IDE's oracle.jbo.domain.TypeFactory: converts a value to an attribute's Java type, refusing a wrong value. */
package oracle.jbo.domain;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class TypeFactory {
    /**
     * The value as an instance of type: kept when it already is one, else built from its text
     * (a String constructor, or valueOf(String)). Throws IllegalArgumentException for a value the
     * type refuses.
     */
    public static Object getInstance(Class type, Object value) {
        if (value == null || type == null || type.isInstance(value)) {
            return value;
        }
        String text = value.toString();
        if (type == String.class) {
            return text;
        }
        if (type == Boolean.class) {
            String t = text.trim();
            if (t.equalsIgnoreCase("true") || t.equalsIgnoreCase("false")) {
                return Boolean.valueOf(t);
            }
            throw new IllegalArgumentException("Not a Boolean: " + text);
        }
        try {
            try {
                Constructor<?> c = type.getConstructor(String.class);
                return c.newInstance(text);
            } catch (NoSuchMethodException e) {
                return type.getMethod("valueOf", String.class).invoke(null, text.trim());
            }
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw new IllegalArgumentException("Invalid " + type.getName() + ": " + text, t);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot convert to " + type.getName() + ": " + text, e);
        }
    }
}
