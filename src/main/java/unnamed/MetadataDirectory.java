/*
 * Stores the tag values of one metadata directory, keyed by whatever keyIndex.lookup returns for a
 * tag id, with a parallel list that keeps insertion order for getEntries and toString. Named
 * children and unnamed subdirectories live in two separate collections. Subclasses parse content
 * in readData, which read calls. Typed getters fetch an entry and convert its values; the
 * single-value ones throw NoSuchElementException when the tag is absent. keyIndex is transient and
 * is rebuilt from its stored name after deserialization.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * A Directory instance
 */
public abstract class MetadataDirectory implements Serializable
{

    private static final long SERIAL_VERSION = 7068468438676854749L;

    private static final String className = MetadataDirectory.class.getName();

    private static final LoggerWrapper logger = LoggerWrapper.getLogger(className);

    /**
     * Maps each looked-up key to its value. The order list holds the same keys in insertion order,
     * so both must change together, as addEntry, removeEntry and clear do.
     */
    private final Map<Object, TagValue> entries = new HashMap<Object, TagValue>();

    private final List<Object> order = new ArrayList<Object>();

    /**
     * The name of keyIndex, serialized in its place and used by readObject to recover the table.
     * Only the StringIdTable constructor sets it.
     */
    private String keyName;

    /** All children, by name. */
    private Map<String, MetadataDirectory> children;

    /** Subdirectories. */
    private final Collection<MetadataDirectory> childList;

    public long offset;

    public long length;

    public transient StringIdTable keyIndex;

    public MetadataDirectory parent;


    /**
     * Directories built this way can answer entry lookups. The no-argument constructor leaves
     * keyIndex and keyName null, so containsEntry then returns false, and the other entry methods
     * need keyIndex set first.
     */
    public MetadataDirectory(@Nonnull final StringIdTable keyIndex)
    {
        childList = new ArrayList<MetadataDirectory>();
        children = new HashMap<String, MetadataDirectory>();

        this.keyIndex = keyIndex;
        keyName = keyIndex.getName();
    }

    public MetadataDirectory()
    {
        childList = new ArrayList<MetadataDirectory>();
        children = new HashMap<String, MetadataDirectory>();
    }

    @Nonnegative
    public long getOffset()
    {
        return offset;
    }

    @Nonnegative
    public long getLength()
    {
        return length;
    }

    public abstract long readData(@Nonnull ImageReaderStream in, long dataOffset) throws IOException;

    /**
     * Calls readData and discards the long it returns.
     */
    public void read(@Nonnull ImageReaderStream in, @Nonnull long dataOffset) throws IOException {
        readData(in, dataOffset);

    }

    @Nonnull
    public StringIdTable getKeyIndex()
    {
        return keyIndex;
    }

    @CheckForNull
    public MetadataDirectory getParent()
    {
        return parent;
    }

    /**
     * Fills the name map read by getChild and getChildNames. It leaves childList untouched, so
     * getChildren does not see the child. A repeated name replaces the earlier child.
     */
    public void addChild(@Nonnull String name, @Nonnull MetadataDirectory child)
    {
        children.put(name, child);
    }

    @CheckForNull
    public MetadataDirectory getChild(@Nonnull String name)
    {
        return children.get(name);
    }

    @CheckForNull
    public String[] getChildNames()
    {
        return children.keySet().toArray(new String[0]);
    }

    /**
     * Returns a read-only view of childList, which addSubdirectory fills. Later additions show
     * through, but callers cannot modify the view.
     */
    @Nonnull
    public Collection<MetadataDirectory> getChildren()
    {
        return Collections.unmodifiableCollection(childList);
    }

    public void addSubdirectory(@Nonnull MetadataDirectory child)
    {
        childList.add(child);
    }

    /**
     * The tag id is boxed to Integer before lookup. A repeated id replaces the stored value but
     * appends its key to order again, so getEntries then returns the newer value twice.
     */
    public void addEntry(@Nonnull final TagValue tagValue)
    {
        if (tagValue != null) {
            final Object tag = new Integer(tagValue.getTagId());
            entries.put(keyIndex.lookup(tag), tagValue);
            order.add(keyIndex.lookup(tag));
        }
    }

    public void clear()
    {
        order.clear();
        entries.clear();
    }

    @CheckForNull
    public TagValue removeEntry(@Nonnull final Object tagId)
    {
        // With an Object argument, List.remove(Object) is chosen, which removes only the first
        // equal key rather than an index.
        order.remove(keyIndex.lookup(tagId));
        return entries.remove(keyIndex.lookup(tagId));
    }

    @Nonnull
    public Collection<TagValue> getEntries()
    {
        // Built fresh on each call in insertion order, so changing the returned list leaves the
        // directory unchanged.
        final List<TagValue> list = new ArrayList<TagValue>();
        for (final Object tagId : order) {
            list.add(entries.get(tagId));
        }
        return list;
    }

    public boolean containsEntry(@Nonnull final Object tagId)
    {
        // Checks keyIndex for null first, so this returns false instead of throwing on a directory
        // made by the no-argument constructor.
        return (keyIndex != null) &&
                entries.containsKey(keyIndex.lookup(tagId));
    }

    public boolean containsTag(@Nonnull final Object tagId)
    {
        return containsEntry(tagId);
    }

    @CheckForNull
    public TagValue getEntry(@Nonnull final Object tagId)
    {
        return entries.get(keyIndex.lookup(tagId));
    }

    /**
     * Throws NoSuchElementException for an absent tag. An empty value array yields 0; otherwise
     * the result is the first element.
     */
    public int getInt(@Nonnull final Object tagId) throws NoSuchElementException
    {
        if (!containsEntry(tagId)) {
            throw new NoSuchElementException(DecodingException.I("") + tagId);
        }
        final int[] ints = getInts(tagId);
        return ints.length == 0 ? 0 : ints[0];
    }

    @CheckForNull
    public int[] getInts(@Nonnull final Object tagId)
    {
        final TagValue tag = getEntry(tagId);
        if (tag == null) {
            return null;
        }
        // Integer values take priority. Otherwise bytes are widened as unsigned, so byte 0xFF
        // becomes 255; with neither present, the result is null.
        int[] ints = tag.getIntValues();
        if (ints != null) {
            return ints;
        }
        final byte[] bytes = tag.getBytes();
        if (bytes != null) {
            ints = new int[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                ints[i] = bytes[i] & 0xff;
            }
            return ints;
        }
        return null;
    }

    @CheckForNull
    public float[] getFloats(@Nonnull final Object tagId)
    {
        final TagValue tag = getEntry(tagId);
        return tag != null ? tag.getFloats() : null;
    }

    @CheckForNull
    public byte[] getBytes(@Nonnull final Object tagId)
    {
        final TagValue tag = getEntry(tagId);
        return tag != null ? tag.getBytes() : null;
    }

    public int getFirstByte(@Nonnull final Object tagId)
    {
        if (!containsEntry(tagId)) {
            throw new NoSuchElementException(DecodingException.I("") + tagId);
        }
        // Unlike getInts, this keeps the byte signed, so 0xFF returns -1. An empty byte array
        // throws ArrayIndexOutOfBoundsException.
        return getBytes(tagId)[0];
    }

    @CheckForNull
    public String getString(@Nonnull final Object tagId)
    {
        final TagValue tag = getEntry(tagId);
        return tag != null ? tag.getText() : null;
    }

    public float getFloat(@Nonnull final Object tagId)
    {
        if (!containsEntry(tagId)) {
            throw new NoSuchElementException(TrigTable.I("") + tagId);
        }
        // Converts only the first rational; getDouble and getRational also read element 0.
        return getRationals(tagId)[0].floatValue();
    }

    public double getDouble(@Nonnull final Object tagId)
    {
        if (!containsEntry(tagId)) {
            throw new NoSuchElementException(DecodingException.I("") + tagId);
        }
        return getRationals(tagId)[0].doubleValue();
    }

    @Nonnull
    public Fraction2 getRational(@Nonnull final Object key)
    {
        if (!containsEntry(key)) {
            throw new NoSuchElementException(TrigTable.I("") + key);
        }
        return getRationals(key)[0];
    }

    @CheckForNull
    public Fraction2[] getRationals(@Nonnull final Object tagId)
    {
        final TagValue tag = getEntry(tagId);
        return tag != null ? tag.getRationals() : null;
    }

    @CheckForNull
    public static float[] toFloatArray(@CheckForNull final Fraction2[] rationals)
    {
        if (rationals == null) {
            return null;
        }
        final float[] result = new float[rationals.length];
        for (int i = 0; i < rationals.length; i++) {
            result[i] = rationals[i].floatValue();
        }
        return result;
    }

    @CheckForNull
    public static double[] toDoubleArray(@CheckForNull final Fraction2[] rationals)
    {
        if (rationals == null) {
            return null;
        }
        final double[] result = new double[rationals.length];
        for (int i = 0; i < rationals.length; i++) {
            result[i] = rationals[i].doubleValue();
        }
        return result;
    }

    @CheckForNull
    public double[] getDoubles(@Nonnull final Object tagId)
    {
        final TagValue tag = getEntry(tagId);
        return tag != null ? toDoubleArray(tag.getRationals()) : null;
    }

    @CheckForNull
    public Object getObject(@Nonnull final Object tagId)
    {
        final TagValue tag = getEntry(tagId);
        return tag != null ? tag.getValueObject() : null;
    }

    private void readObject(@Nonnull final ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Restores the transient keyIndex from keyName after the default fields are read; without
        // this, entry lookups on a deserialized directory would have no table.
        in.defaultReadObject();
        keyIndex = StringIdTable.forName(keyName);
    }

    @Nonnull
    public String formatBytes(@Nonnull final byte[] bytes)
    {
        // More than 64 bytes prints only the count plus a suffix. Otherwise each byte prints as
        // unsigned hex without padding, so 10 prints as a and -1 as ff.
        if (bytes.length > 64) {
            return "" + bytes.length + TrigTable.I("");
        }
        final StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append("");
            }
            sb.append(Integer.toHexString(bytes[i] & 0xff));
        }
        return sb.toString();
    }

    @Nonnull
    public String formatInts(@Nonnull final int[] ints)
    {
        // Uses the same 64-element cap as formatBytes; values print in decimal.
        if (ints.length > 64) {
            return "" + ints.length + TrigTable.I("");
        }
        final StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < ints.length; i++) {
            if (i > 0) {
                sb.append("");
            }
            sb.append(Integer.toString(ints[i]));
        }
        return sb.toString();
    }

    @Nonnull
    public String formatDoubles(@Nonnull final double[] doubles)
    {
        if (doubles.length > 64) {
            return "" + doubles.length + DecodingException.I("");
        }
        final StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < doubles.length; i++) {
            if (i > 0) {
                sb.append("");
            }
            sb.append(Double.toString(doubles[i]));
        }
        return sb.toString();
    }

    /**
     * Unlike the other formatters, this one has no length cap.
     */
    @Nonnull
    public String formatRationals(@Nonnull final Fraction2[] rationals)
    {
        final StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < rationals.length; i++) {
            if (i > 0) {
                sb.append("");
            }
            sb.append(rationals[i].toString());
        }
        return sb.toString();
    }

    @Nonnull
    public String getKeyName(@Nonnull final Object tagId)
    {
        // tagId must be a Number, or a ClassCastException is thrown; keyIndex resolves its int
        // value to a name.
        return keyIndex.nameOf(((Number) tagId).intValue());
    }

    @Override
    @Nonnull
    public String toString()
    {
        final StringBuilder sb = new StringBuilder();
        // The header pattern receives offset and length twice; each entry then follows in
        // insertion order, and a final newline ends the text.
        sb.append(String.format(DecodingException.I(""),
                offset,
                length,
                offset,
                length));
        for (final Object tag : order) {
            sb.append(TrigTable.I(""));
            final TagValue directoryEntry = entries.get(tag);
            sb.append(directoryEntry);
        }
        sb.append("\n");
        return sb.toString();
    }

}
