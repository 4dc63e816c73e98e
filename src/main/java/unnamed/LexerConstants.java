package unnamed;

/**
 * The token kinds and lexical states of the expression lexer.
 */
public interface LexerConstants {
}
