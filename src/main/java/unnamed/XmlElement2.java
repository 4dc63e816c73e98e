package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class XmlElement2 {
	private String name;
	private String value;
	private AccessFlags options;
	private List<XmlElement2> children;
	private List<XmlElement2> attributes;

	public XmlElement2(String name, String value, AccessFlags options) {
		this.name = name;
		this.value = value;
		this.options = options;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public AccessFlags getOptions() {
		if (options == null) {
			options = new AccessFlags();
		}
		return options;
	}

	public Iterator getChildren() {
		return children != null ? children.iterator() : Collections.emptyIterator();
	}

	public int getChildCount() {
		return children != null ? children.size() : 0;
	}

	public boolean hasValue() {
		return getChildCount() > 0;
	}

	public Iterator getAttributes() {
		return attributes != null ? attributes.iterator() : Collections.emptyIterator();
	}

	public boolean hasValueEmpty() {
		return attributes != null && attributes.size() > 0;
	}

	/**
	 * Sorts the children by name, except those of arrays, whose order is
	 * their content, and then the subtrees below them.
	 */
	public void sort() {
		if (children != null) {
			if (!getOptions().isReadOnly()) {
				children.sort(Comparator.comparing(XmlElement2::getName));
			}
			for (XmlElement2 child : children) {
				child.sort();
			}
		}
		if (attributes != null) {
			for (XmlElement2 attribute : attributes) {
				attribute.sort();
			}
		}
	}
}
