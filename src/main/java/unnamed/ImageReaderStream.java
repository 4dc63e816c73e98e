/*
 * Adds to ImageInputStreamImpl a movable base offset, so stream positions can count from a point
 * inside the file. It also adds a single saved-position slot, a keep-open flag and a flag for
 * skipping JPEG byte stuffing. Subclasses read at baseOffset plus streamPos, as ImageStreamAdapter
 * does.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStreamImpl;

/**
 * The image input stream the raw image readers work on.
 */
public abstract class ImageReaderStream extends ImageInputStreamImpl {
    protected long baseOffset;
    protected boolean keepOpen;

    /** What this stream reads from stays open when it is closed. */
    public void prepare() {
        keepOpen = true;
    }

    public long getBaseOffset() {
        return baseOffset;
    }

    /** Offset 0 of the stream lies at this file offset from now on; the file position stays. */
    public void setBaseOffset(long offset) {
        // Changing the base shifts streamPos the other way so the file position stays put: base 0
        // and position 100, rebased to 12, gives position 88, still file byte 100.
        streamPos += baseOffset - offset;
        baseOffset = offset;
    }

    private long savedBase;

    /**
     * Only one base is saved; a second save before restorePosition replaces the first.
     */
    public long savePosition() throws IOException {
        savedBase = baseOffset;
        return getStreamPosition();
    }

    public void restorePosition(long position) throws IOException {
        // The base is restored before the seek, because the saved position counts from the saved
        // base.
        setBaseOffset(savedBase);
        seek(position);
    }

    // entropy-coded JPEG data: a 0x00 byte after 0xFF is stuffing, not data
    private boolean skipStuffing;

    /** Selects reading by bits; the bits already taken from the current byte are dropped. */
    public void setLimits(int bitsPerSample, int bufferSize) {
        bitOffset = 0;
    }

    public void setFlushing(boolean skipZeroAfterFF) {
        skipStuffing = skipZeroAfterFF;
    }

    public boolean isFlushing() {
        return skipStuffing;
    }
}
