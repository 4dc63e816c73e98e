/*
 * Builds javax.imageio metadata trees of IIOMetadataNode elements from a hierarchy of ExifIfd
 * directories. The constructor records the primary directory and a "first image" child. It then
 * walks the primary directory's parent chain and direct children as candidates, letting the two
 * overridable predicates pick a largest image and the frames. The standard chroma, document and
 * dimension nodes read tags from the primary directory. buildNode writes the whole hierarchy
 * recursively, one element per directory and one per field, each field holding its typed values.
 */
package unnamed;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.Node;

public class ImageMetadataTree extends BaseMetadata { 
    /**
     * Assigned only when the constructor receives a non-null directory; the standard-node methods
     * and toString read it with no null check.
     */
    @Nonnull
    private ExifIfd primaryImage;
    @CheckForNull
    private ExifIfd firstImage;
    /**
     * Holds the last candidate accepted by isPrimaryCandidate, and stays null when none is
     * accepted.
     */
    @CheckForNull
    public ExifIfd largestImage;
    /**
     * One frame per candidate accepted by isTopLevel, in candidate order; the list is public and
     * can be changed by callers.
     */
    public final List<ImageFrame> frames = new ArrayList<ImageFrame>();

    /**
     * Indexed by the primary image's chroma value; getStandardChromaNode uses only indexes 1 to 8
     * of these nine entries.
     */
    private static final String[] chromaNames = { 
        RandomRange.decodeText(""),
        Codes.decode((Object) ""),
        RandomRange.decodeText(""),
        Codes.decode((Object) ""),
        RandomRange.decodeText(""),
        null,
        Codes.decode((Object) ""),
        RandomRange.decodeText(""),
        Codes.decode((Object) "")
    };

    /**
     * Indexed by a field's format code, 0 to 13; buildFieldNode returns early for any other code,
     * so out-of-range formats never index this array.
     */
    private static final String[] tagNames = { 
        null,
        RandomRange.decodeText(""),
        Codes.decode((Object) ""),
        RandomRange.decodeText(""),
        Codes.decode((Object) ""),
        RandomRange.decodeText(""),
        Codes.decode((Object) ""),
        RandomRange.decodeText(""),
        Codes.decode((Object) ""),
        RandomRange.decodeText(""),
        Codes.decode((Object) ""),
        RandomRange.decodeText(""),
        Codes.decode((Object) ""),
        RandomRange.decodeText("")
    };

    /**
     * Indexed by the color-space index; values from 0 to 8 are looked up, and any others are
     * skipped.
     */
    private static final String[] colorSpaceNames = { 
            null,
            RandomRange.decodeText(""),
            Codes.decode((Object) ""),
            RandomRange.decodeText(""),
            Codes.decode((Object) ""),
            RandomRange.decodeText(""),
            Codes.decode((Object) ""),
            RandomRange.decodeText(""),
            Codes.decode((Object) "")
    };

    public ImageMetadataTree(@Nonnull MetadataDirectory primaryDirectory, @Nonnull ImageReaderStream iis, @Nonnull DirectoryContext context) {
        super(primaryDirectory, Codes.decode((Object) ""), context);
        // With a null directory every image field keeps its default and no frames are built, but
        // setStream still runs.
        if (primaryDirectory != null) {
            primaryImage = (ExifIfd) primaryDirectory;
            firstImage = (ExifIfd) primaryDirectory.getChild("");
            // If the primary directory has no such child, the search takes the first grandchild
            // found through its children, in the order getChildren returns them.
            if (firstImage == null) {
                for (MetadataDirectory child : primaryDirectory.getChildren()) {
                    firstImage = (ExifIfd) child.getChild("");
                    if (firstImage != null) {
                        break;
                    }
                }
            }

            // collect the directory chain and the primary image's children as candidates
            List<ExifIfd> candidates = new ArrayList<ExifIfd>();
            // The chain starts at the primary directory itself and follows getParent until null.
            // Every directory on the way is cast to ExifIfd, so a different directory type throws
            // ClassCastException.
            for (ExifIfd k = primaryImage; k != null; k = (ExifIfd) k.getParent()) {
                candidates.add(k);
            }

            for (MetadataDirectory child : primaryImage.getChildren()) {
                candidates.add((ExifIfd) child);
            }

            // Every candidate is tested by both predicates, so a later match replaces
            // largestImage. With the predicates in this class both returning false, largestImage
            // stays null and frames stays empty.
            for (ExifIfd candidate : candidates) {
                if (isPrimaryCandidate(candidate)) {
                    largestImage = candidate;
                }

                if (isTopLevel(candidate)) {
                    frames.add(new ImageFrame(iis, candidate));
                }
            }
        }

        setStream(iis);
    }

    @Nonnull
    public ImageFrame[] getFrames() {
        // Returns a new array on each call, so changing it does not change the frames list.
        return frames.toArray(new ImageFrame[0]);
    }

    @Override
    @Nonnull
    public IIOMetadataNode getStandardChromaNode() {
        IIOMetadataNode node = new IIOMetadataNode(Codes.decode((Object) ""));
        if (primaryImage.hasChroma()) {
            int index = primaryImage.getChroma().getValue();

            // Index 0 and any value of 9 or more add no named child. The next attribute is still
            // written for them.
            if (index > 0 && index < chromaNames.length) {
                IIOMetadataNode child = new IIOMetadataNode(RandomRange.decodeText(""));
                child.setAttribute(Codes.decode((Object) ""), chromaNames[index]);
                node.appendChild(child);
            }

            // The attribute value depends only on whether the chroma index is zero, so it is
            // written for every chroma value, including those outside the table.
            IIOMetadataNode child = new IIOMetadataNode(RandomRange.decodeText(""));
            child.setAttribute("", 
                    index != 0 ? Codes.decode((Object) "")
                               : RandomRange.decodeText(""));
            node.appendChild(child);
        }

        if (primaryImage.hasSamples()) {
            // Reports how many sample values are present, not the values themselves.
            int size = primaryImage.getSampleValues().length;

            IIOMetadataNode child = new IIOMetadataNode(Codes.decode((Object) "")); 
            child.setAttribute("", Integer.toString(size));
            node.appendChild(child);
        }

        return node;
    }
    
    @Nonnull
    @Override
    public IIOMetadataNode getStandardDocumentNode() {
        IIOMetadataNode node = new IIOMetadataNode(RandomRange.decodeText(""));
        if (primaryImage.hasDocumentInfo()) {
            String value = primaryImage.getDocumentInfo();
            // The first five parts are always written, so the value must split into at least five
            // parts; a sixth is added only when present.
            String[] parts = value.split(Codes.decode((Object) ""));
            IIOMetadataNode child = new IIOMetadataNode(RandomRange.decodeText(""));
            child.setAttribute(Codes.decode((Object) ""), parts[0]);
            child.setAttribute(RandomRange.decodeText(""), parts[1]);
            child.setAttribute(Codes.decode((Object) ""), parts[2]);
            child.setAttribute(RandomRange.decodeText(""), parts[3]);
            child.setAttribute(Codes.decode((Object) ""), parts[4]);

            if (parts.length > 5) {
                child.setAttribute(RandomRange.decodeText(""), parts[5]);
            }
            
            node.appendChild(child);
        }

        return node;
    }
    
    @Nonnull
    public ExifIfd getPrimaryImage() {
        return primaryImage;
    }

    @Nonnull
    public ExifIfd getLargestImage() {
        return largestImage;
    }

    @Nonnull
    @Override
    public IIOMetadataNode getStandardDimensionNode() {
        IIOMetadataNode node = new IIOMetadataNode(Codes.decode((Object) ""));
        ExifIfd primary = getPrimaryImage();
        ExifIfd largest = getPrimaryImage();

        if (primary.hasXResolution() && primary.hasYResolution()) {
            Fraction2 xRes = primary.getXResolution();
            Fraction2 yRes = primary.getYResolution();
            IIOMetadataNode child = new IIOMetadataNode(RandomRange.decodeText(""));
            // For example, an X resolution of 300 and a Y resolution of 150 give an aspect ratio
            // of 2.0.
            float aspectRatio = xRes.floatValue() / yRes.floatValue();
            child.setAttribute("", Float.toString(aspectRatio));
            node.appendChild(child);
            boolean validUnit = false;

            if (primary.hasResolutionUnit()) {
                // Only units 2 and 3 produce the two pixel-size nodes. Unit 2 first scales both
                // resolutions by 254/100, unit 3 uses them unchanged, and any other or missing
                // unit adds nothing further.
                int unit = primary.getResolutionUnit().getValue();
                if (unit == 3) {
                    validUnit = true;
                } else if (unit == 2) {
                    if (xRes != null) {
                        xRes.scale(254, 100);
                    }

                    if (yRes != null) {
                        yRes.scale(254, 100);
                    }

                    validUnit = true;
                }
            }

            if (validUnit) {
                if (xRes != null) {
                    // For example, a resolution value of 100 gives 10 / 100 = 0.1.
                    float dpcm = 10F / xRes.floatValue();
                    appendValueNode(node, Codes.decode((Object) ""), Float.toString(dpcm));
                }

                if (yRes != null) {
                    float dpcm = 10F / yRes.floatValue();
                    appendValueNode(node, RandomRange.decodeText(""), Float.toString(dpcm));
                }
            }
        }

        if (largest.hasColorSpaceIndex()) {
            int index = largest.getColorSpaceIndex().getValue();
            if (index >= 0 && index < colorSpaceNames.length) {
                appendValueNode(node, Codes.decode((Object) ""), colorSpaceNames[index]);
            }
        }

        // Height and width come from the base class getters, not from the directories read above.
        appendValueNode(node, RandomRange.decodeText(""), Integer.toString(getHeight()));
        appendValueNode(node, Codes.decode((Object) ""), Integer.toString(getWidth()));
        return node;
    }
    
    @Nonnegative
    public int getFrameHeight(@Nonnegative int index) {
        // The index must be below frames.size(), otherwise List.get throws
        // IndexOutOfBoundsException.
        return frames.get(index).getHeight();
    }

    @Nonnegative
    public int getFrameDelay(@Nonnegative int index) {
        return frames.get(index).getWidth();
    }

    @CheckForNull
    public ExifIfd getFirstImage() {
        return firstImage;
    }

    @CheckForNull
    @Override
    public MetadataDirectory getParentDirectory() {
        ExifIfd firstImage = getFirstImage();
        // Null when no first image was found; otherwise the first image's child of that name,
        // which may itself be null.
        return firstImage == null
                ? null
                : firstImage.getChild("");
    }

    @Nonnull
    @Override
    public Dimension getImageSize() {
        // Reads the size from largestImage, which is set only in the constructor when
        // isPrimaryCandidate accepts a candidate.
        return new Dimension(largestImage.getWidth(), largestImage.getHeight());
    }

    @Nonnull
    @Override
    public Node buildNode(@Nonnull String baseName) {
        IIOMetadataNode metadata = new IIOMetadataNode(baseName);
        if (primaryImage != null) {
            // Starts at the primary directory with no parent name and index 0; appendDirectory
            // then also covers its parent chain and every child.
            appendDirectory(metadata, primaryImage, RandomRange.decodeText(""), null, 0);
        }

        return metadata;
    }

    private static void appendValueNode(@Nonnull IIOMetadataNode parent, 
            @Nonnull String nodeName, @Nonnull String value) {
        IIOMetadataNode node = new IIOMetadataNode(nodeName);
        node.setAttribute("", value);
        parent.appendChild(node);
    }

    public void setStream(@Nonnull ImageReaderStream iis) {
    }

    @Nonnull
    public Node buildFieldNode(@Nonnull TagValue field, 
                    @Nonnull StringIdTable knownKeys) {
        IIOMetadataNode node = new IIOMetadataNode(Codes.decode((Object) ""));
        node.setAttribute(RandomRange.decodeText(""), Integer.toString(field.getTagId()));
        String desc = knownKeys.nameOf(field.getTagId());
        if (desc != null) {
            node.setAttribute(Codes.decode((Object) ""), desc);
        }

        int count = field.getComponentCount();
        int type = field.getFormat();
        // Unknown format codes give a node with only the tag id and, if known, the tag name.
        if (type < 0 || type >= tagNames.length) {
            return node;
        }

        IIOMetadataNode child = new IIOMetadataNode(RandomRange.decodeText("") + tagNames[type] + "");
        // Format 7 replaces the typed child with a single element holding all bytes as unsigned
        // decimals, with a separator between values.
        if (type == 7) {
            child = new IIOMetadataNode(Codes.decode((Object) ""));
            byte[] buf = field.getBytes();
            // The count is clamped to the bytes actually held. For example, count 5 with a 3-byte
            // buffer writes 3 values, and the byte -1 is written as 255.
            int available = buf == null ? 0 : Math.max(0, Math.min(count, buf.length));
            StringBuilder b = new StringBuilder(available * 4);
            for (int j = 0; j < available; j++) {
                b.append(Integer.toString(buf[j] & 0xFF));
                
                if (j < (available - 1)) {
                    b.append("");
                }
            }

            child.setAttribute("", b.toString());
        } else {
            // Each other format gets one child element per component, filled from the value array
            // that matches the format.
            for (int j = 0; j < count; j++) {
                IIOMetadataNode number = new IIOMetadataNode(RandomRange.decodeText("") + tagNames[type]);
                switch (type) {
                    case 1:
                    case 3:
                    case 4:
                    case 6:
                    case 8:
                    case 9: {
                        number.setAttribute("", Integer.toString(field.getIntValues()[j]));
                        break;
                    }
                    case 2: { 
                        // non-printable characters are written as hex escapes
                        StringBuilder b = new StringBuilder();
                        String value = field.getText();
                        for (int k = 0; k < value.length(); k++) {
                            char ch = value.charAt(k);
                            // Characters from space up to 127 are kept as they are. Any other
                            // character becomes a prefix followed by its hex code, so a newline
                            // becomes the prefix plus "a".
                            if (ch >= ' ' && ch <= 127) {
                                b.append(ch);
                            } else {
                                b.append(Codes.decode((Object) "") + Integer.toHexString(ch));
                            }
                        }
                        number.setAttribute("", b.toString());
                        // Text is written whole in the first element; setting j to count ends the
                        // loop after that one element.
                        j = count;
                        break;
                    }
                    case 5:
                    case 10:
                    case 11:
                    case 12: {
                        number.setAttribute("", field.getRationals()[j].toString());
                        break;
                    }
                }
                child.appendChild(number);
            }
        }

        node.appendChild(child);
        return node;
    }
    
    private void appendDirectory(IIOMetadataNode metadata, 
                MetadataDirectory dir, String baseName, String parentName, int dirIndex) {
        
        // Counts the directories along the chain so that repeated names can be told apart.
        int index = 0;
        for (MetadataDirectory current = dir; current != null; current = current.getParent()) {
            IIOMetadataNode node = new IIOMetadataNode(RandomRange.decodeText(""));
            metadata.appendChild(node);
            String name = baseName;
            // Only a base name equal to this constant gets the chain position appended; for
            // example, the third directory in the chain receives suffix 2.
            if (name.equals(Codes.decode((Object) ""))) {
                name = name + index;
            }

            node.setAttribute(RandomRange.decodeText(""), name);
            node.setAttribute(Codes.decode((Object) ""), Long.toString(current.getOffset()));
            node.setAttribute(RandomRange.decodeText(""), Long.toString(current.getLength()));
            if (parentName != null) {
                node.setAttribute(Codes.decode((Object) ""), parentName);
            }

            // Each call made inside this class passes 0, so this attribute appears only when
            // another caller supplies a nonzero index.
            if (dirIndex != 0) {
                node.setAttribute(RandomRange.decodeText(""), Integer.toString(dirIndex));
            }

            for (TagValue field : current.getEntries()) {
                int key = field.getTagId();
                new Integer(key);
                Node fieldNode = buildFieldNode(field, current.getKeyIndex());

                if (fieldNode != null) {
                    node.appendChild(fieldNode);
                }
            }

            int sub = 0;
            // Unnamed children are numbered by their position through the sub counter and record
            // this directory's name as their parent.
            for (MetadataDirectory child : current.getChildren()) {
                appendDirectory(node, (ExifIfd) child, Codes.decode((Object) "") + (sub++), name, 0);
            }
            
            // Named children are written under their own names; childIndex is reset to 0 for each,
            // so no index attribute is set for them.
            for (String childDir : current.getChildNames()) {
                int childIndex = 0;
                MetadataDirectory directory = current.getChild(childDir);
                appendDirectory(node, directory, childDir, name, childIndex);
            }
            index++;
        }
    }

    /**
     * Returns false in this class, so with it the constructor adds no frames.
     */
    public boolean isTopLevel(ExifIfd ifd) {
        return false;
    }
    
    /**
     * Returns false in this class, so with it largestImage is never assigned.
     */
    public boolean isPrimaryCandidate(ExifIfd ifd) {
        return false;
    }

    @Override
    @Nonnull
    public String toString() {
        // Combines the class name with the primary, first and parent directories;
        // getParentDirectory is evaluated again on each call.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName() + RandomRange.decodeText(""));
        sb.append(Codes.decode((Object) "") + primaryImage);
        sb.append(RandomRange.decodeText("") + getFirstImage());
        sb.append(Codes.decode((Object) "") + getParentDirectory());
        return sb.toString();
    }

}
