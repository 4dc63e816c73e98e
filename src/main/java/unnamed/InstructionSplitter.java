/*
 * Inserts an Encodable into a node list at a position chosen by the node's exact class.
 * insertBefore asks indexForType, which sends each of six supported classes to its own finder. The
 * finders scan the list backward, from near its end or from the first AnchorNode, and return the
 * index just after a node whose class or type code marks a boundary. A finder that finds no such
 * node throws, as does an unsupported class, and the list is then left unchanged.
 */
package unnamed;

import java.util.List;

public final class InstructionSplitter {
    /**
     * Same code set as isCodeGroup except that 0x0081 and 0x0225 are absent. Nodes that are not
     * ByteSerializable never match.
     */
    private static boolean isMarkerA(Encodable node) {
        if (node instanceof ByteSerializable) {
            ByteSerializable instr = (ByteSerializable) node;
            switch (instr.getTypeCode()) {
                case 0x000C:
                case 0x000D:
                case 0x000E:
                case 0x000F:
                case 0x0010:
                case 0x0011:
                case 0x0022:
                case 0x002A:
                case 0x002B:
                case 0x005E:
                case 0x005F:
                case 0x0082:
                case 0x020B:
                case 0x0809:
                    return true;
            }
        }
        return false;
    }

    /**
     * Every anchor-relative finder starts from this index, so a list with no AnchorNode makes them
     * throw RuntimeException.
     */
    private static int indexOfFirstAnchor(List<Encodable> list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i) instanceof AnchorNode) {
                return i;
            }
        }
        throw new RuntimeException(ImageInfoPrinter.unscrambleString(""));
    }

    /**
     * The last element must be an EmptyValue. Walking back from the element before it, every node
     * up to a boundary must carry a special code. The result is the index after the boundary, once
     * the node following the boundary is also confirmed special; with no boundary it returns 0.
     * Example: [boundary 0x001D, node 0x000A, EmptyValue] checks index 1, finds the boundary at 0
     * and returns 1.
     */
    private static int findLastBoundary(List<Encodable> list) {
        int index = list.size() - 1;
        if (!(list.get(index) instanceof EmptyValue)) throw new IllegalStateException(jj2000.j2k.nUl.I(""));
        while (index > 0) {
            index--;
            Encodable node = list.get(index);
            if (isBoundaryNode(node)) {
                ByteSerializable next = (ByteSerializable) list.get(index + 1);
                if (!isSpecialCode(next.getTypeCode())) {
                    throw new IllegalStateException(ImageInfoPrinter.unscrambleString("") + next.getClass().getName() + jj2000.j2k.nUl.I("") + node.getClass().getName() + ImageInfoPrinter.unscrambleString(""));
                }
                return index + 1;
            }
            // Non-boundary nodes are cast here, so a node that is not ByteSerializable throws
            // ClassCastException.
            ByteSerializable current = (ByteSerializable) node;
            if (!isSpecialCode(current.getTypeCode())) {
                throw new IllegalStateException(jj2000.j2k.nUl.I("") + current.getClass().getName() + ImageInfoPrinter.unscrambleString(""));
            }
        }
        return 0;
    }

    /**
     * Scans from two before the first anchor down to index 0, so the node directly before the
     * anchor is never tested. With the anchor at 0 or 1 nothing is scanned, and the method throws.
     */
    private static int findPreviousBoundary(List<Encodable> list) {
        int start = indexOfFirstAnchor(list);
        int index = start - 1;
        while (index > 0) {
            index--;
            Object node = list.get(index);
            if (isCodeGroup(node)) return index + 1;
        }
        throw new RuntimeException(jj2000.j2k.nUl.I(""));
    }

    /**
     * Finder exceptions are thrown before add, so a failed lookup leaves the list unmodified.
     */
    public static void insertBefore(List<Encodable> list, Encodable node) {
        final int index = indexForType(list, node.getClass());
        list.add(index, node);
    }

    /**
     * No instances are created; all members are static.
     */
    private InstructionSplitter() {
    }

    private static boolean isSpecialCode(short code) {
        switch (code) {
            case 0x000A:
            case 0x0862:
            case 0x0867:
            case 0x0868:
                return true;
            default:
                return false;
        }
    }

    /**
     * Classes are compared with ==, so subclasses of the listed types fall through to the
     * exception branch.
     */
    private static int indexForType(List<Encodable> list, Class<? extends Encodable> type) {
        if (type == ItemList.class) {
            return findLastBoundary(list);
        } else if (type == BlockList.class) {
            return findBoundaryIndex(list);
        } else if (type == GroupNode.class) {
            return findPrevEnd(list);
        } else if (type == FourShortHeader.class) {
            return findFourShortHeaderIndex(list);
        } else if (type == GroupedNode.class) {
            return findPreviousBoundary(list);
        } else if (type == TaggedRecord.class) {
            return findTaggedRecordIndex(list);
        } else {
            throw new RuntimeException(ImageInfoPrinter.unscrambleString("") + type.getName() + jj2000.j2k.nUl.I(""));
        }
    }

    /**
     * Same scan as findPreviousBoundary but using isMarkerA, so codes 0x0081 and 0x0225 do not
     * stop it.
     */
    private static int findFourShortHeaderIndex(List<Encodable> list) {
        int start = indexOfFirstAnchor(list);
        int index = start - 1;
        while (index > 0) {
            index--;
            Encodable node = list.get(index);
            if (isMarkerA(node)) {
                return index + 1;
            }
        }
        throw new RuntimeException(ImageInfoPrinter.unscrambleString(""));
    }

    /**
     * Starts one before the last element. A BlockList or one of the listed codes ends the scan and
     * returns the index after it. ItemList nodes are passed over, and any other node must be
     * ByteSerializable.
     */
    private static int findPrevEnd(List<Encodable> list) {
        for (int index = list.size() - 2; index >= 0; index--) {
            Object node = list.get(index);
            if (node instanceof BlockList) {
                return index + 1;
            }
            if (node instanceof ItemList) {
                continue;
            }
            ByteSerializable instr = (ByteSerializable) node;
            switch (instr.getTypeCode()) {
                case 0x001D:
                case 0x0041:
                case 0x0099:
                case 0x00A0:
                case 0x00EF:
                case 0x015F:
                case 0x023E:
                    return index + 1;
            }
        }
        throw new RuntimeException(jj2000.j2k.nUl.I(""));
    }

    public static boolean isSpecialInt(int code) {
        switch (code) {
            case 0x0006:
            case 0x00FD:
            case 0x0201:
            case 0x0203:
            case 0x0204:
            case 0x0205:
            case 0x0208:
            case 0x0221:
            case 0x0236:
            case 0x027E:
            case 0x04BC:
                return true;
            default:
                return false;
        }
    }

    /**
     * Checks from the node just before the first anchor. A run of SkipNodes and 0x0055 or 0x0090
     * nodes directly before the anchor is stepped over, and the new node goes after the nearest
     * non-skippable node. If every node is skippable, it throws.
     */
    private static int findTaggedRecordIndex(List<Encodable> list) {
        int index = indexOfFirstAnchor(list);
        while (index > 0) {
            index--;
            Object node = list.get(index);
            if (!isSkippable(node)) return index + 1;
        }
        throw new IllegalStateException(ImageInfoPrinter.unscrambleString(""));
    }

    /**
     * 0x000A throws RuntimeException instead of returning. Codes not listed here are decided by
     * GroupedNode.isGroupedCode.
     */
    public static boolean isBoundaryCode(int code) {
        switch (code) {
            case 0x000A:
                throw new RuntimeException(jj2000.j2k.nUl.I(""));
            case 0x003D:
            case 0x005D:
            case 0x00B0:
            case 0x00EC:
            case 0x00ED:
            case 0x01B6:
            case 0x023E:
                return true;
            case 0x01B2:
                return true;
            default:
                return GroupedNode.isGroupedCode(code);
        }
    }

    /**
     * BlockList and GroupNode count as boundaries whatever their type code. Any other node is cast
     * to ByteSerializable.
     */
    private static boolean isBoundaryNode(Encodable node) {
        if (node instanceof BlockList || node instanceof GroupNode) {
            return true;
        }
        short typeCode = ((ByteSerializable) node).getTypeCode();
        switch (typeCode) {
            case 0x001D:
            case 0x0041:
            case 0x0099:
            case 0x00A0:
            case 0x00EF:
            case 0x015F:
            case 0x01B8:
            case 0x01BA:
            case 0x023E:
            case 0x0800:
                return true;
            default:
                return false;
        }
    }

    /**
     * Unlike findPrevEnd, this skips nodes that are not ByteSerializable rather than casting them,
     * and only five codes count.
     */
    private static int findBoundaryIndex(List<Encodable> list) {
        for (int index = list.size() - 2; index >= 0; index--) {
            Object node = list.get(index);
            if (node instanceof ByteSerializable) {
                ByteSerializable instr = (ByteSerializable) node;
                switch (instr.getTypeCode()) {
                    case 0x001D:
                    case 0x0041:
                    case 0x0099:
                    case 0x00A0:
                    case 0x023E:
                        return index + 1;
                }
            }
        }
        throw new RuntimeException(ImageInfoPrinter.unscrambleString(""));
    }

    /**
     * These are the nodes findTaggedRecordIndex steps over when placing a TaggedRecord.
     */
    private static boolean isSkippable(Object node) {
        if (node instanceof SkipNode) return true;
        if (node instanceof ByteSerializable) {
            ByteSerializable instr = (ByteSerializable) node;
            switch (instr.getTypeCode()) {
                case 0x0055:
                case 0x0090:
                    return true;
            }
        }
        return false;
    }

    /**
     * findPreviousBoundary uses this set to place GroupedNode insertions.
     */
    private static boolean isCodeGroup(Object node) {
        if (node instanceof ByteSerializable) {
            ByteSerializable instr = (ByteSerializable) node;
            switch (instr.getTypeCode()) {
                case 0x000C:
                case 0x000D:
                case 0x000E:
                case 0x000F:
                case 0x0010:
                case 0x0011:
                case 0x0022:
                case 0x002A:
                case 0x002B:
                case 0x005E:
                case 0x005F:
                case 0x0081:
                case 0x0082:
                case 0x020B:
                case 0x0225:
                case 0x0809:
                    return true;
            }
        }
        return false;
    }
}
