package unnamed;

// Holds the constants of the image file directory format
public interface Describable {
}
