package unnamed;

// The metadata read from an image file
public interface Metadata {
}
