/*
 * Keeps one 128-byte header record in a byte buffer and gives typed access to its parts. A name of
 * up to 31 chars sits in the first 64 bytes, its stored size at 64, two bytes at 66 and 67, a Guid
 * at 80–95, and int fields elsewhere between 68 and 123. Setters write through to the buffer, and
 * writeTo emits exactly those bytes. Linking to a next or previous node copies that node's tag
 * into the buffer. One constructor builds an empty header; the other reads one from an array at an
 * offset.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public abstract class  RecordHeader3
implements LinkedNode, IterableSource
{

    /**
     * Reads the int at offset 68, which setPrevious fills with the previous node's tag or -1.
     */
    public int getHeaderLength()
    {
        return lengthField.getValue();
    }

    public String getName()
    {
        return name;
    }

    public Guid getGuid()
    {
        return guid;
    }

    public boolean hasMore()
    {
        return true;
    }

    /**
     * A non-null node must be a RecordHeader3, or the cast throws ClassCastException. Its current
     * tag is copied, so a later setTag on that node does not reach this buffer.
     */
    public void setNext(LinkedNode linkednode)
    {
        parent = linkednode;
        rankField.setValue(linkednode != null ? ((RecordHeader3)linkednode).getTagValue() : -1, buffer);
    }

    /**
     * Only NO_VALUE (-1) is invalid; other negative values pass.
     */
    public static boolean isValidIndex(int i)
    {
        return i != -1;
    }

    public int getCount()
    {
        return checksumField.getValue();
    }

    /**
     * Always empty: no children are exposed through iteration.
     */
    public Iterator iterator()
    {
        return Collections.EMPTY_LIST.iterator();
    }

    public Object[] toArray()
    {
        Object aobj[] = new Object[5];
        aobj[0] = Descriptions.decodeText("") + getName() + "";
        aobj[1] = jj2000.j2k.CON.I("") + modeField.getValue();
        aobj[2] = Descriptions.decodeText("") + flagsField.getValue();
        // Puts count in the high 32 bits and adds only the low 16 bits of extra; for example,
        // count 1 and extra 0x12345 give 0x100002345.
        long l = countField.getValue();
        l <<= 32;
        l += extraField.getValue() & 65535L;
        aobj[3] = jj2000.j2k.CON.I("") + l;
        // The same pairing is used for width and size.
        l = widthField.getValue();
        l <<= 32;
        l += sizeField.getValue() & 65535L;
        aobj[4] = Descriptions.decodeText("") + l;
        return aobj;
    }

    public void setCount(int i)
    {
        checksumField.setValue(i, buffer);
    }

    /**
     * Writes the byte at offset 67, which toArray reports third.
     */
    public void setMode(byte byte0)
    {
        flagsField.setValueAndWriteArray(byte0, buffer);
    }

    public int getRank()
    {
        return rankField.getValue();
    }

    public abstract boolean isContainer();

    /**
     * Writes the byte at offset 66, which toArray reports second.
     */
    public void setFlags(byte byte0)
    {
        modeField.setValueAndWriteArray(byte0, buffer);
    }

    /**
     * Order matters here. header must exist before setName stores the name size through it, and
     * the ints at 68 and 72 must exist before setNext and setPrevious write -1 into them.
     */
    public RecordHeader3()
    {
        buffer = new byte[128];
        Arrays.fill(buffer, (byte)0);
        header = new ShortField(64);
        modeField = new ByteValue(66);
        flagsField = new ByteValue(67);
        lengthField = new IntField(68, -1, buffer);
        rankField = new IntField(72, -1, buffer);
        limitField = new IntField(76, -1, buffer);
        guid = new Guid(buffer, 80);
        offsetField = new IntField(96, 0, buffer);
        extraField = new IntField(100, 0, buffer);
        countField = new IntField(104, 0, buffer);
        sizeField = new IntField(108, 0, buffer);
        widthField = new IntField(112, 0, buffer);
        checksumField = new IntField(116);
        status = new IntField(120, 0, buffer);
        // -1 is NO_VALUE, so nodes linked to this header before any setTag record -1.
        tag = -1;
        setName("");
        setNext(null);
        setPrevious(null);
    }

    /**
     * Keeps the given object, not a copy, and writes its bytes to offsets 80–95 in Guid's swapped
     * layout; null zeroes that range.
     */
    public void setGuid(Guid guid1)
    {
        guid = guid1;
        if(guid1 != null)
        {
            guid1.writeTo(buffer, 80);
        } else
        {
            Arrays.fill(buffer, 80, 96, (byte)0);
        }
    }

    public int getLimit()
    {
        return limitField.getValue();
    }

    public String getKey()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append(jj2000.j2k.CON.I("")).append(getName()).append("");
        return stringbuffer.toString();
    }

    public void setLimit(int i)
    {
        limitField.setValue(i, buffer);
    }

    /**
     * Truncates to 31 chars and writes each one through a ShortField that is then dropped. Zeros
     * pad the 32 two-byte slots at offsets 0–63, and (chars + 1) * 2 is stored at offset 64. For
     * example, "abc" fills offsets 0, 2 and 4, zeros 6–63, and stores 8.
     */
    public void setName(String s)
    {
        char ac[] = s.toCharArray();
        int i = Math.min(ac.length, 31);
        name = new String(ac, 0, i);
        short word0 = 0;
        int j;
        for(j = 0; j < i; j++)
        {
            new ShortField(word0, (short)ac[j], buffer);
            word0 += 2;
        }

        for(; j < 32; j++)
        {
            new ShortField(word0, (short)0, buffer);
            word0 += 2;
        }

        header.setValueAndBytes((short)((i + 1) * 2), buffer);
    }

    public static boolean isSmall(int i)
    {
        return i < 4096;
    }

    public abstract void apply();

    /**
     * Copies 128 bytes of abyte0 from offset j, so j + 128 must not exceed its length. Every field
     * reads from that copy, and later changes to abyte0 do not reach it.
     */
    public RecordHeader3(int i, byte abyte0[], int j)
    {
        buffer = new byte[128];
        System.arraycopy(abyte0, j, buffer, 0, 128);
        header = new ShortField(64, buffer);
        modeField = new ByteValue(66, buffer);
        flagsField = new ByteValue(67, buffer);
        lengthField = new IntField(68, buffer);
        rankField = new IntField(72, buffer);
        limitField = new IntField(76, buffer);
        guid = new Guid(buffer, 80);
        offsetField = new IntField(96, 0, buffer);
        extraField = new IntField(100, buffer);
        countField = new IntField(104, buffer);
        sizeField = new IntField(108, buffer);
        widthField = new IntField(112, buffer);
        checksumField = new IntField(116, buffer);
        status = new IntField(120, buffer);
        tag = i;
        // Inverts setName's stored size: a value of 8 gives 3 chars read from offsets 0, 2 and 4,
        // and any value below 4 gives an empty name.
        int k = header.getValue() / 2 - 1;
        if(k < 1)
        {
            name = "";
        } else
        {
            char ac[] = new char[k];
            int l = 0;
            for(int i1 = 0; i1 < k; i1++)
            {
                char c = (char)(new ShortField(l, buffer)).getValue();
                ac[i1] = c;
                l += 2;
            }

            name = new String(ac, 0, k);
        }
        // The links start empty without writing offsets 68 and 72, so the tags stored there stay
        // as read.
        parent = null;
        child = null;
    }

    public boolean hasValidStatus()
    {
        return isSmall(status.getValue());
    }

    public LinkedNode getPrevious()
    {
        return child;
    }

    /**
     * Writes only the buffer; the tag and the linked node objects are not included.
     */
    public void writeTo(OutputStream outputstream)
        throws IOException
    {
        outputstream.write(buffer);
    }

    /**
     * Stores the previous node's tag at offset 68, the int that getHeaderLength returns. The same
     * cast rule as setNext applies.
     */
    public void setPrevious(LinkedNode linkednode)
    {
        child = linkednode;
        lengthField.setValue(linkednode != null ? ((RecordHeader3)linkednode).getTagValue() : -1, buffer);
    }

    /**
     * Changes only the in-memory tag, not the buffer.
     */
    public void setTag(int i)
    {
        tag = i;
    }

    public LinkedNode getNext()
    {
        return parent;
    }

    public void setStatus(int i)
    {
        status.setValue(i, buffer);
    }

    public int getTagValue()
    {
        return tag;
    }

    public int getStatus()
    {
        return status.getValue();
    }

    /**
     * Holds the name's stored size, (chars + 1) * 2.
     */
    private ShortField header;

    private IntField status;

    private ByteValue modeField;

    private IntField rankField;

    private IntField sizeField;

    private IntField lengthField;

    private String name;

    private IntField widthField;

    private IntField limitField;

    /**
     * These offsets match the literals used in the constructors.
     */
    private static final int OFFSET_LIMIT = 76;

    private static final int OFFSET_EXTRA = 100;

    private static final int OFFSET_COUNT = 104;

    private static final int OFFSET_START = 96;

    private static final int OFFSET_CHECKSUM = 116;

    private static final int OFFSET_RANK = 72;

    private static final int OFFSET_SIZE = 108;

    private static final int OFFSET_STATUS = 120;

    private static final int OFFSET_GUID = 80;

    private LinkedNode parent;

    private IntField countField;

    private Guid guid;

    private LinkedNode child;

    public static final int NO_VALUE = -1;

    public static final byte TYPE_ONE = 1;

    private IntField extraField;

    private static final int OFFSET_LENGTH = 68;

    private int tag;

    private static final int OFFSET_FLAGS = 67;

    private static final int MAX_NAME_LENGTH = 31;

    private IntField checksumField;

    private byte buffer[];

    private static final int MAX_SIZE = 4096;

    private static final int OFFSET_WIDTH = 112;

    private ByteValue flagsField;

    private static final byte TYPE_NONE = 0;

    private static final int FLAG_SIZE = 64;

    private IntField offsetField;

    public static final byte TYPE_BYTE = 0;
}
