/*
 * Models one directory of tagged entries found at a file position, with a byte span computed from
 * the entry count. Tag lookups scan the entry list for a matching tag id. getPixelPairs and
 * checkLayout choose between a primary and an alternative offset/length tag pair, and pairEntries
 * turns the chosen pair's values into LabelledSource objects. describe builds a text listing, and
 * writeTo has every entry read its data from a ByteReader3. Rendering goes through an
 * ImageRenderer only after setPreview has stored a preview.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class    FrameDirectory
        extends     LabelBase
        implements  Describable
{
    /**
     * Set only by setPreview; while it is null, renderWith returns null without rendering.
     */
    private HexDumpStrings preview = null;
    public final int extra;
    public final int typeCode;
    /**
     * The list passed to the constructor, stored by reference; getEntries hands out a copy
     * instead.
     */
    public final ArrayList entries;

    private StripData sampler = null;

    /**
     * Pairs element k of the offsets with element k of the lengths. For example, offsets [100,
     * 200] and lengths [50, 60] give sources (100, 50) and (200, 60). Arrays of differing length
     * throw instead.
     */
    private ArrayList pairEntries( IfdEntry off , IfdEntry len )
            throws MetadataException2
    {
        final int[] oa = off.getInts() , la = len.getInts();
        if ( oa.length != la.length )
            throw new  MetadataException2(
                    StackEvaluator.unscrambleString("") + oa.length +
                            Margins2.decodeString("") + la.length +
                            StackEvaluator.unscrambleString(""));

        final ArrayList res = new ArrayList();
        for ( int k = 0 ; k < oa.length ; k++ ) res.add( new  LabelledSource( this , oa[k] , la[k] ) );
        return (res);
    }

    /**
     * Linear scan that returns the first entry whose tagId equals tag.tag, so later entries with a
     * duplicate tag are never found. A null entry list returns null even when required is true;
     * otherwise a miss throws only if required.
     */
    public IfdEntry  findEntry( AttributeKey tag , boolean required )
            throws MetadataException2
    {
        if ( entries == null ) return (null);
        for ( int k = 0 ; k < entries.size() ; k++ )
        {
            final IfdEntry e = (IfdEntry) entries.get( k );
            if ( e.tagId == tag.tag ) return (e);
        }
        if ( required )
        { throw new  MetadataException2(
                Margins2.decodeString("")  + tag.getDisplayName() ); }
        return (null);
    }

    /**
     * Optional lookup: a missing tag yields null rather than an exception.
     */
    public IfdEntry  findEntry( AttributeKey tag ) throws MetadataException2 {

        return (findEntry( tag , false ));

    }

    /**
     * Creates the LabelledSource from the first values of the
     * width and height entries. An exception is thrown if either
     * entry is missing.
     *
     * @return The pixel pair of this directory.
     * @throws MetadataException2 If an entry is missing.
     */
    public LabelledSource createChannelPair() throws MetadataException2
    {
        final IfdEntry w = findEntry( WIDTH_TAG );
        final IfdEntry b = findEntry( HEIGHT_TAG );
        if ( w == null || b == null )
            throw new  MetadataException2(
                    StackEvaluator.unscrambleString(""));

        // Only element 0 of each entry's ints is used.
        return new  LabelledSource(
                this , w.getInts()[0] , b.getInts()[0] );
    }

    /**
     * With b false, returns a single line built around the type name; with b true, lists every
     * entry, one per line.
     */
    public String  describe( boolean b )
    {
        if ( !b )
        { return (Margins2.decodeString("")  + getTypeName() + StackEvaluator.unscrambleString("")); }
        // Positions start two bytes past startPos and advance 12 per entry, the same layout the
        // constructor's span assumes. For example, startPos 8 gives 10, 22, 34.
        int pos = startPos+2;
        final StringBuffer sb = new  StringBuffer();
        for ( int k = 0 ; k < entries.size() ; k++ )
        {
            final IfdEntry ed = (IfdEntry) entries.get( k );
            sb.append( "\t" );
            sb.append( (Margins2.decodeString("")+pos+StackEvaluator.unscrambleString(""))  );
            sb.append( ed.tagInfo.name );
            sb.append( Margins2.decodeString("")  + ed.tagId +
                    StackEvaluator.unscrambleString("")+Integer.toHexString(ed.tagId)+ Margins2.decodeString("") );
            sb.append( StackEvaluator.unscrambleString("")+ed.format.name );
            // Reports the byte length of the entry's value as encoded by its format.
            sb.append( Margins2.decodeString("") +ed.format.toBytes(ed).length );
            sb.append( StackEvaluator.unscrambleString("")+ed.getValueString() );
            sb.append( "\n" );
            pos += 12;
        }
        return (sb.toString());
    }

    /**
     * Tells which pair of offset and length entries this directory uses.
     *
     * @return false if the first pair is present, true if the alternative pair is
     * @throws MetadataException2 if neither pair is present
     */
    public boolean checkLayout() throws MetadataException2
    {
        // The primary pair is checked first, so a directory holding both pairs reports false.
        final IfdEntry of = findEntry( OFFSETS_TAG );
        final IfdEntry lf = findEntry( LENGTHS_TAG );
        final IfdEntry ob = findEntry( ALT_OFFSETS_TAG );
        final IfdEntry lb = findEntry( ALT_LENGTHS_TAG );

        if ( of != null && lf != null ) return (false);
        if ( ob != null && lb != null ) return (true);

        if ( ob != null && lb != null ) return (true);

        throw new  MetadataException2(
                Margins2.decodeString(""));
    }

    /**
     * Maps the codes -4 to 2 to their own names; any other code falls through to the final return.
     */
    static public final String typeNameFor( final int type )
    {
        switch ( type )
        {
            case -4:
                return (Margins2.decodeString(""));
            case -3:
                return (StackEvaluator.unscrambleString(""));
            case -2:
                return (Margins2.decodeString(""));
            case -1:
                return ("");
            case 0:
                return (StackEvaluator.unscrambleString(""));
            case 1:
                return (Margins2.decodeString(""));
            case 2:
                return (StackEvaluator.unscrambleString(""));
        }

        return (StackEvaluator.unscrambleString(""));
    }

    /**
     * Creates a new directory.
     *
     * @param type    The directory type, coded as -4, -3, -2, -1, 0, 1, 2.
     * @param entries The entries of the directory.
     * @param filePos Position of the directory's first byte
     *                within the file.
     * @param size    An additional value kept in {@code extra}.
     */
    public FrameDirectory( int type , ArrayList entries , int filePos , int size )
    {
        // The span is 2 bytes, plus 12 per entry, plus 4 more. For example, 3 entries give 2 + 36
        // + 4 = 42. entries must be non-null, since size() is called here.
        super( filePos , 2 + entries.size() * 12 + 4 );
        typeCode = type;
        this.entries = entries;
        this.extra = size;
    }

    public BufferedImage render() throws MetadataException2 , IOException
    { return renderWith( null ); }

    /**
     * Shallow copy: adding to or removing from the returned list leaves this directory's list
     * alone, but the IfdEntry objects are shared.
     */
    public ArrayList  getEntries() { return new  ArrayList( entries ); }

    public HexDumpStrings getPreview() {
        return preview;
    }

    /**
     * Checks only the offsets tags. A directory with offsets but no matching lengths returns true
     * here, while getPixelPairs would throw.
     */
    public boolean hasOffsets() throws MetadataException2
    {
        if ( null != findEntry( OFFSETS_TAG ) ) return true;
        if ( null != findEntry( ALT_OFFSETS_TAG ) ) return true;
        return false;
    }

    public boolean   hasWidthTag() throws MetadataException2
    { return null != findEntry( WIDTH_TAG ); }

    public StripData getSampler() {
        return sampler;
    }

    /**
     * Calls dumpToStdout on each entry in list order.
     */
    public void   resetEntries()
    {
        for ( int k = 0 ; k < entries.size() ; k++ )
        {
            final IfdEntry ed = (IfdEntry) entries.get( k );
            ed.dumpToStdout();
        }
    }

    public String getTypeName() { return (typeNameFor( typeCode )); }

    /**
     * Returns null without creating a renderer while no preview is set. Otherwise the renderer
     * gets this directory and the optional rawDir map, which render() passes as null.
     */
    public BufferedImage  renderWith( Map rawDir )
            throws MetadataException2 , IOException
    {
        if ( null == preview ) return (null);
        final ImageRenderer r = new  ImageRenderer();
        return r.render( this , rawDir );
    }

    public void setPreview(HexDumpStrings preview) {
        this.preview = preview;
    }

    public ArrayList getPixelPairs() throws MetadataException2
    {
        final IfdEntry of = findEntry( OFFSETS_TAG );
        final IfdEntry lf = findEntry( LENGTHS_TAG );
        final IfdEntry ob = findEntry( ALT_OFFSETS_TAG );
        final IfdEntry lb = findEntry( ALT_LENGTHS_TAG );

        // Same precedence as checkLayout: the primary pair is tried first, then the alternative. A
        // pair with only one of its two tags present counts as absent.
        if ( of != null && lf != null )
        { return (pairEntries( of , lf )); }

        if ( ob != null && lb != null )
        { return (pairEntries( ob , lb )); }

        throw new  MetadataException2(
                Margins2.decodeString(""));
    }

    public void setSampler( StripData imgDs ) { sampler = imgDs; }
    /**
     * Reads the data of every entry from the given reader.
     *
     * @param r The reader holding the data.
     * @throws MetadataException2 If any problems occur.
     * @throws java.io.IOException If reading fails.
     */
    public void writeTo( ByteReader3 r )
            throws MetadataException2 , IOException
    {
        // Entries read in list order from the same reader; an exception stops the loop and leaves
        // later entries unread.
        for ( int k = 0 ; k < entries.size() ; k++ )
        {
            final IfdEntry ifd = (IfdEntry) entries.get( k );
            ifd.readData( r );
        }
    }
} // class FrameDirectory
