package unnamed;

/**
 * A source of image data read in blocks per component.
 */
public interface CompDataAccess extends ComponentSource {
}
