package unnamed;

/**
 * Visits the entries of a field matrix and hands back the value each entry is set to.
 */
public interface ItemVisitor<T extends FieldElement<T>> {
}
