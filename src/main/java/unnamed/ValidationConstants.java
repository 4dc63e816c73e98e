package unnamed;

/** The error codes of the metadata checks. */
public interface ValidationConstants {
}
