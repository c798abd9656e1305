/*
 * Checks that loading the host's extensions registers the placeholder XML namespace and maps each
 * root element to its node class. It also checks that each of four resource bundles resolves to
 * distinct English and Japanese classes. Each of those classes must have exactly as many entries
 * as the base bundle.
 */
package oracle.adfdtinternal.model.ide.placeholderdc.addins;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderModelXmlNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVLNode;
import oracle.adfdtinternal.model.ide.placeholderdc.nodes.PlaceholderVOXmlNode;
import oracle.bali.xml.metadata.MetadataRegistry;
import oracle.bali.xml.metadata.standalone.StandaloneMetadataProvider;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The host loads the extension from its manifest and the addin registers its files. */
public class PlaceholderAddinTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void hostLoadsExtensionAndRecognisesPlaceholderFiles() throws Exception {
        // After loading, the namespace must be served by a standalone metadata provider.
        Ide.loadExtensions();
        assertTrue(MetadataRegistry.getInstance().getMetadataProvider(PlaceholderModelXmlNode.NAMESPACE)
                   instanceof StandaloneMetadataProvider);
        assertEquals(PlaceholderModelXmlNode.class, nodeClassOf("AppModule"));
        assertEquals(PlaceholderVOXmlNode.class, nodeClassOf("ViewObject"));
        assertEquals(PlaceholderVLNode.class, nodeClassOf("ViewLink"));
    }

    /**
     * Writes a one-element document with the given root in the placeholder namespace to a temp
     * file and returns the class of the node NodeFactory makes for it. For example, "ViewLink"
     * must give PlaceholderVLNode.
     */
    private Class<?> nodeClassOf(String root) throws Exception {
        File f = tmp.newFile(root + ".xml");
        Files.write(f.toPath(), ("<?xml version='1.0' encoding='UTF-8' ?>\n<" + root + " xmlns=\""
                                 + PlaceholderModelXmlNode.NAMESPACE + "\" Name=\"X\"/>\n")
                    .getBytes(StandardCharsets.UTF_8));
        return NodeFactory.findOrCreate(f.toURI().toURL()).getClass();
    }

    @Test
    public void everyBundleHasTheSameEntriesInEnglishAndJapanese() throws Exception {
        String[] bases = {"oracle.adfdtinternal.model.ide.placeholderdc.actions.Res",
                          "oracle.adfdtinternal.model.ide.placeholderdc.ui.editors.Res",
                          "oracle.adfdtinternal.model.ide.placeholderdc.ui.wizards.Res",
                          "oracle.placeholderdc.dt.res.Bundle"};
        for (String base : bases) {
            // The reference count comes from instantiating the base bundle class itself by
            // reflection.
            int count = entries(Class.forName(base).getDeclaredConstructor().newInstance());
            for (Locale locale : new Locale[] {Locale.ENGLISH, Locale.JAPANESE}) {
                ResourceBundle bundle = ResourceBundle.getBundle(base, locale);
                // The lookup must land on the exact class base_en or base_ja, not on the base
                // bundle.
                assertEquals(base + "_" + locale.getLanguage(), bundle.getClass().getName());
                assertEquals(bundle.getClass().getName(), count, entries(bundle));
            }
        }
    }

    /**
     * Walks up the superclasses to the first one that declares getContents, then calls it
     * reflectively (setAccessible lets a protected method be invoked) and counts the key/value
     * pairs it returns.
     */
    private static int entries(Object bundle) throws Exception {
        Class<?> c = bundle.getClass();
        while (!declaresContents(c)) {
            c = c.getSuperclass();
        }
        Method m = c.getDeclaredMethod("getContents");
        m.setAccessible(true);
        return ((Object[])m.invoke(bundle)).length;
    }

    private static boolean declaresContents(Class<?> c) {
        for (Method m : c.getDeclaredMethods()) {
            if (m.getName().equals("getContents")) {
                return true;
            }
        }
        return false;
    }
}
