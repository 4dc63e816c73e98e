/*
 * Abstract sink bound to a SeededSampler. Subclasses implement begin and finish around their
 * output and are built through the public constructor.
 */
package unnamed;

import java.io.IOException;

public abstract class StreamSink {

    public final SeededSampler stream;

    private StreamSink(final SeededSampler stream) {
        this.stream = stream;
    }

    public abstract void begin() throws IOException;

    public abstract void finish() throws IOException;

    public StreamSink(final SeededSampler stream, final SinkMarker marker) {
        this(stream);
    }

}
