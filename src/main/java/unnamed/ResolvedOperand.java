/*
 * Implementers build their text on demand from whatever resolver the caller passes in.
 */
package unnamed;

// A formula token whose text needs the names of the surrounding workbook
public interface ResolvedOperand {
    String evaluate(NameResolver resolver);
}
