/* Stand-in for the IDE's oracle.jdeveloper.model.JProjectLibraries: a project's library names, kept one per line in <folder>/libraries.txt (adds and removes rewrite the file). */
package oracle.jdeveloper.model;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Project;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.library.JProjectLibraryList;

public class JProjectLibraries {
    private final File file; // null when the storage is not a project: nothing is kept

    private JProjectLibraries(File file) {
        this.file = file;
    }

    public static JProjectLibraries getInstance(PropertyStorage storage) {
        return new JProjectLibraries(storage instanceof Project
            ? new File(((Project) storage).getBaseDirectory(), "libraries.txt") : null);
    }

    public synchronized void addLibrary(String name) {
        List<String> names = read();
        if (file != null && name != null && !names.contains(name)) {
            names.add(name);
            write(names);
        }
    }

    public synchronized void removeLibrary(String name) {
        List<String> names = read();
        if (file != null && names.remove(name)) {
            write(names);
        }
    }

    public JProjectLibraryList getProjectLibraryList() {
        return new JProjectLibraryList(read());
    }

    private List<String> read() {
        List<String> names = new ArrayList<>();
        try {
            if (file != null && file.isFile()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.trim().isEmpty()) {
                        names.add(line.trim());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return names;
    }

    private void write(List<String> names) {
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), names, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
