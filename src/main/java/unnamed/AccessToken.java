/*
 * Other classes cannot create one, since the sole constructor is private.
 */
package unnamed;

/**
 * The marker type of the part handlers' outer constructors; always passed as null.
 */
public final class AccessToken {
    private AccessToken() {
    }
}
