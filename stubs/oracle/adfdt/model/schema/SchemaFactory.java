/* Stand-in for the IDE's oracle.adfdt.model.schema.SchemaFactory: gives the XML schema shipped for a namespace. */
package oracle.adfdt.model.schema;

import java.net.URL;
import java.util.Map;

public class SchemaFactory {
    /** Namespace -> schema resource, relative to this class's package folder. */
    private static final Map<String, String> SCHEMAS =
        Map.of("http://xmlns.oracle.com/placeholder", "placeholderdc/placeholder.xsd");

    /** The schema for namespace, or null when none ships. */
    public static URL getSchemaUrl(String namespace) {
        String path = namespace == null ? null : SCHEMAS.get(namespace);
        return path == null ? null : SchemaFactory.class.getResource(path);
    }
}
