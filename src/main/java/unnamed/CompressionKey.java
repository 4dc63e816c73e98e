package unnamed;


import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Pairs a compression type with a non-negative integer as a key for hash maps; equality and the
 * hash both use exactly these two fields.
 */
public class CompressionKey {
    private final CompressionType compression;
    private final int value;

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 47 * hash + this.compression.hashCode();
        hash = 47 * hash + this.value;
        return hash;
    }

    @Override
    public @Nonnull String toString() {
        return String.format(IcoReader.I(""), this.value, this.compression);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this.getClass() != other.getClass()) {
            return false;
        } else {
            CompressionKey key = (CompressionKey)other;
            // Compression types are compared by identity, and equals requires the exact same
            // runtime class, so a subclass instance never equals a plain key.
            return this.compression == key.compression && this.value == key.value;
        }
    }

    public CompressionKey(@Nonnull CompressionType compressionType, @Nonnegative int value) {
        this.compression = compressionType;
        this.value = value;
    }
}
