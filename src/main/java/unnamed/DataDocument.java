/*
 * Holds a tree whose root children are per-namespace schema nodes, each listing its properties
 * under prefixed names. hasValueEquals scans that tree linearly. prepare only hands ordering over
 * to the root's sort.
 */
package unnamed;

import java.util.Iterator;

public class DataDocument implements Options2 {
	private final XmlElement2 root = new XmlElement2(null, null, null);

	public XmlElement2 getRoot() {
		return root;
	}

	/**
	 * Whether the schema node of the namespace holds a property of the name;
	 * the schema node's value is the namespace prefix of its properties.
	 */
	public boolean hasValueEquals(String namespace, String propertyName) {
		for (Iterator it = root.getChildren(); it.hasNext();) {
			XmlElement2 schema = (XmlElement2) it.next();
			if (namespace.equals(schema.getName())) {
				// Example: a schema value "dc:" and the property "title" give "dc:title". A schema
				// of the right name without a match lets the scan go on to later schemas.
				String qualifiedName = schema.getValue() + propertyName;
				for (Iterator props = schema.getChildren(); props.hasNext();) {
					if (qualifiedName.equals(((XmlElement2) props.next()).getName())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public void prepare() {
		root.sort();
	}
}
