/* Stand-in for the IDE's oracle.bali.xml.model.XmlContext: the editing context handed to node creators (JDevXmlContext is the IDE's kind). */
package oracle.bali.xml.model;

public class XmlContext {
}
