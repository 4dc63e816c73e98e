/*
 * Receives a PendingItem through onMatched; what happens to it is up to each implementation.
 */
package unnamed;

/**
 * The settings of a custom view, which take the header and footer record that belongs to the view.
 */
public interface ItemCallback {
    void onMatched(PendingItem item);
}
