package unnamed;

import java.io.IOException;

public abstract class    MarkerSegment
        extends     PackedFlagsRecord
{
    /**
     * Gets the name of this segment.
     */
    abstract public String getName();

    /**
     * Gets a short description of the contents of this segment.
     */
    abstract public String getDescription();
    abstract public Entry getDataType();

    public MarkerSegment( int entry, int primary, int secondary, byte[] data) throws IOException {
        super(entry, primary, secondary, data);
    }
}
