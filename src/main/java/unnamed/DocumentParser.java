/*
 * All three entry points wrap their input in an InputSource and go through parse. parse builds a
 * namespace-aware DOM, finds the first RDF element and reads each of its child elements as a
 * description into a new DataDocument. readFields turns a description's property attributes and
 * child elements into nodes, readProperty decides for each element between a plain value, a struct
 * and an array, and readArray goes back through readProperty for every item. Each prefixed name
 * comes from registering its namespace with DocumentIO's factory, so parsing also adds namespaces
 * there.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads an XMP packet (RDF/XML) over the JDK's DOM parser into a document: each
 * rdf:Description's attributes and elements become properties below their schema node;
 * rdf:Bag, rdf:Seq and rdf:Alt become arrays, nested descriptions and parseType="Resource"
 * structs, rdf:resource a URI value and xml:lang a qualifier. The parse flags are not read.
 */
final class DocumentParser {

    static Options2 parseStream(InputStream in, ParseFlags flags) throws CodedException2 {
        return parse(new InputSource(in));
    }

    static Options2 parseBytes(byte[] bytes, ParseFlags flags) throws CodedException2 {
        return parse(new InputSource(new ByteArrayInputStream(bytes)));
    }

    static Options2 parseText(String text, ParseFlags flags) throws CodedException2 {
        return parse(new InputSource(new StringReader(text)));
    }

    private static DataDocument parse(InputSource source) throws CodedException2 {
        Element top;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is required: without it, getLocalName and getNamespaceURI return
            // null, and no RDF element or property would match.
            factory.setNamespaceAware(true);
            factory.setIgnoringComments(true);
            top = factory.newDocumentBuilder().parse(source).getDocumentElement();
        } catch (Exception e) {
            // Any failure to configure or parse becomes a CodedException2 with code 201, and the
            // cause is kept.
            throw new CodedException2(e.getMessage(), 201, e);
        }
        DataDocument document = new DataDocument();
        Element rdf = findRdf(top);
        // Without an RDF element, the document comes back empty.
        if (rdf != null) {
            // RDF names are compared with the namespace this element actually has, not with a
            // fixed URI.
            String rdfNs = rdf.getNamespaceURI();
            for (Element description = firstElement(rdf); description != null; description = nextElement(description)) {
                readFields(document.getRoot(), description, rdfNs, true);
            }
        }
        return document;
    }

    // the rdf:RDF element: the first element named RDF, found depth first
    private static Element findRdf(Element element) {
        // Only the local name is compared, so an RDF element in any namespace matches; the element
        // itself is tested before its children.
        if ("RDF".equals(element.getLocalName())) {
            return element;
        }
        for (Element child = firstElement(element); child != null; child = nextElement(child)) {
            Element found = findRdf(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // the attributes and child elements of a description: properties of the schema (top level) or fields of a struct
    private static void readFields(XmlElement2 parent, Element description, String rdfNs, boolean topLevel) throws CodedException2 {
        NamedNodeMap attributes = description.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            if (isProperty(attribute, rdfNs)) {
                XmlElement2 node = new XmlElement2(qualifiedName(attribute), attribute.getValue(), null);
                owner(parent, attribute, topLevel).addChild(node);
            }
        }
        for (Element child = firstElement(description); child != null; child = nextElement(child)) {
            readProperty(owner(parent, child, topLevel), child, qualifiedName(child), rdfNs);
        }
    }

    private static XmlElement2 owner(XmlElement2 parent, Node xml, boolean topLevel) throws CodedException2 {
        // At the top level the owner is the schema node for the node's namespace, created if
        // absent; inside a struct it is the struct itself.
        return topLevel ? XmpNodeOps.findOrCreateLangEntry(parent, xml.getNamespaceURI(), xml.getPrefix(), true) : parent;
    }

    private static void readProperty(XmlElement2 parent, Element element, String name, String rdfNs) throws CodedException2 {
        XmlElement2 node = new XmlElement2(name, null);
        parent.addChild(node);
        NamedNodeMap attributes = element.getAttributes();
        boolean resource = false;
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            // Compares the qualified name, so it relies on the xml prefix, which XML always binds.
            if ("xml:lang".equals(attribute.getName())) {
                node.addQualifier(new XmlElement2("xml:lang", MarkupUtil.toCamelCase(attribute.getValue()), null));
            } else if (rdfNs.equals(attribute.getNamespaceURI())) {
                if ("resource".equals(attribute.getLocalName())) {
                    node.setValue(attribute.getValue());
                    node.getOptions().setWritable(true);
                } else if ("parseType".equals(attribute.getLocalName())) {
                    resource = true;
                }
            }
        }
        // Only the first child element decides the kind of node; for a struct, its attributes and
        // children become the fields.
        Element content = firstElement(element);
        if (resource) {
            node.getOptions().setStruct(true);
            readFields(node, element, rdfNs, false);
        } else if (content == null) {
            if (node.getValue() == null) {
                if (hasProperties(element, rdfNs)) {
                    node.getOptions().setStruct(true);
                    readFields(node, element, rdfNs, false);
                } else {
                    node.setValue(element.getTextContent());
                }
            }
        } else if (rdfNs.equals(content.getNamespaceURI()) && !"Description".equals(content.getLocalName())) {
            readArray(node, content, rdfNs);
        } else {
            node.getOptions().setStruct(true);
            readFields(node, content, rdfNs, false);
        }
    }

    // rdf:Bag, rdf:Seq (ordered) or rdf:Alt (alternatives); language alternatives become alt-text arrays
    private static void readArray(XmlElement2 node, Element container, String rdfNs) throws CodedException2 {
        String kind = container.getLocalName();
        node.getOptions().setArray(true);
        // Bag sets only the array flag; Seq adds ordering, and Alt adds ordering and the
        // compressed option.
        if ("Seq".equals(kind)) {
            node.getOptions().setOrderedArray(true);
        } else if ("Alt".equals(kind)) {
            node.getOptions().setOrderedArray(true).setCompressed(true);
        }
        for (Element item = firstElement(container); item != null; item = nextElement(item)) {
            // Each item becomes a child named "[]" and goes through readProperty, so an item can
            // itself be a struct or an array; the item element's name is not checked.
            readProperty(node, item, "[]", rdfNs);
        }
        XmpNodeOps.updateArrayState(node);
    }

    private static boolean hasProperties(Element element, String rdfNs) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            // True as soon as one attribute counts as a property; xml:lang alone is not enough.
            if (isProperty((Attr) attributes.item(i), rdfNs) && !"xml:lang".equals(attributes.item(i).getNodeName())) {
                return true;
            }
        }
        return false;
    }

    // an attribute that is not RDF syntax, a namespace declaration or of the xml prefix
    private static boolean isProperty(Attr attribute, String rdfNs) {
        String ns = attribute.getNamespaceURI();
        // A null namespace drops unprefixed attributes; the prefix and name tests drop xmlns
        // declarations, including the default one named xmlns.
        return ns != null && !ns.equals(rdfNs) && !"xml".equals(attribute.getPrefix())
                && !"xmlns".equals(attribute.getPrefix()) && !"xmlns".equals(attribute.getName());
    }

    // the prefix registered for the node's namespace, then its local name
    private static String qualifiedName(Node xml) throws CodedException2 {
        // Prefixes keep their trailing colon, so the prefix "dc:" and the local name "title" give
        // "dc:title".
        String prefix = DocumentIO.getFactory().registerNamespace(xml.getNamespaceURI(), xml.getPrefix());
        return prefix + xml.getLocalName();
    }

    private static Element firstElement(Node parent) {
        Node child = parent.getFirstChild();
        // Skips text, comment and other non-element nodes; the null it returns at the end stops
        // the callers' loops.
        while (child != null && !(child instanceof Element)) {
            child = child.getNextSibling();
        }
        return (Element) child;
    }

    private static Element nextElement(Node node) {
        Node next = node.getNextSibling();
        while (next != null && !(next instanceof Element)) {
            next = next.getNextSibling();
        }
        return (Element) next;
    }

    private DocumentParser() {
    }
}
