/*
 * A Writable part of a record that also reports how many bytes it serializes to.
 */
package unnamed;

/**
 * The feature-specific part of a shared feature record.
 */
public interface Payload extends Writable {
    int getSerializedSize();
}
