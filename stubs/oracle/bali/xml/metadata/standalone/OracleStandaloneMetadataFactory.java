/* Stand-in for the IDE's oracle.bali.xml.metadata.standalone.OracleStandaloneMetadataFactory: parses a metadata file.
   Format: <metadata targetNamespace="ns"><element name="E" parent="P" nodeCreator="class"/>...</metadata>
   (an element may carry its own namespace="..."). */
package oracle.bali.xml.metadata.standalone;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class OracleStandaloneMetadataFactory {
    public static StandaloneMetadataFile createStandaloneMetadataFile(URL url) throws Exception {
        if (url == null) {
            throw new IllegalArgumentException("no metadata file URL");
        }
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Element root;
        try (InputStream in = url.openStream()) {
            root = dbf.newDocumentBuilder().parse(in, url.toExternalForm()).getDocumentElement();
        }
        if (!"metadata".equals(root.getLocalName())) {
            throw new Exception(url + ": root element is not <metadata>");
        }
        List<StandaloneMetadataFile.Entry> entries = new ArrayList<>();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element) || !"element".equals(n.getLocalName())) {
                continue;
            }
            Element e = (Element) n;
            String name = e.getAttribute("name");
            if (name.isEmpty()) {
                throw new Exception(url + ": <element> without a name");
            }
            String ns = e.hasAttribute("namespace") ? e.getAttribute("namespace")
                                                    : root.getAttribute("targetNamespace");
            entries.add(new StandaloneMetadataFile.Entry(ns, name, e.getAttribute("parent"),
                                                         e.getAttribute("nodeCreator")));
        }
        return new StandaloneMetadataFile(url, entries);
    }
}
