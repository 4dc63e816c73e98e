/*
 * Its only constructor is private, so no instance can be made outside it.
 */
package unnamed;

/**
 * Type of the decoders' access constructor parameter; callers pass null.
 */
final class DecoderHints {
    private DecoderHints() {
    }
}
