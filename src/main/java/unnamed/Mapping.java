package unnamed;

/**
 * A source of code-block data for one tile component.
 */
public interface Mapping {
}
