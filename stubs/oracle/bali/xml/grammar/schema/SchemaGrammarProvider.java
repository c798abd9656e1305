/* Stand-in for the IDE's oracle.bali.xml.grammar.schema.SchemaGrammarProvider: a grammar from XML schemas, checked with javax.xml.validation. */
package oracle.bali.xml.grammar.schema;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SchemaGrammarProvider implements GrammarProvider {
    private final List<URL> urls = new ArrayList<>();
    private Schema schema;

    public SchemaGrammarProvider() {
    }

    /** Adds the schema at url; the grammar is rebuilt from all schemas added so far. */
    public void addSchema(URL url) throws GrammarException {
        if (url == null) {
            throw new GrammarException("no schema URL");
        }
        List<URL> all = new ArrayList<>(urls);
        all.add(url);
        Source[] sources = new Source[all.size()];
        for (int i = 0; i < sources.length; i++) {
            sources[i] = new StreamSource(all.get(i).toExternalForm());
        }
        try {
            schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(sources);
        } catch (SAXException ex) {
            throw new GrammarException("schema " + url + ": " + ex.getMessage(), ex);
        }
        urls.add(url);
    }

    public String validate(Document document) {
        if (schema == null) {
            return "no schema loaded";
        }
        String[] first = new String[1];
        Validator v = schema.newValidator();
        v.setErrorHandler(new ErrorHandler() {
            public void warning(SAXParseException e) {
            }

            public void error(SAXParseException e) {
                if (first[0] == null) {
                    first[0] = e.getMessage();
                }
            }

            public void fatalError(SAXParseException e) throws SAXException {
                error(e);
                throw e;
            }
        });
        try {
            v.validate(new DOMSource(document));
        } catch (SAXException | IOException ex) {
            if (first[0] == null) {
                first[0] = ex.getMessage();
            }
        }
        return first[0];
    }
}
