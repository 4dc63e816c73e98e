package unnamed;

import java.util.GregorianCalendar;
import java.util.Iterator;

public class XmpNodeOps implements Escapable
{
    /** Match codes returned as the first element by {@link #chooseLangAlternative}. */
    public static final int MATCH_FIRST_ITEM = 5;
    public static final int MATCH_MULTIPLE_PARTIAL = 3;
    public static final int MATCH_EXACT = 1;
    public static final int MATCH_NONE = 0;
    public static final int MATCH_DEFAULT = 4;
    public static final int MATCH_SINGLE_PARTIAL = 2;

    /**
     * Searches for the item with specified language and returns its offset inside
     * of the parent (alternate container). Language is the value of the qualifier
     * "xml:lang" of the item.
     *
     * @param container
     *            alternate container
     * @param lang
     *            language being sought
     * @return offset of the value. -1 if it's not found.
     * @throws CodedException2
     *             if the container is not flagged read-only
     */
    public static int findLangIndex(XmlElement2 container, String lang) throws CodedException2
    {
        if (!container.getOptions().isReadOnly())
            throw new CodedException2(DoubleTriple.decodeString(""), 102);
        for (int i = 1; i <= container.getChildCount(); i++)
        {
            XmlElement2 child = container.getChild(i);
            if (child.hasAttributes() && "xml:lang".equals(child.getQualifier(1).getName())
                    && lang.equals(child.getQualifier(1).getValue()))
                return i;
        }
        return -1;
    }

    /**
     * Searches current node for the specified child by name. If it is not found
     * then if createNodes is true new node will be created.
     *
     * @param parent
     *            parent node
     * @param name
     *            name of the child being sought
     * @param createNodes
     *            if true missing child will be created
     * @return Found or created node.
     * @throws CodedException2
     *             Forwards the exceptions.
     */
    public static XmlElement2 findOrCreateChild(XmlElement2 parent, String name, boolean createNodes) throws CodedException2
    {
        if (!parent.getOptions().isCompressed() && !parent.getOptions().isOwnerRead())
        {
            if (!parent.isStructure())
                throw new CodedException2(MessageText.reverseXorChars(""), 102);

            if (parent.getOptions().isReadOnly())
                throw new CodedException2(DoubleTriple.decodeString(""), 102);

            if (createNodes)
                parent.getOptions().setExecutable(true);
        }

        XmlElement2 child = parent.findChild(name);
        if (child == null && createNodes)
        {// ! Not found.
            AccessFlags childOptions = new AccessFlags();

            child = new XmlElement2(name, childOptions);
            child.setImplicit(true);
            parent.addChild(child);
        }
        assert (child != null || !createNodes);
        return child;
    }

    /**
     * Helper function - strips brackets from the index segment of the node
     * and parses it.
     *
     * @param parent
     *            parent node
     * @param childName
     *            string representation if the segment
     * @param createNodes
     *            if true in addition to the normal return value if there's no
     *            Index+1 item it will be created.
     * @return the parsed index.
     * @throws CodedException2
     *             if the segment is not a positive number
     */
    private static int parseIndex(XmlElement2 parent, String childName, boolean createNodes) throws CodedException2
    {
        int arrayIndex = 0;
        try
        {
            childName = childName.substring(1, childName.length() - 1);
            arrayIndex = Integer.parseInt(childName);
            if (arrayIndex < 1)
                throw new CodedException2(MessageText.reverseXorChars(""), 102);
        }
        catch (NumberFormatException e)
        {
            throw new CodedException2(DoubleTriple.decodeString(""), 102);
        }

        if (createNodes && arrayIndex == parent.getChildCount() + 1)
        {

            XmlElement2 child = new XmlElement2("", null);
            child.setImplicit(true);
            parent.addChild(child);
        }

        return arrayIndex;
    }

    /**
     * Helper function - gets to the appropriate offset of the qualifier.
     *
     * @param parent
     *            parent node
     * @param qualName
     *            name of the qualifier
     * @param qualValue
     *            value of the qualifier
     * @return offset of the array item. -1 if one is not found.
     * @throws CodedException2
     *             if an item is not flagged owner-read
     */
    private static int findQualifierIndex(XmlElement2 parent, String qualName, String qualValue) throws CodedException2
    {
        int foundIs = -1;
        for (int i = 1; i <= parent.getChildCount() && foundIs < 0; ++i)
        {
            XmlElement2 currChild = parent.getChild(i);
            if (!currChild.getOptions().isOwnerRead())
                throw new CodedException2(MessageText.reverseXorChars(""), 102);

            for (int j = 1; j <= currChild.getChildCount(); ++j)
            {
                XmlElement2 currQual = currChild.getChild(j);
                if (qualName.equals(currQual.getName()) && qualValue.equals(currQual.getValue()))
                {
                    foundIs = i;
                    break;
                }
            }

        }

        return foundIs;
    }

    /**
     * This function "normalizes" access flags.
     *
     * @param opt
     *            initial options. If <b>opt==null</b> default ones will be used.
     * @param itemValue
     *            value of the node. <b>NULL</b> means there's none.
     * @return the normalized options.
     */
    public static AccessFlags normalizeOptions(AccessFlags opt, Object itemValue) throws CodedException2
    {
        if (opt == null)
            opt = new AccessFlags();

        if (opt.isSystem())
            opt.setCompressed(true);

        if (opt.isArchive())
            opt.setOwnerRead(true);

        if (opt.isLocked2())
            opt.setReadOnly(true);

        // An executable node must not carry a value.
        if (opt.isExecutable() && itemValue != null && itemValue.toString().length() > 0)
            throw new CodedException2(DoubleTriple.decodeString(""), 103);

        opt.onValidated(opt.getFlags());

        return opt;
    }

    /**
     * Converts a value into its string form.
     *
     * @param obj
     *            value of the node
     * @return XMP string representation of the node's value.
     */
    public static String serializeValue(Object obj)
    {
        String itemValue = null;
        if (obj == null)
            return null;

        else if (obj instanceof Boolean)
            itemValue = XmpValueFormatter.booleanToString(((Boolean) obj).booleanValue());

        else if (obj instanceof Integer)
            itemValue = XmpValueFormatter.intToString(((Integer) obj).intValue());

        else if (obj instanceof Long)
            itemValue = XmpValueFormatter.longToString(((Long) obj).longValue());

        else if (obj instanceof Double)
        {
            itemValue = XmpValueFormatter.doubleToString(((Double) obj).doubleValue());
        }

        else if (obj instanceof CalendarFields)
        {
            itemValue = XmpValueFormatter.formatValue((CalendarFields) obj);
        }

        else if (obj instanceof GregorianCalendar)
        {
            CalendarFields temp = CalendarFactory.wrap((GregorianCalendar) obj);
            itemValue =  XmpValueFormatter.formatValue(temp);
        }

        else if (obj instanceof byte[])
            itemValue = XmpValueFormatter.decodeBytes((byte[]) obj);
        else
            itemValue = obj.toString();

        return itemValue != null ? MarkupUtil.stripControlChars(itemValue) : null;
    }

    /**
     * Unlinks the node from the tree.
     *
     * @param node
     *            the node being unlinked. <b>MUST NOT</b> be <b>NULL</b>.
     */
    public static void unlinkNode(XmlElement2 node)
    {
        // Remove the node from the tree.
        XmlElement2 parent = node.getParent();
        if (node.getOptions().isTemporary())
            parent.removeQualifier(node);
        else
            parent.removeChild(node);

        // Remove the parent if it is empty and flagged compressed.
        if (!parent.hasChildren() && parent.getOptions().isCompressed())
            parent.getParent().removeChild(parent);
    }

    /**
     * If the node is flagged archive and has a child flagged encrypted,
     * flags the node system and moves its <code>x-default</code> item first.
     *
     * @param arrayNode
     *            array node being checked. Must <b>NEVER</b>
     *            be <b>NULL</b>.
     */
    public static void updateArrayState(XmlElement2 arrayNode)
    {
        if (!arrayNode.getOptions().isArchive() || !arrayNode.hasChildren())
            return;
        boolean test = false;
        for (Iterator iter = arrayNode.getChildren(); iter.hasNext(); )
        {
            XmlElement2 currItem = (XmlElement2) iter.next();
            if (currItem.getOptions().isEncrypted())
            {
                test = true;
                break;
            }
        }

        if (test == true)
        {
            arrayNode.getOptions().setSystem(true);
            ensureDefaultFirst(arrayNode);
        }
    }

    /**
     * Finds the child with the given name, creating it if requested.
     *
     * @param arrayNode the node to search in; must not have a parent
     * @param selector name of the child
     * @param createNodes tells whether a missing child is created
     * @return the found or created child, or <code>null</code>
     * @throws CodedException2
     *             Forwards the exceptions.
     */
    public static XmlElement2 findOrCreateArrayItem(XmlElement2 arrayNode,
            String selector, boolean createNodes) throws CodedException2
    {
        return XmpNodeOps.findOrCreateLangEntry(arrayNode, selector, null, createNodes);
    }

    /**
     * This method moves the first <code>x-default</code> item after the first
     * offset to the first offset.
     *
     * @param arrayNode
     *            {@link XmlElement2} array node, <b>MUST NOT</b> be <b>NULL</b>.
     */
    public static void ensureDefaultFirst(XmlElement2 arrayNode)
    {
        if (!arrayNode.getOptions().isSystem())
            return;
        for (int i = 2; i <= arrayNode.getChildCount(); ++i)
        {
            XmlElement2 currItem = arrayNode.getChild(i);
            if (currItem.hasAttributes()
                    && "x-default".equals(currItem.getQualifier(1).getValue()))
            {
                try
                {
                    arrayNode.removeChildAt(i);
                    arrayNode.insertChild(1, currItem);
                }
                catch (CodedException2 e)
                {
                    assert false;
                }
                if (i == 2)
                    arrayNode.getChild(2).setValue(currItem.getValue());
                break;
            }
        }
    }

    /**
     * This method searches for named node according to the specified path.
     * This may trigger creation of the entire path if <code>createNodes</code> parameter
     * is set to <code>true</code>
     *
     * @param xmpParent
     *            root node on which the search starts
     * @param xpath
     *            {@link FilterChain} description of determining the end of the search.
     * @param createNodes
     *            if set to true requests creation of any of the missing path components.
     * @param leafOptions
     *            if leaf node is being created, its items will be set from these options.
     * @return actual {@link XmlElement2} identified by the {@link FilterChain}
     * @throws CodedException2
     *             forwards exceptions from findNodeBySegments
     */
    public static XmlElement2 findNodeByPath(XmlElement2 xmpParent, FilterChain xpath,
            boolean createNodes, AccessFlags leafOptions) throws CodedException2
    {
        if (xpath == null || xpath.size() == 0)
            throw new CodedException2(MessageText.reverseXorChars(""), 102);

        XmlElement2 currNode = null;
        XmlElement2 childNode = null;
        int compNum = 0;
        currNode = findOrCreateArrayItem(xmpParent, xpath.getSegment(compNum).getName(), createNodes);
        if (currNode == null)
            return null;

        if (currNode.isStructure())
        {
            currNode.setImplicit(false);
            childNode = currNode; // Appropriate leaf options set latter.
        }

        try
        {
            for (int i = 1; i < xpath.size(); i++)
            {
                currNode = XmpNodeOps.findNodeBySegments(currNode, xpath.getSegment(i), createNodes);
                if (currNode == null)
                {
                    if (createNodes && childNode != null)
                    {
                        XmpNodeOps.unlinkNode(childNode);
                    }
                    return null;
                }
                else if (currNode.isStructure())
                {
                    currNode.setImplicit(false);
                    if (i == 1 && xpath.getSegment(i).hasFlags() && xpath.getSegment(i).getFlags() != 0)
                        // apply the xpath options to the property that may be a possible qualifier
                        currNode.getOptions().setFlag(xpath.getSegment(i).getFlags(), true);
                    else if (i < xpath.size() - 1 && xpath.getSegment(i).getKind() == 1 && !currNode.getOptions().isExecutable())
                        currNode.getOptions().setExecutable(true);
                    if (childNode == null)
                        childNode = currNode; // ! Remember the first node touched
                }
            }

        }
        catch (CodedException2 e)
        {
            // Undo any effects of a partial expansion before re-throwing.
            if (childNode != null)
                XmpNodeOps.unlinkNode(childNode);
            throw e;
        }

        if (childNode != null)
        {
            currNode.getOptions().merge(leafOptions);
            currNode.setOptions(currNode.getOptions());
        }
        return currNode;
    }

    /**
     * Node value setter. Called to modify existing or store new values.
     * Creates and assigns a new String from the value.
     *
     * @param node
     *            node to be modified. Value would be stored here. Must <b>NEVER</b>
     *            be <b>NULL</b>.
     * @param nodeValue
     *            the object to be stored.
     * @see #serializeValue(Object)
     */
    public static void setNodeValue(XmlElement2 node, Object nodeValue)
    {
        String strValue = XmpNodeOps.serializeValue(nodeValue);
        if (node.getOptions().isTemporary() && "xml:lang".equals(node.getName()))
            node.setValue(MarkupUtil.toCamelCase(strValue));
        else
            node.setValue(strValue);
    }

    /**
     * This function appends language value to the language container the
     * <code>value</code> and takes care of the <code>x-default</code> and position.
     *
     * @param langAltContainer
     *            language container.
     * @param lang
     *            language of the item <b>MUST NOT</b> be <b>NULL</b>.
     * @param itemValue
     *            the value of the item being added.
     * @throws CodedException2
     *             Forwards the exceptions.
     */
    public static void appendLangAlt(XmlElement2 langAltContainer, String lang, String itemValue) throws CodedException2
    {

        XmlElement2 newItem = new XmlElement2(/* no name */"", itemValue, null);
        XmlElement2 langQual = new XmlElement2("xml:lang", lang, null);
        newItem.addQualifier(langQual);
        if (!"x-default".equals(langQual.getValue()))
            langAltContainer.addChild(newItem);
        else
            // "x-default" goes first
            langAltContainer.insertChild(1, newItem);
    }

    /**
     * Finds a child by name. If it is missing and <code>createNode</code> is set, creates it,
     * flags it archive and sets its value to the prefix known for the name, registering one
     * with <code>langName</code> when none is known.
     *
     * @param arrayNode
     *            The node container; must not have a parent.
     * @param nodeName
     *            name of the child
     * @param langName
     *            used to register a missing prefix. May be NULL if one is already known.
     * @param createNode
     *            If <b>true</b> creates the missing node.
     * @return the existing or created node, or <b>NULL</b>.
     * @throws CodedException2
     *             if no prefix is known and <code>langName</code> is empty
     */
    public static XmlElement2 findOrCreateLangEntry(XmlElement2 arrayNode,
            String nodeName, String langName, boolean createNode)
            throws CodedException2
    {
        assert arrayNode.getParent() == null; // ! The node must not have a parent.

        XmlElement2 nameQual = arrayNode.findChild(nodeName);
        if (nameQual == null && createNode)
        {
            nameQual = new XmlElement2(nodeName, new AccessFlags().setArchive(true));
            nameQual.setImplicit(true);
            String pfx = DocumentIO.getFactory().getPrefix(nodeName);
            if (pfx == null)
            {
                if (langName == null || langName.length() == 0)
                    throw new CodedException2(DoubleTriple.decodeString(""), 101);
                pfx = DocumentIO.getFactory().registerNamespace(nodeName, langName);
            }
            nameQual.setValue(pfx);
            arrayNode.addChild(nameQual);
        }
        return nameQual;
    }

    /**
     * This function retrieves a child node according to the kind of
     * <code>xpathSegment</code>.
     *
     * @param xmpParent
     *            the node whose child will be retrieved.<b>MUST NOT</b> be <b>NULL</b>.
     * @param xpathSegment
     *            specifies a child of the <code>parent</code>
     * @param createNodes
     *            if true then the lookup specified by <code>xpathSegment</code> will
     *            force creation of a node in case it does not already exist.
     * @return the found node or newly created one. If a node was not found and was not
     * created then <code>null</code> is returned.
     * @exception CodedException2
     *                Forwards any exception to the top level.
     */
    private static XmlElement2 findNodeBySegments(XmlElement2 xmpParent, FilterToken xpathSegment,
            boolean createNodes) throws CodedException2
    {
        XmlElement2 nextNode = null;
        int segmentKind = xpathSegment.getKind();
        int index = 0;
        if (segmentKind == 1)
        {// ! Find the named child.
            nextNode = findOrCreateChild(xmpParent, xpathSegment.getName(), createNodes);
        }
        else if (segmentKind == 2)
        {// ! Find the qualifier, skipping the first character of the segment.
            nextNode = findOrCreateField(xmpParent, xpathSegment.getName().substring(1), createNodes);
        }
        else if (!xmpParent.getOptions().isReadOnly())
        {
            throw new CodedException2(MessageText.reverseXorChars(""), 102);
        }
        else if (segmentKind == 3)
        {// ! Numeric index.
            index = parseIndex(xmpParent, xpathSegment.getName(), createNodes);
        }
        else if (segmentKind == 4)
        {// ! Last item.
            index = xmpParent.getChildCount();
        }
        else if (segmentKind == 6)
        {// ! Qualifier selector.
            String[] abc = MarkupUtil.parseAttribute(xpathSegment.getName());
            String selName = abc[0];
            String selValue = abc[1];
            index = findQualifierIndex(xmpParent, selName, selValue);
        }
        else if (segmentKind == 5)
        {// ! Language or qualifier selector.
            String[] abc = MarkupUtil.parseAttribute(xpathSegment.getName());
            String selName = abc[0];
            String selValue = abc[1];
            index = findLangOrQualifier(xmpParent, selName, selValue, xpathSegment.getFlags());
        }
        else
        { /* should never enter here */
            throw new CodedException2(DoubleTriple.decodeString(""), 9);
        }
        if (1 <= index && index <= xmpParent.getChildCount())
            nextNode = xmpParent.getChild(index);
        return nextNode;
    }

    /**
     * Finds the item carrying the given qualifier. For "xml:lang" the value is
     * normalized first and a missing entry is created as <code>x-default</code>
     * when flag 0x1000 is set.
     *
     * @param xmpParent the node being looked in.
     * @param selName of type {@link String}
     * @param selValue of type {@link String}
     * @param selectFlags flags of the segment
     * @return offset of the matched node. <b>-1</b>, if there is no match.
     * @throws CodedException2
     *             forwards the exceptions
     */
    private static int findLangOrQualifier(XmlElement2 xmpParent, String selName,
            String selValue, int selectFlags) throws CodedException2
    {
        if ("xml:lang".equals(selName))
        {
            selValue = MarkupUtil.toCamelCase(selValue);
            int resultIs = XmpNodeOps.findLangIndex(xmpParent, selValue);
            // Create an "x-default" entry when requested by the flags.
            if (resultIs < 0 && (selectFlags & 0x1000) > 0)
            {
                XmlElement2 newItem = new XmlElement2("", null);
                XmlElement2 langQual = new XmlElement2("xml:lang", "x-default", null);
                newItem.addQualifier(langQual);
                xmpParent.insertChild(1, newItem);
                resultIs = 1;
            }
            return resultIs;
        }
        // Search for the right child.
        for (int i = 1; i <= xmpParent.getChildCount(); i++)
        {
            XmlElement2 currItem = xmpParent.getChild(i);
            for (Iterator iter = currItem.getAttributes(); iter.hasNext(); )
            {
                XmlElement2 qualifier = (XmlElement2) iter.next();
                if (selName.equals(qualifier.getName()) && selValue.equals(qualifier.getValue()))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Helper function - looks for qualifier in parent node. In case it is not found, qualifier
     * is created if createNodes is true.
     *
     * @param xmpParent
     *            parent node
     * @param qualName
     *            qualifier name
     * @param createNodes
     *            informs the function if it should create a missing qualifier.
     * @return Qualifier node that has been found or newly created.
     * @throws CodedException2
     *             forwards the exceptions
     */
    private static XmlElement2 findOrCreateField(XmlElement2 xmpParent, String qualName,
            boolean createNodes) throws CodedException2
    {
        assert !qualName.startsWith(MessageText.reverseXorChars(""));

        XmlElement2 currNode = xmpParent.findQualifier(qualName);
        if (currNode == null && createNodes)
        {
            currNode = new XmlElement2(qualName, null);
            currNode.setImplicit(true);
            xmpParent.addQualifier(currNode);
        }
        return currNode;
    }

    /**
     * Prevent instantiation.
     */
    private XmpNodeOps()
    {
    }

    /**
     * Chooses an item of a language alternative.
     *
     * @param node of type {@link XmlElement2}
     * @param specificLang prefix for partial matches. May be null.
     * @param genericLang language that is matched exactly
     * @return a pair of a match code (see the MATCH_ constants) and the chosen node
     * @throws CodedException2
     *             if the node or one of its items is malformed
     */
    public static Object[] chooseLangAlternative(XmlElement2 node, String specificLang, String genericLang)
            throws CodedException2
    {
        if (!node.getOptions().isSystem())
            throw new CodedException2(DoubleTriple.decodeString(""), 102);

        if (!node.hasChildren())
        {
            return new Object[]{new Integer(0), null/* no item */};
        }
        XmlElement2 specificItem = null; // ! Remember the first partial match.
        XmlElement2 defaultItem = null;
        int k = 0;
        for (Iterator iter = node.getChildren(); iter.hasNext(); )
        {
            XmlElement2 currItem = (XmlElement2) iter.next();
            if (currItem.getOptions().isExecutable())
                throw new CodedException2(MessageText.reverseXorChars(""), 102);

            if (!currItem.hasAttributes() || !"xml:lang".equals(currItem.getQualifier(1).getName()))
                throw new CodedException2(DoubleTriple.decodeString(""), 102);

            String currLang = currItem.getQualifier(1).getValue();
            // ! Look for an exact match:
            if (genericLang.equals(currLang))
            {
                return new Object[]{new Integer(1), currItem};
            }

            // Look for partial match with the specific language:
            if (specificLang != null && currLang.startsWith(specificLang))
            {
                // Partial match, remember the first one.
                if (specificItem == null)
                    specificItem = currItem;
                ++k;
            }

            // take this chance to check out if proposed x-default lang was found
            else if ("x-default".equals(currLang))
            {
                defaultItem = currItem;
            }
        }

        if (k == 1)
        {
            return new Object[]{new Integer(2), specificItem};
        }
        else if (k > 1)
        {
            return new Object[]{new Integer(3), specificItem};
        }

        if (defaultItem != null)
        {
            return new Object[]{new Integer(4), defaultItem};
        }

        else
        {
            return new Object[]{new Integer(5), node.getChild(1)};
        }
    }
}
