/* Stand-in for the IDE's oracle.bali.xml.metadata.standalone.StandaloneMetadataFile: the element entries of one parsed metadata file. */
package oracle.bali.xml.metadata.standalone;

import java.net.URL;
import java.util.List;

public class StandaloneMetadataFile {
    /** One metadata entry: element {namespace}name, created inside parent (local name) by nodeCreator. */
    record Entry(String namespace, String name, String parent, String nodeCreator) {
    }

    private final URL url;
    private final List<Entry> entries;

    StandaloneMetadataFile(URL url, List<Entry> entries) {
        this.url = url;
        this.entries = List.copyOf(entries);
    }

    List<Entry> entries() {
        return entries;
    }

    @Override
    public String toString() {
        return String.valueOf(url);
    }
}
