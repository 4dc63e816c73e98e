/*
 * A sink that takes ByteSerializable records one call at a time.
 */
package unnamed;

public interface Writer2 {
    void write(ByteSerializable record);
}
