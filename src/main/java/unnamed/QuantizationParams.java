/*
 * Keeps a reference to its owning SymbolTable and offers nothing else.
 */
package unnamed;

/**
 * Per-entry part of a {@link SymbolTable}, kept in its quantization table.
 */
public class QuantizationParams {
    private final SymbolTable owner;

    public QuantizationParams(SymbolTable owner) {
        this.owner = owner;
    }
}
