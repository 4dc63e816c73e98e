/*
 * Parses one property section from a byte array and answers lookups on it. The constructor reads a
 * 16-byte header and an offset, then reads a declared size, an entry count and id/offset pairs at
 * that offset. It sorts the pairs with EntryOffset's own ordering and sizes each one as the gap to
 * the next. The id-1 entry supplies a contentId that every entry is decoded with, and the id-0
 * entry becomes the id-to-string map. Lookups scan the entries linearly, and equals compares
 * tables while ignoring id-1 entries.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResourceTable
{
    /**
     * The first 16 bytes of the section. equals and hashCode both start from it, and getString
     * passes its bytes to PropertyNames.lookup.
     */
    public Guid header;
    /**
     * The absolute position in data where the declared size and entry list start; every entry
     * offset is relative to it.
     */
    public long indexOffset;
    /**
     * Read at indexOffset and used to size the last entry in sorted order.
     */
    public int declaredCount;
    public PropertyEntry[] entries;
    /**
     * Set by every findValue call, so isMissing describes only the most recent lookup.
     */
    private boolean missing;
    /**
     * The value of entry 0 after parsing, or null if there is none; getString consults it first.
     */
    public Map<Long, String> strings;
    
    public int getEntryCount( ) {
        // Throws NullPointerException on an instance from the no-argument constructor until
        // entries is assigned.
        return this.entries.length;
    }
    
    public PropertyEntry[] getEntries( ) {
        return this.entries;
    }
    
    public long getIndexOffset( ) {
        return this.indexOffset;
    }
    
    public int getDeclaredCount( ) {
        return this.declaredCount;
    }
    
    public Guid getHeader( ) {
        return this.header;
    }
    
    /**
     * Three-step fallback: the table's own map, then PropertyNames.lookup keyed by the header
     * bytes, then the empty string, so the result is never null.
     */
    public String getString( final long id ) {
        String result = null;
        if ( this.strings != null ) {
            result = this.strings.get( id );
        }
        if ( result == null ) {
            result = PropertyNames.lookup( this.getHeader( ).getBytes( ), (long)id );
        }
        if ( result == null ) {
            result = "";
        }
        return result;
    }
    
    /**
     * Equal only when the headers match and the remaining entries have the same length and pass
     * CodecUtil.sameElements. The remaining entries are what is left after id-1 entries are
     * dropped and any id-0 entry is set aside. removeAt builds new arrays, so neither table's
     * entries change.
     */
    @Override
    public boolean equals( final Object object ) {
        if ( object != null && object instanceof ResourceTable ) {
            final ResourceTable rtable = (ResourceTable)object;
            if ( !rtable.getHeader( ).equals( this.getHeader( ) ) ) {
                return false;
            }
            PropertyEntry[] e1 = new PropertyEntry[this.getEntries( ).length];
            PropertyEntry[] e2 = new PropertyEntry[rtable.getEntries( ).length];
            System.arraycopy( this.getEntries( ), 0, e1, 0, e1.length );
            System.arraycopy( rtable.getEntries( ), 0, e2, 0, e2.length );
            PropertyEntry r1 = null;
            PropertyEntry r2 = null;
            for ( int i = 0; i < e1.length; ++i ) {
                final long id1 = e1[i].getId( );
                if ( id1 == 0L ) {
                    r1 = e1[i];
                    e1 = this.removeAt( e1, i );
                    // Steps back so the loop revisits index i, which now holds the element that
                    // followed the removed one. For ids [0, 5], index 0 is removed, i goes to -1
                    // and then back to 0, which now reads id 5.
                    --i;
                }
                if ( id1 == 1L ) {
                    e1 = this.removeAt( e1, i );
                    --i;
                }
            }
            for ( int i = 0; i < e2.length; ++i ) {
                final long id1 = e2[i].getId( );
                if ( id1 == 0L ) {
                    r2 = e2[i];
                    e2 = this.removeAt( e2, i );
                    --i;
                }
                if ( id1 == 1L ) {
                    e2 = this.removeAt( e2, i );
                    --i;
                }
            }
            if ( e1.length != e2.length ) {
                return false;
            }
            boolean same = true;
            // The id-0 entries must either both be present with equal values or both be absent; if
            // only one table has one, the tables are unequal.
            if ( r1 != null && r2 != null ) {
                same = r1.getValue( ).equals( r2.getValue( ) );
            }
            else if ( r1 != null || r2 != null ) {
                same = false;
            }
            if ( same ) {
                return CodecUtil.sameElements( e1, e2 );
            }
            return false;
        }
        return false;
    }
    
    /**
     * Adds the header hash and every entry's hash in a long and keeps the low 32 bits, which
     * equals plain int addition with wraparound.
     */
    @Override
    public int hashCode( ) {
        long res = 0L;
        res += (long)this.getHeader( ).hashCode( );
        final PropertyEntry[] entries = this.getEntries( );
        for ( int i = 0; i < entries.length; ++i ) {
            res += (long)entries[i].hashCode( );
        }
        return (int)( res & 0xFFFFFFFFL );
    }
    
    /**
     * Lists the class name, header, offset, entry count and declared count, then each entry,
     * closed by two brackets.
     */
    @Override
    public String toString( ) {
        final StringBuffer buffer = new StringBuffer( );
        final PropertyEntry[] records = this.getEntries( );
        buffer.append( this.getClass( ).getName( ) ).append( '[' ).append( Labels.decode( "" ) );
        buffer.append( this.getHeader( ) ).append( Core.decode( (Object)"" ) ).append( this.getIndexOffset( ) ).append( Labels.decode( "" ) ).append( this.getEntryCount( ) ).append( Core.decode( (Object)"" ) ).append( this.getDeclaredCount( ) ).append( Labels.decode( "" ) );
        for ( int i = 0; i < records.length; ++i ) {
            buffer.append( records[i].toString( ) ).append( Core.decode( (Object)"" ) );
        }
        buffer.append( ']' ).append( ']' );
        return buffer.toString( );
    }
    
    /**
     * Returns a new array one shorter, without index i, and leaves the argument unchanged. For
     * length 3 and i = 1, element 0 is copied and then 3 - 1 - 1 = 1 element is moved from index 2
     * to index 1.
     */
    private PropertyEntry[] removeAt( final PropertyEntry[] records, final int i ) {
        final PropertyEntry[] newrecs = new PropertyEntry[records.length - 1];
        if ( i > 0 ) {
            System.arraycopy( records, 0, newrecs, 0, i );
        }
        System.arraycopy( records, i + 1, newrecs, i, newrecs.length - i );
        return newrecs;
    }
    
    /**
     * Linear scan in entry order that returns the first matching value. A null result can mean no
     * such entry or an entry holding null, and isMissing tells the two apart.
     */
    public Object findValue( final long id ) {
        this.missing = false;
        for ( int i = 0; i < this.entries.length; ++i ) {
            if ( id == this.entries[i].getId( ) ) {
                return this.entries[i].getValue( );
            }
        }
        this.missing = true;
        return null;
    }
    
    public boolean isMissing( ) {
        return this.missing;
    }
    
    public Map<Long, String> getStrings( ) {
        return this.strings;
    }
    
    public ResourceTable( ) {
    }
    
    /**
     * The constructor rebuilt the id-1 entry as an Integer holding contentId, so after parsing
     * this returns that code, or -1 when there is no id-1 entry.
     */
    public int getVersion( ) {
        final Integer slot = (Integer)this.findValue( 1L );
        if ( slot == null ) {
            return -1;
        }
        return slot;
    }
    
    /**
     * Returns false both when the entry is absent and when it holds false. A non-Boolean value
     * throws ClassCastException.
     */
    public boolean getBoolean( final int id ) {
        final Boolean b = (Boolean)this.findValue( id );
        if ( b == null ) {
            return false;
        }
        return b;
    }
    
    /**
     * Accepts only Long or Integer values. An absent entry gives 0, other types throw
     * BaseException2, and a Long beyond int range is cut by intValue; for example, 4294967297
     * becomes 1.
     */
    public int getIntValue( final long id ) {
        final Object v = this.findValue( id );
        if ( v == null ) {
            return 0;
        }
        if ( !( v instanceof Long ) && !( v instanceof Integer ) ) {
            throw new BaseException2( Core.decode( (Object)"" ) + v.getClass( ).getName( ) + "" );
        }
        return ( (Number)v ).intValue( );
    }
    
    public ResourceTable( final byte[] data, int pos ) throws UnsupportedEncodingException {
        this.header = new Guid( data, pos );
        pos += 16;
        this.indexOffset = ByteConverter.readLongAt( data, pos );
        // The offset must leave room in data for the declared size and entry count read right
        // after it.
        if ( this.indexOffset < 0L || this.indexOffset > (long)data.length - 8L ) {
            throw new BaseException2( "Section offset out of range: " + this.indexOffset );
        }
        pos = (int)this.indexOffset;
        this.declaredCount = (int)ByteConverter.readLongAt( data, pos );
        pos += 4;
        final int numrecs = (int)ByteConverter.readLongAt( data, pos );
        pos += 4;
        // Each id/offset pair takes 8 bytes, so the count may be at most the remaining bytes
        // divided by 8. For example, 100 bytes left allows 12 entries. This check also bounds the
        // array allocated next.
        if ( numrecs < 0 || numrecs > ( data.length - pos ) / 8 ) {
            throw new BaseException2( "Property count out of range: " + numrecs );
        }
        this.entries = new PropertyEntry[numrecs];
        int realpos = pos;
        final List<EntryOffset> records = new ArrayList<EntryOffset>( numrecs );
        for ( int i = 0; i < this.entries.length; ++i ) {
            final EntryOffset r = new EntryOffset( this );
            r.id = (int)ByteConverter.readLongAt( data, realpos );
            realpos += 4;
            r.offset = (int)ByteConverter.readLongAt( data, realpos );
            realpos += 4;
            // Offsets are relative to indexOffset, and the sum must not pass the end of data.
            if ( r.offset < 0 || this.indexOffset + r.offset > (long)data.length ) {
                throw new BaseException2( "Property offset out of range: " + r.offset );
            }
            records.add( r );
        }
        // The sort must come before the size pass, since each size is taken from the element that
        // follows in this order.
        Collections.sort( records );
        for ( int i = 0; i < numrecs - 1; ++i ) {
            final EntryOffset curr = records.get( i );
            final EntryOffset next = records.get( i + 1 );
            // Offsets 8, 20 and 48 give sizes 12 and 28. With a declared size of 60, the last
            // entry then gets 60 - 48 = 12.
            curr.size = next.offset - curr.offset;
        }
        if ( numrecs > 0 ) {
            final EntryOffset last = records.get( numrecs - 1 );
            last.size = this.declaredCount - last.offset;
        }
        int contentId = -1;
        Iterator<EntryOffset> itor = records.iterator( );
        // Only the first id-1 entry sets contentId, because the loop stops once contentId is no
        // longer -1. With no such entry it stays -1 and is passed on as -1.
        while ( contentId == -1 && itor.hasNext( ) ) {
            final EntryOffset r2 = itor.next( );
            if ( r2.id != 1 ) {
                continue;
            }
            int idpos = (int)( this.indexOffset + r2.offset );
            long special = ByteConverter.readLongAt( data, idpos );
            idpos += 4;
            // The id-1 entry's leading field must equal 2 or parsing fails. contentId is the
            // unsigned 16-bit value after it, from 0 to 65535.
            if ( special != 2L ) {
                throw new BaseException2( Labels.decode( "" ) + special + "" );
            }
            contentId = ByteConverter.readUnsignedShortAt( data, idpos );
        }
        int i = 0;
        itor = records.iterator( );
        while ( itor.hasNext( ) ) {
            final EntryOffset r2 = itor.next( );
            // A derived size is negative when the next offset in sorted order is smaller, or when
            // the declared size is below the last offset.
            if ( r2.size < 0 || this.indexOffset + r2.offset + r2.size > (long)data.length ) {
                throw new BaseException2( "Property size out of range: " + r2.size );
            }
            // Every entry is decoded with the same contentId, which is why contentId is found in a
            // separate pass before this loop.
            PropertyEntry entry = new PropertyEntry( r2.id, data, this.indexOffset + r2.offset, r2.size, contentId );
            if ( entry.getId( ) == 1L ) {
                // The id-1 entry is rebuilt to hold contentId as an Integer, which getVersion then
                // casts back.
                entry = new PropertyEntry( entry.getId( ), entry.getType( ), Integer.valueOf( contentId ) );
            }
            // Entries are stored in sorted order, not in the order their pairs appear in the data.
            this.entries[i++] = entry;
        }
        // Entry 0, if present, is taken as the id-to-string map. Without one, strings stays null
        // and getString falls back to PropertyNames.
        this.strings = (Map<Long, String>)this.findValue( 0L );
    }
    
    /**
     * Uses the same alternating XOR walk as DecodingException.decode, with its own pair of keys.
     * Applying it twice gives back the input, and a non-String input throws ClassCastException.
     */
    public static String decodeString( Object input ) {
        int unusedKey = 4 << 4 ^ 5 << 1;
        final String text = (String)input;
        input = text;
        final int length = text.length( );
        final char[] chars = new char[length];
        final int secondKey = ( 2 ^ 5 ) << 4 ^ 1 << 1;
        int index;
        int next = index = length - 1;
        final int firstKey = ( 3 ^ 5 ) << 4 ^ 4 << 1;
        // walks backwards, alternating the two keys
        for ( ; next >= 0; next = index ) {
            final int pos = index;
            final char c = ( (String)input ).charAt( pos );
            index--;
            chars[pos] = (char)( c ^ firstKey );
            if ( index < 0 ) {
                break;
            }
            final int otherPos = index;
            index--;
            chars[otherPos] = (char)( ( (String)input ).charAt( otherPos ) ^ secondKey );
        }
        return new String( chars );
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decodeText(Object s) {
        // Casts only, so a non-String argument throws ClassCastException.
        return (String) s;
    }
}
