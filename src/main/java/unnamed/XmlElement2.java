/*
 * Builds a tree of named properties: each node has a name, an optional value, lazily made
 * AccessFlags, a parent link and two ordered lists, children and qualifiers, each created on first
 * insert. Indexes into either list start at 1. Names must be unique among siblings, except the
 * "[]" name that array items share, and a clash throws CodedException2 with code 203. Adding and
 * removing qualifiers keeps the owner's temporary and hidden flags in step, and sort reorders
 * whole subtrees by name.
 */
package unnamed;

import java.util.ArrayList;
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
	/**
	 * Set by insertChild and addQualifier; removing a node leaves its parent link as it was.
	 */
	private XmlElement2 parent;
	// created on the way to a path's end; dropped again when the path is not completed
	private boolean implicit;

	public XmlElement2(String name, String value, AccessFlags options) {
		this.name = name;
		this.value = value;
		this.options = options;
	}

	public XmlElement2(String name, AccessFlags options) {
		this(name, null, options);
	}

	public XmlElement2 getParent() {
		return parent;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setOptions(AccessFlags options) {
		this.options = options;
	}

	public boolean isStructure() {
		return implicit;
	}

	public void setImplicit(boolean implicit) {
		this.implicit = implicit;
	}

	// children and qualifiers are counted from 1
	public XmlElement2 getChild(int index) {
		// Index 1 maps to list position 0; an index past the count throws
		// IndexOutOfBoundsException.
		return children.get(index - 1);
	}

	public XmlElement2 findChild(String name) {
		return find(children, name);
	}

	public void addChild(XmlElement2 node) throws CodedException2 {
		insertChild(getChildCount() + 1, node);
	}

	public void insertChild(int index, XmlElement2 node) throws CodedException2 {
		// The clash check runs before anything changes, so a rejected node is left untouched; "[]"
		// items skip it because every array item carries that name.
		if (!"[]".equals(node.getName()) && findChild(node.getName()) != null) {
			throw new CodedException2(node.getName(), 203);
		}
		if (children == null) {
			children = new ArrayList<XmlElement2>();
		}
		node.parent = this;
		// For children [a, b], insertChild(2, c) gives [a, c, b]; addChild passes count + 1 to
		// append.
		children.add(index - 1, node);
	}

	public void removeChild(XmlElement2 node) {
		children.remove(node);
	}

	public void removeChildAt(int index) throws CodedException2 {
		children.remove(index - 1);
	}

	public XmlElement2 getQualifier(int index) {
		return attributes.get(index - 1);
	}

	public XmlElement2 findQualifier(String name) {
		return find(attributes, name);
	}

	// xml:lang goes first, the others in their order; each flags its parent
	public void addQualifier(XmlElement2 qualifier) throws CodedException2 {
		if (findQualifier(qualifier.getName()) != null) {
			throw new CodedException2(qualifier.getName(), 203);
		}
		if (attributes == null) {
			attributes = new ArrayList<XmlElement2>();
		}
		qualifier.parent = this;
		// The qualifier gets its directory flag and the owner its temporary flag, which
		// removeQualifier clears again once the last qualifier goes.
		qualifier.getOptions().setDirectory(true);
		getOptions().setTemporary(true);
		if ("xml:lang".equals(qualifier.getName())) {
			getOptions().setHidden(true);
			// Adding a and then xml:lang gives [xml:lang, a], so getQualifier(1) returns the
			// language.
			attributes.add(0, qualifier);
		} else {
			attributes.add(qualifier);
		}
	}

	public void removeQualifier(XmlElement2 qualifier) {
		if ("xml:lang".equals(qualifier.getName())) {
			getOptions().setHidden(false);
		}
		attributes.remove(qualifier);
		if (attributes.isEmpty()) {
			getOptions().setTemporary(false);
		}
	}

	private static XmlElement2 find(List<XmlElement2> nodes, String name) {
		if (nodes != null) {
			for (XmlElement2 node : nodes) {
				if (node.getName().equals(name)) {
					return node;
				}
			}
		}
		return null;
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

	public boolean hasChildren() {
		return getChildCount() > 0;
	}

	public Iterator getAttributes() {
		return attributes != null ? attributes.iterator() : Collections.emptyIterator();
	}

	public boolean hasAttributes() {
		return attributes != null && attributes.size() > 0;
	}

	/**
	 * Sorts the children by name, except those of arrays, whose order is
	 * their content, and then the subtrees below them.
	 */
	public void sort() {
		if (children != null) {
			if (!getOptions().isReadOnly()) {
				// List.sort is stable, so children with equal names keep their relative order.
				children.sort(Comparator.comparing(XmlElement2::getName));
			}
			for (XmlElement2 child : children) {
				child.sort();
			}
		}
		// The qualifiers themselves are not reordered, which keeps xml:lang first; only their
		// subtrees are sorted.
		if (attributes != null) {
			for (XmlElement2 attribute : attributes) {
				attribute.sort();
			}
		}
	}
}
