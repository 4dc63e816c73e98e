package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Writes a document tree to a byte stream as indented markup, followed by
 * padding.
 */
public class XmlWriter {

	/**
	 * Character writer on top of the counting stream.
	 */
	private OutputStreamWriter writer;

	private static final String tagOpenMarker = "";

	private static final String tagCloseMarker = "";

	private static final String attrSeparator = "";

	private static final String declPrefix = "";

	private static final String declSuffix = "";

	/**
	 * Attribute names that are written directly into the start tag.
	 */
	public static final Set reservedNames = new HashSet(Arrays
			.asList(new String[] { "", BaseException2.decode(""),
					Region2.decode(""), BaseException2.decode(""),
					Region2.decode("") }));

	/**
	 * Counts the bytes written to the target stream.
	 */
	private CountingOutputStream countingStream;

	private static final String doctypeStart = "";

	private static final String doctypeEnd = "";

	/**
	 * Output options.
	 */
	private FormatOptions options;

	/**
	 * Factor applied to the padding sizes.
	 */
	private int lineScale = 1;

	private static final String commentStart = "";

	private static final String commentEnd = "";

	/**
	 * To be serialized.
	 */
	private DataDocument document;

	/**
	 * Default padding size.
	 */
	private static final int bufferSize = 2048;

	private static final String cdataMarker = "";

	/**
	 * Remaining padding length.
	 */
	private int lineLimit;

	private static final String textMarker = "";

	/**
	 * Writes the simple children of a node as attributes.
	 *
	 * @param node
	 *            stores data.
	 * @param depth
	 *            is the indentation level.
	 * @return true if all children were simple.
	 * @throws IOException
	 *             unable to write output.
	 */
	private boolean writeSimpleChildren(XmlElement2 node, int depth)
			throws IOException {
		boolean complex = true;
		for (Iterator it = node.getChildren(); it.hasNext();) {
			XmlElement2 child = (XmlElement2) it.next();
			if (isSimpleElement(child)) {
				writeNewline();
				writeIndent(depth);
				writeString(child.getName());
				writeString(Region2.decode(""));
				writeEscaped(child.getValue(), true);
				writeByte('\"');
			} else {
				complex = false;
			}
		}
		return complex;
	}

	/**
	 * Writes an element with its attributes and content recursively.
	 *
	 * @param node
	 *            written to string.
	 * @param useAttributes
	 *            whether the node is written as the attribute holder.
	 * @param depth
	 *            sets tabs.
	 * @throws IOException
	 *             unable to write node.
	 * @throws CodedException2
	 *             unable to write node.
	 */
	private void writeElement(XmlElement2 node, boolean useAttributes, int depth)
			throws IOException, CodedException2 {
		boolean closeTag = true;
		boolean indentClose = true;
		String tag = node.getName();

		if (useAttributes) {
			tag = BaseException2.decode("");
		} else if ("".equals(tag)) {
			tag = Region2.decode("");
		}

		writeIndent(depth);
		writeByte('<');
		writeString(tag);

		// Write all of the attributes first
		boolean simpleAttrs = false;
		boolean hasXmpMeta = false;

		for (Iterator it = node.getAttributes(); it.hasNext();) {
			XmlElement2 attr = (XmlElement2) it.next();
			if (!reservedNames.contains(attr.getName())) {
				simpleAttrs = true;
				continue;
			}

			hasXmpMeta = BaseException2.decode("").equals(attr.getName());

			if (!useAttributes) {
				writeByte(' ');
				writeString(attr.getName());
				writeString(Region2.decode(""));
				writeEscaped(attr.getValue(), true);
				writeByte('\"');
			}
		}

		if (simpleAttrs && !useAttributes) {
			if (hasXmpMeta) {
				throw new CodedException2(
						BaseException2.decode(""),
						202);
			} else {
				writeString(Region2.decode(""));
				writeNewline();
				// Recurs to write the attribute holder
				writeElement(node, true, depth + 1);

				// Write all remaining attributes as regular nodes
				for (Iterator it = node.getAttributes(); it.hasNext();) {
					XmlElement2 child = (XmlElement2) it.next();
					if (!reservedNames.contains(child.getName())) {
						writeElement(child, false, depth + 1);
					}
				}
			}
		} else if (!node.getOptions().isExecutable()) {
			if (node.getOptions().isBasic()) {
				writeString(BaseException2.decode(""));
				writeEscaped(node.getValue(), true);
				writeString(Region2.decode(""));
				writeNewline();
				closeTag = false;
			} else if (node.getValue() == null
					|| "".equals(node.getValue())) {
				writeString(BaseException2.decode(""));
				writeNewline();
				closeTag = false;
			} else {
				writeByte('>');
				writeEscaped(node.getValue(), false);
				indentClose = false;
			}
		} else {
			if (node.getOptions().isReadOnly()) {
				writeByte('>');
				writeNewline();
				writeOpenTag(node, true, depth + 1);
				if (node.getOptions().isSystem()) {
					XmpNodeOps.ensureDefaultFirst(node);
				}
				for (Iterator it = node.getChildren(); it.hasNext();) {
					XmlElement2 child = (XmlElement2) it.next();
					writeElement(child, false, depth + 2);
				}
				writeOpenTag(node, false, depth + 1);
			} else {
				if (!hasXmpMeta) {
					if (node.hasChildren()) {
						writeString(BaseException2.decode(""));
						writeNewline();
						for (Iterator it = node.getChildren(); it.hasNext();) {
							XmlElement2 child = (XmlElement2) it.next();
							writeElement(child, false, depth + 1);
						}
					} else {
						writeString(Region2.decode(""));
						writeNewline();
						closeTag = false;
					}
				} else {
					for (Iterator it = node.getChildren(); it.hasNext();) {
						XmlElement2 child = (XmlElement2) it.next();
						if (isSimpleElement(child)) {
							writeNewline();
							writeIndent(depth + 1);
							writeByte(' ');
							writeString(child.getName());
							writeString(BaseException2.decode(""));
							writeEscaped(child.getValue(), true);
							writeByte('\"');
						} else {
							throw new CodedException2(
									Region2.decode(""),
									202);
						}
					}
					writeString(Region2.decode(""));
					writeNewline();
					closeTag = false;
				}
			}
		}

		// Write the closing tag
		if (closeTag) {
			if (indentClose) {
				writeIndent(depth);
			}
			writeString(BaseException2.decode(""));
			writeString(tag);
			writeByte('>');
			writeNewline();
		}
	}

	/**
	 * Writes the quoted name of the root node.
	 *
	 * @throws IOException
	 *             unable to write the root name.
	 */
	private void writeRootName() throws IOException {
		writeByte('\"');
		String root = document.getRoot().getName();
		if (root != null) {
			writeEscaped(root, true);
		}
		writeByte('\"');
	}

	/**
	 * Write the namespace to the output.
	 *
	 * @param prefix
	 *            your namespace name.
	 * @param ns
	 *            absolute namespace.
	 * @param qualifierNames
	 *            set of prefixes already written.
	 * @param nodeDepth
	 *            is the indentation level.
	 * @throws IOException
	 *             unable to write the namespace.
	 */
	private void writeNamespaceDecl(String prefix, String ns,
			Set qualifierNames, int nodeDepth) throws IOException {
		if (ns == null) {
			NamespacedName p = new NamespacedName(prefix);
			if (!p.hasPrefix()) {
				return;
			}

			prefix = p.getPrefix();
			ns = DocumentIO.getFactory().getNamespace(
					prefix + Region2.decode(""));

			// Makes recursive call to write prefixed namespace:
			writeNamespaceDecl(prefix, ns, qualifierNames, nodeDepth);
		}

		if (!qualifierNames.contains(prefix)) {
			writeNewline();
			writeIndent(nodeDepth);
			writeString(BaseException2.decode(""));
			writeString(prefix);
			writeString(Region2.decode(""));
			writeString(ns);
			writeByte('\"');
			qualifierNames.add(prefix);
		}
	}

	/**
	 * Writes all root children in one element.
	 *
	 * @throws IOException
	 *             unable to write the document.
	 * @throws CodedException2
	 *             template has unsupported data structure.
	 */
	private void writeDocument() throws IOException, CodedException2 {
		writeIndent(2);
		writeString("");
		writeRootName();

		Set qualifierNames = new HashSet();
		qualifierNames.add(BaseException2.decode(""));
		qualifierNames.add(Region2.decode(""));

		for (Iterator it = document.getRoot()
				.getChildren(); it.hasNext();) {
			XmlElement2 child = (XmlElement2) it.next();
			collectNamespaces(child, qualifierNames, 4);
		}

		boolean simpleElements = true;
		for (Iterator it = document.getRoot()
				.getChildren(); it.hasNext();) {
			XmlElement2 child = (XmlElement2) it.next();
			simpleElements &= writeSimpleChildren(child, 3);
		}
		if (simpleElements) {
			writeString(BaseException2.decode(""));
			writeNewline();
			return;
		}

		writeByte('>');
		writeNewline();

		for (Iterator it = document.getRoot()
				.getChildren(); it.hasNext();) {
			XmlElement2 child = (XmlElement2) it.next();
			writeChildren(child, 3);
		}

		writeIndent(2);
		writeString("");
		writeNewline();
	}

	/**
	 * Writes a character repeatedly.
	 *
	 * @param count
	 *            is a repetition.
	 * @param ch
	 *            is the character.
	 * @throws IOException
	 *             invalid writing count.
	 */
	private void writeRepeated(int count, char ch) throws IOException {
		while (count > 0) {
			writer.write(ch);
			count--;
		}
	}

	/**
	 * Writes one root child in its own element.
	 *
	 * @param node
	 *            child of the root.
	 * @throws IOException
	 *             unable to write.
	 * @throws CodedException2
	 *             template has unsupported data structure.
	 */
	private void writeRootElement(XmlElement2 node) throws IOException,
			CodedException2 {
		writeIndent(2);
		writeString("");

		writeRootName();

		Set qualifierNames = new HashSet();
		qualifierNames.add(Region2.decode(""));
		qualifierNames.add(BaseException2.decode(""));

		collectNamespaces(node, qualifierNames, 4);
		writeByte('>');
		writeNewline();

		for (Iterator it = node.getChildren(); it.hasNext();) {
			XmlElement2 child = (XmlElement2) it.next();
			writeElement(child, false, 3);
		}

		writeIndent(2);
		writeString("");
		writeNewline();
	}

	/**
	 * Writes the header, body and footer.
	 *
	 * @return the trailer to write after the padding.
	 * @throws IOException
	 *             unable to write.
	 * @throws CodedException2
	 *             template has unsupported data structure.
	 */
	private String buildOutput() throws IOException, CodedException2 {
		if (!options.isOption16()) {
			writeIndent(0);
			writeString("");
			writeNewline();
		}
		writeIndent(0);
		writeString("");

		if (!options.isGroupEnabled()) {
			writeString(DocumentIO.getEngine().getLabel());
		}

		writeString(Region2.decode(""));
		writeNewline();

		writeIndent(1);
		writeString(
				"");
		writeNewline();

		if (options.isOption64()) {
			writeDocument();
		} else {
			writeBody();
		}

		writeIndent(1);
		writeString("");
		writeNewline();
		writeIndent(0);
		writeString("");
		writeNewline();

		// Compute the trailer
		String tail = new String();

		if (!options.isOption16()) {
			int p = options.getIndent();
			while (p > 0) {
				tail += options.getIndentString();
				p--;
			}

			tail += "";

			tail += options.isOption32() ? 'r' : 'w';

			tail += "";
		}

		return tail;
	}

	/**
	 * Checks whether a node can be written as an attribute.
	 *
	 * @param node
	 *            is checked.
	 * @return true if the simple element
	 */
	private boolean isSimpleElement(XmlElement2 node) {
		return !node.hasAttributes()
				&& !node.getOptions().isBasic()
				&& !node.getOptions().isExecutable()
				&& !"".equals(node.getName());
	}

	/**
	 * Writes the opening or closing container tag of a node.
	 *
	 * @param node
	 *            contains data.
	 * @param isNamespace
	 *            true for the opening tag.
	 * @param depth
	 *            sets tabs.
	 * @throws IOException
	 *             unable to write open tag.
	 */
	private void writeOpenTag(XmlElement2 node, boolean isNamespace,
			int depth) throws IOException {
		if (!isNamespace && !node.hasChildren()) {
			return;
		}

		writeIndent(depth);
		writeString(isNamespace ? BaseException2.decode("") : Region2.decode(""));
		if (node.getOptions().isArchive()) {
			writeString(BaseException2.decode(""));
		} else if (node.getOptions().isLocked2()) {
			writeString(Region2.decode(""));
		} else {
			writeString(BaseException2.decode(""));
		}
		if (isNamespace && !node.hasChildren()) {
			writeString(Region2.decode(""));
		} else {
			writeString("");
		}
		writeNewline();
	}

	/**
	 * Writes the content of a container node.
	 *
	 * @param node
	 *            contains data.
	 * @param depth
	 *            sets tabs.
	 * @throws IOException
	 *             unable to write.
	 * @throws CodedException2
	 *             unable to write.
	 */
	private void writeElementContent(XmlElement2 node, int depth)
			throws IOException, CodedException2 {
		writeByte('>');
		writeNewline();
		writeOpenTag(node, true, depth + 1);
		if (node.getOptions().isSystem()) {
			XmpNodeOps.ensureDefaultFirst(node);
		}
		writeChildren(node, depth + 2);
		writeOpenTag(node, false, depth + 1);
	}

	/**
	 * Writes the value of a leaf node.
	 *
	 * @param node
	 *            contains name and data of tag.
	 * @return the closing tag flag and the indent flag as Boolean objects.
	 * @throws IOException
	 *             unable to write.
	 */
	private Object[] writeTagAndGetFlags(XmlElement2 node) throws IOException {
		Boolean closeTag = Boolean.TRUE;
		Boolean indentClose = Boolean.TRUE;

		if (node.getOptions().isBasic()) {
			writeString(BaseException2.decode(""));
			writeEscaped(node.getValue(), true);
			writeString(Region2.decode(""));
			writeNewline();
			closeTag = Boolean.FALSE;
		} else if ((node.getValue() == null)
				|| (node.getValue().length() == 0)) {
			writeString(BaseException2.decode(""));
			writeNewline();
			closeTag = Boolean.FALSE;
		} else {
			writeByte('>');
			writeEscaped(node.getValue(), false);
			// The closing tag follows the value on the same line
			indentClose = Boolean.FALSE;
		}

		Object[] objArray = new Object[2];
		objArray[0] = closeTag;
		objArray[1] = indentClose;
		return objArray;
	}

	/**
	 * Inserts your line separator.
	 *
	 * @throws IOException
	 *             begins a new line.
	 */
	private void writeNewline() throws IOException {
		writer.write(options.getNewline());
	}

	/**
	 * Writes the document to a stream.
	 *
	 * @param template
	 *            the document to write.
	 * @param writeStream
	 *            the target stream.
	 * @param header
	 *            output options.
	 * @throws CodedException2
	 *             unable to write template.
	 */
	public void write(Options2 template, OutputStream writeStream,
			FormatOptions header) throws CodedException2 {
		try {
			countingStream = new CountingOutputStream(writeStream);
			writer = new OutputStreamWriter(countingStream, header.modeName());
			document = (DataDocument) template;
			options = header;
			lineLimit = header.getWidth();
			writer = new OutputStreamWriter(countingStream, header.modeName());

			checkOptions();

			String tail = buildOutput();

			writer.flush();
			writePadding(tail.length());
			writeString(tail);
			writer.flush();
			countingStream.close();
		} catch (IOException exception) {
			throw new CodedException2(Region2.decode(""),
					0);
		}
	}

	/**
	 * Writes indent string.
	 *
	 * @param indentCount
	 *            levels added to the base indent.
	 * @throws IOException
	 *             unable to indent string.
	 */
	private void writeIndent(int indentCount) throws IOException {
		indentCount += options.getIndent();
		while (indentCount > 0) {
			writer.write(options.getIndentString());
			indentCount--;
		}
	}

	/**
	 * Writes an escaped value.
	 *
	 * @param string
	 *            the value.
	 * @param isAttribute
	 *            if the value is an attribute then true.
	 * @throws IOException
	 *             unable to write.
	 */
	private void writeEscaped(String string, boolean isAttribute)
			throws IOException {
		writeString(MarkupUtil.escapeXml(string, isAttribute, true));
	}

	/**
	 * Writes the children of a node that are not simple.
	 *
	 * @param parentNode
	 *            the parent node.
	 * @param i
	 *            is the indentation level.
	 * @throws IOException
	 *             unable to write element.
	 * @throws CodedException2
	 *             unable to write element.
	 */
	private void writeChildren(XmlElement2 parentNode, int i)
			throws IOException, CodedException2 {
		for (Iterator it = parentNode.getChildren(); it.hasNext();) {
			XmlElement2 currentNode = (XmlElement2) it.next();
			if (!isSimpleElement(currentNode)) {
				boolean closeElement = true;
				boolean enableIndent = true;
				String elementName = currentNode.getName();
				if ("".equals(elementName)) {
					elementName = BaseException2.decode("");
				}

				writeIndent(i);

				writeByte('<');
				writeString(elementName);

				boolean isResourceValid = false;
				boolean isQualifierName = false;
				for (Iterator iterator = currentNode
						.getAttributes(); iterator.hasNext();) {
					XmlElement2 currentChild = (XmlElement2) iterator.next();
					if (reservedNames.contains(currentChild.getName())) {
						isQualifierName = Region2.decode("")
								.equals(currentChild.getName());
						writeByte(' ');
						writeString(currentChild.getName());
						writeString(BaseException2.decode(""));
						writeEscaped(currentChild.getValue(), true);
						writeByte('\"');
					} else {
						isResourceValid = true;
					}
				}

				if (isResourceValid) {
					writeNestedElement(i, currentNode);
				} else {
					if (currentNode.getOptions().isExecutable()) {
						if (currentNode.getOptions().isReadOnly()) {
							writeElementContent(currentNode, i);
						} else {
							closeElement = writeMixedContent(currentNode, i,
									isQualifierName);
						}
					} else {
						Object[] array = writeTagAndGetFlags(currentNode);
						closeElement = ((Boolean) array[0]).booleanValue();
						enableIndent = ((Boolean) array[1]).booleanValue();
					}
				}

				if (closeElement) {
					if (enableIndent) {
						writeIndent(i);
					}
					writeString(Region2.decode(""));
					writeString(elementName);
					writeByte('>');
					writeNewline();
				}
			}
		}
	}

	/**
	 * Writes a node together with its attributes as nested elements.
	 *
	 * @param i
	 *            is the indentation level.
	 * @param node
	 *            the node.
	 * @throws IOException
	 *             unable to write.
	 * @throws CodedException2
	 *             unable to write.
	 */
	private void writeNestedElement(int i, XmlElement2 node)
			throws IOException, CodedException2 {
		writeString(BaseException2.decode(""));
		writeNewline();
		writeElement(node, true, i + 1);
		for (Iterator iterator = node.getAttributes(); iterator.hasNext();) {
			XmlElement2 child = (XmlElement2) iterator.next();
			writeElement(child, false, i + 1);
		}
	}

	/**
	 * Writes each root child in its own element.
	 *
	 * @throws IOException
	 *             unable to write.
	 * @throws CodedException2
	 *             unable to write root.
	 */
	private void writeBody() throws IOException, CodedException2 {
		if (document.getRoot().getChildCount() > 0) {
			Iterator it = document.getRoot().getChildren();
			while (it.hasNext()) {
				XmlElement2 child = (XmlElement2) it.next();
				writeRootElement(child);
			}
		} else {
			writeIndent(2);
			writeString("");
			writeRootName();
			writeString(Region2.decode(""));
			writeNewline();
		}
	}

	/**
	 * Writes the namespace declarations used in a subtree.
	 *
	 * @param parentNode
	 *            the subtree root.
	 * @param qualifierNames
	 *            set of prefixes already written.
	 * @param nodeDepth
	 *            represents depth.
	 * @throws IOException
	 *             unable to write.
	 */
	private void collectNamespaces(XmlElement2 parentNode,
			Set qualifierNames, int nodeDepth) throws IOException {
		if (parentNode.getOptions().isCompressed()) {
			// Drop the last character of the value
			String ns = parentNode.getValue().substring(0,
					parentNode.getValue().length() - 1);
			writeNamespaceDecl(ns, parentNode.getName(), qualifierNames,
					nodeDepth);
		} else if (parentNode.getOptions().isOwnerRead()) {
			for (Iterator iterator = parentNode.getChildren(); iterator
					.hasNext();) {
				XmlElement2 currentNode = (XmlElement2) iterator.next();
				writeNamespaceDecl(currentNode.getName(), null, qualifierNames,
						nodeDepth);
			}
		}

		for (Iterator it = parentNode.getChildren(); it.hasNext();) {
			XmlElement2 child = (XmlElement2) it.next();
			collectNamespaces(child, qualifierNames, nodeDepth);
		}

		for (Iterator it = parentNode.getAttributes(); it.hasNext();) {
			XmlElement2 child = (XmlElement2) it.next();
			writeNamespaceDecl(child.getName(), null, qualifierNames, nodeDepth);
			collectNamespaces(child, qualifierNames, nodeDepth);
		}
	}

	/**
	 * Validates the options and computes the padding length.
	 *
	 * @throws CodedException2
	 *             unexpected state of 'options'.
	 */
	public void checkOptions() throws CodedException2 {
		if (options.isModeTwo() | options.isModeThree()) {
			lineScale = 2;
		}

		if (options.isOption512()) {
			if (options.isOption16() | options.isOption256()) {
				throw new CodedException2(
						BaseException2.decode(""),
						103);
			}
			if ((options.getWidth() & (lineScale - 1)) != 0) {
				throw new CodedException2(Region2.decode(""),
						103);
			}
		} else {
			if (options.isOption32()) {
				if (options.isOption16() | options.isOption256()) {
					throw new CodedException2(
							BaseException2.decode(""),
							103);
				}
				lineLimit = 0;
			} else {
				if (options.isOption16()) {
					if (options.isOption256()) {
						throw new CodedException2(
								Region2.decode(""),
								103);
					}
					lineLimit = 0;
				} else {
					if (lineLimit == 0) {
						lineLimit = bufferSize * lineScale;
					}
					if (options.isOption256()
							&& !document.hasValueEquals("",
									BaseException2.decode(""))) {
						lineLimit += 10000 * lineScale;
					}
				}
			}
		}
	}

	private void writePadding(int p) throws CodedException2, IOException {
		if (options.isOption512()) {
			int cc = countingStream.getCount();
			cc += p * lineScale;
			if (cc > lineLimit) {
				throw new CodedException2(Region2.decode(""),
						107);
			}
			lineLimit -= cc;
		}
		lineLimit /= lineScale;
		int newLineLen = options.getNewline().length();
		if (lineLimit < newLineLen) {
			writeRepeated(lineLimit, ' ');
		} else {
			lineLimit -= newLineLen;
			int pLen = 100;
			while (lineLimit >= pLen + newLineLen) {
				writeRepeated(pLen, ' ');
				writeNewline();
				lineLimit -= pLen + newLineLen;
			}
			writeRepeated(lineLimit, ' ');
			writeNewline();
		}
	}

	/**
	 * Writes a single character.
	 *
	 * @param c
	 *            the character.
	 * @throws IOException
	 *             unable to write.
	 */
	private void writeByte(int c) throws IOException {
		writer.write(c);

	}

	/**
	 * Writes the content of a node that has both simple and other children.
	 *
	 * @param node
	 *            the node.
	 * @param i
	 *            is the indentation level.
	 * @param flag
	 *            whether the node had the special reserved attribute.
	 * @return true if the closing tag still has to be written
	 * @throws CodedException2
	 *             mixed content not allowed.
	 * @throws IOException
	 *             unable to output property.
	 */
	private boolean writeMixedContent(XmlElement2 node, int i, boolean flag)
			throws CodedException2, IOException {
		boolean nonQualifiedFlag = false;
		boolean isResourceInvalid = false;
		boolean closeElement = true;
		for (Iterator iterator = node.getChildren(); iterator.hasNext();) {
			XmlElement2 currentNode = (XmlElement2) iterator.next();
			if (isSimpleElement(currentNode)) {
				nonQualifiedFlag = true;
			} else {
				isResourceInvalid = true;
			}
			if (nonQualifiedFlag && isResourceInvalid) {
				break;
			}
		}
		if (flag && isResourceInvalid) {
			throw new CodedException2(BaseException2.decode(""),
					202);
		}
		if (node.hasChildren()) {
			if (isResourceInvalid) {
				if (nonQualifiedFlag) {
					writeByte('>');
					writeNewline();
					writeIndent(i + 1);

					writeString("");

					writeSimpleChildren(node, i + 2);
					writeString("");
					writeNewline();
					writeChildren(node, i + 1);
					writeIndent(i + 1);
					writeString("");
					writeNewline();
				} else {
					writeString(Region2.decode(""));
					writeNewline();
					writeChildren(node, i + 1);
				}
			} else {
				writeSimpleChildren(node, i + 1);
				writeString(BaseException2.decode(""));
				writeNewline();
				closeElement = false;
			}
		} else {
			writeString(Region2.decode(""));
			writeNewline();
			closeElement = false;
		}
		return closeElement;
	}

	/**
	 * Writes a string.
	 *
	 * @param str
	 *            is character sequence.
	 * @throws IOException
	 *             unable to write.
	 */
	private void writeString(String str) throws IOException {
		writer.write(str);
	}
}
