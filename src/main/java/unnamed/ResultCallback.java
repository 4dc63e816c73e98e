/*
 * Implementers are told the outcome through one of two methods, an exit value or a failure object.
 */
package unnamed;

/**
 * Told how a process run in the background ended: its exit value, or the failure.
 */
public interface ResultCallback {
    void onResult(int exitValue);

    void onFailure(FilterStrings failure);
}
