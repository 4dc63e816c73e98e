package unnamed;

/**
 * Type of the header tables that hold the parts read from a codestream header, as {@link SymbolTable} does.
 */
public interface SymbolScope {
}
