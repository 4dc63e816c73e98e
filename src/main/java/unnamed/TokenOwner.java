package unnamed;

/**
 * What hands out tokens.
 */
public class TokenOwner {
}
