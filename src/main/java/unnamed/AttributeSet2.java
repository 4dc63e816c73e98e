/*
 * Reads one tagged block through RecordBlockReader, resolving tag numbers against a registry that
 * all instances share. Each known tag is exposed as a presence test paired with a typed getter.
 * After the base read, readData looks for tag 8256 and, if it is there, reads a nested ExifTags
 * directory from the same stream; where that directory sits depends on the entry's format. The
 * nested directory exists only once readData has run on a block that contains the tag, and until
 * then getWhiteBalanceInfo returns null.
 */
package unnamed;

public class AttributeSet2 extends RecordBlockReader
{
    private static final long CLASS_VERSION = 7930973459348573495L;
    /**
     * REGISTRY must stay the first static field, because the registrations below run in textual
     * order during class loading and each one calls it.
     */
    public final static StringIdTable REGISTRY = StringIdTable.forName( Messages.decode( (Object)"" ) );
    /**
     * Each constant holds what register returned for its tag number, and every presence test and
     * getter looks entries up by these objects rather than by the raw numbers.
     */
    public final static Object ATTR_256 = REGISTRY.register( 256, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_512 = REGISTRY.register( 512, Messages.decode( (Object)"" ) );
    public final static Object ATTR_513 = REGISTRY.register( 513, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_514 = REGISTRY.register( 514, Messages.decode( (Object)"" ) );
    public final static Object ATTR_515 = REGISTRY.register( 515, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_516 = REGISTRY.register( 516, Messages.decode( (Object)"" ) );
    public final static Object ATTR_517 = REGISTRY.register( 517, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_519 = REGISTRY.register( 519, Messages.decode( (Object)"" ) );
    public final static Object ATTR_521 = REGISTRY.register( 521, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_4111 = REGISTRY.register( 4111, Messages.decode( (Object)"" ) );
    public final static Object ATTR_4113 = REGISTRY.register( 4113, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_4114 = REGISTRY.register( 4114, Messages.decode( (Object)"" ) );
    public final static Object ATTR_4119 = REGISTRY.register( 4119, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_4120 = REGISTRY.register( 4120, Messages.decode( (Object)"" ) );
    public final static Object ATTR_4137 = REGISTRY.register( 4137, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_4138 = REGISTRY.register( 4138, Messages.decode( (Object)"" ) );
    public final static Object ATTR_4139 = REGISTRY.register( 4139, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_4140 = REGISTRY.register( 4140, Messages.decode( (Object)"" ) );
    public final static Object ATTR_4141 = REGISTRY.register( 4141, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_4142 = REGISTRY.register( 4142, Messages.decode( (Object)"" ) );
    public final static Object ATTR_4143 = REGISTRY.register( 4143, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_8208 = REGISTRY.register( 8208, Messages.decode( (Object)"" ) );
    public final static Object ATTR_8224 = REGISTRY.register( 8224, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_8240 = REGISTRY.register( 8240, Messages.decode( (Object)"" ) );
    public final static Object ATTR_8256 = REGISTRY.register( 8256, StackEvaluator.unscrambleString( "" ) );
    public final static Object ATTR_8272 = REGISTRY.register( 8272, Messages.decode( (Object)"" ) );
    
    // the image processing directory (tag 8256), read with this one
    private ExifTags imageProcessing;

    /**
     * Passes the shared registry to the superclass, so every instance resolves tags against the
     * same table.
     */
    public AttributeSet2() {
        super( REGISTRY );
    }

    /**
     * The overall sequence is: read the block, then read the nested directory only if tag 8256 was
     * found.
     */
    @Override
    public long readData( ImageReaderStream in, long start ) throws java.io.IOException {
        // The superclass read runs first, so entry 8256 is known before the nested directory is
        // considered. Its return value is handed back unchanged, so the nested read does not
        // change where the caller continues.
        final long next = super.readData( in, start );
        // When the tag is absent the field is left alone, so calling readData again on a block
        // without the tag keeps the directory from the earlier read.
        if ( isAttr8256() ) {
            imageProcessing = new ExifTags();
            // the directory is written in the value (type 7) or pointed to by it (types 4 and 13)
            final DirectoryField field = (DirectoryField) getEntry( ATTR_8256 );
            // The mask turns the signed int from getAttr8256 into an unsigned offset; for example,
            // an int of -16 becomes 4294967280 instead of a negative long.
            imageProcessing.read( in, field.getFormat() == 7 ? field.getValueOffset() : getAttr8256() & 0xFFFFFFFFL );
        }
        return next;
    }

    /**
     * Returns whatever readData last built, or null if no block read so far has carried tag 8256.
     */
    public ExifTags getWhiteBalanceInfo() {
        return imageProcessing;
    }
    
    /**
     * Each isAttr method reports whether the block that was read contains the tag. The getters do
     * not check presence themselves, so test first.
     */
    public boolean isAttr256() {
        return containsEntry( ATTR_256 );
    }
    
    public byte[] getAttrBytes256() {
        return getBytes( ATTR_256 );
    }
    
    public boolean isAttr512() {
        return containsEntry( ATTR_512 );
    }
    
    /**
     * Read through getInts, so a tag with several values comes back as one array.
     */
    public int[] getAttrArray512() {
        return getInts( ATTR_512 );
    }
    
    public boolean isAttr513() {
        return containsEntry( ATTR_513 );
    }
    
    public int getAttr513() {
        return getInt( ATTR_513 );
    }
    
    public boolean isAttr514() {
        return containsEntry( ATTR_514 );
    }
    
    public int getAttr514() {
        return getInt( ATTR_514 );
    }
    
    public boolean isAttr515() {
        return containsEntry( ATTR_515 );
    }
    
    public int getAttr515() {
        return getInt( ATTR_515 );
    }
    
    public boolean isAttr516() {
        return containsEntry( ATTR_516 );
    }
    
    /**
     * Read through getRational, so the value arrives as a Fraction2 rather than an int.
     */
    public Fraction2 getAttrFraction516() {
        return getRational( ATTR_516 );
    }
    
    public boolean isAttr517() {
        return containsEntry( ATTR_517 );
    }
    
    public Fraction2 getAttrFraction517() {
        return getRational( ATTR_517 );
    }
    
    public boolean isAttr519() {
        return containsEntry( ATTR_519 );
    }
    
    /**
     * Read through getString; tags 256 and 521 are returned as raw bytes instead.
     */
    public String getAttrString519() {
        return getString( ATTR_519 );
    }
    
    public boolean isAttr521() {
        return containsEntry( ATTR_521 );
    }
    
    public byte[] getAttrBytes521() {
        return getBytes( ATTR_521 );
    }
    
    public boolean isAttr4111() {
        return containsEntry( ATTR_4111 );
    }
    
    public int getAttr4111() {
        return getInt( ATTR_4111 );
    }
    
    public boolean isAttr4113() {
        return containsEntry( ATTR_4113 );
    }
    
    public int[] getAttrArray4113() {
        return getInts( ATTR_4113 );
    }
    
    public boolean isAttr4114() {
        return containsEntry( ATTR_4114 );
    }
    
    public int[] getAttrArray4114() {
        return getInts( ATTR_4114 );
    }
    
    public boolean isAttr4119() {
        return containsEntry( ATTR_4119 );
    }
    
    public int[] getAttrArray4119() {
        return getInts( ATTR_4119 );
    }
    
    public boolean isAttr4120() {
        return containsEntry( ATTR_4120 );
    }
    
    public int[] getAttrArray4120() {
        return getInts( ATTR_4120 );
    }
    
    public boolean isAttr4137() {
        return containsEntry( ATTR_4137 );
    }
    
    public int getAttr4137() {
        return getInt( ATTR_4137 );
    }
    
    public boolean isAttr4138() {
        return containsEntry( ATTR_4138 );
    }
    
    public int getAttr4138() {
        return getInt( ATTR_4138 );
    }
    
    public boolean isAttr4139() {
        return containsEntry( ATTR_4139 );
    }
    
    public int[] getAttrArray4139() {
        return getInts( ATTR_4139 );
    }
    
    public boolean isAttr4140() {
        return containsEntry( ATTR_4140 );
    }
    
    public int[] getAttrArray4140() {
        return getInts( ATTR_4140 );
    }
    
    public boolean isAttr4141() {
        return containsEntry( ATTR_4141 );
    }
    
    public int getAttr4141() {
        return getInt( ATTR_4141 );
    }
    
    public boolean isAttr4142() {
        return containsEntry( ATTR_4142 );
    }
    
    public int getAttr4142() {
        return getInt( ATTR_4142 );
    }
    
    public boolean isAttr4143() {
        return containsEntry( ATTR_4143 );
    }
    
    public int getAttr4143() {
        return getInt( ATTR_4143 );
    }
    
    public boolean isAttr8208() {
        return containsEntry( ATTR_8208 );
    }
    
    public int getAttr8208() {
        return getInt( ATTR_8208 );
    }
    
    public boolean isAttr8224() {
        return containsEntry( ATTR_8224 );
    }
    
    public int getAttr8224() {
        return getInt( ATTR_8224 );
    }
    
    public boolean isAttr8240() {
        return containsEntry( ATTR_8240 );
    }
    
    public int getAttr8240() {
        return getInt( ATTR_8240 );
    }
    
    /**
     * readData calls this to decide whether to read the nested directory.
     */
    public boolean isAttr8256() {
        return containsEntry( ATTR_8256 );
    }
    
    /**
     * readData also uses this value, masked to unsigned, as the position of the nested directory
     * when the entry's format is not 7.
     */
    public int getAttr8256() {
        return getInt( ATTR_8256 );
    }
    
    public boolean isAttr8272() {
        return containsEntry( ATTR_8272 );
    }
    
    /**
     * Tag 8272 gets no nested handling in readData, unlike 8256.
     */
    public int getAttr8272() {
        return getInt( ATTR_8272 );
    }
}
