package unnamed;

import java.io.Serializable;

/**
 * Metadata a raw reader reads from an image file.
 */
public abstract class BaseMetadata implements Serializable {
}
