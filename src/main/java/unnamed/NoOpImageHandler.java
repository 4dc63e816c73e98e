/*
 * Block reader that accepts a block and does nothing with it.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnull;

public class NoOpImageHandler extends RecordBlockReader {

    private static final long serialVersionUID = 4019349837473239457L;

    /**
     * Reads nothing from iis, so the stream position stays unchanged.
     */
    @Override
    public void read(@Nonnull final ImageReaderStream iis, final long length) throws IOException {
        // NO OP
    }
}
