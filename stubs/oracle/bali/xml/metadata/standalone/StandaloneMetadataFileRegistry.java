/* Stand-in for the IDE's oracle.bali.xml.metadata.standalone.StandaloneMetadataFileRegistry: the metadata files a provider answers from. */
package oracle.bali.xml.metadata.standalone;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandaloneMetadataFileRegistry {
    private final List<StandaloneMetadataFile> files = new CopyOnWriteArrayList<>();

    public StandaloneMetadataFileRegistry() {
    }

    public void addStandaloneMetadataFile(StandaloneMetadataFile file) {
        if (file == null) {
            throw new IllegalArgumentException("no metadata file");
        }
        files.add(file);
    }

    List<StandaloneMetadataFile> files() {
        return files;
    }
}
