/*
 * Adds to Handler2 one method whose short result carries the status.
 */
package unnamed;

/**
 * A handler whose non-zero status stops the handling of a record by further handlers.
 */
public interface StoppingHandler extends Handler2 {
    short handleWithStatus(ByteSerializable record) throws WrappedException3;
}
