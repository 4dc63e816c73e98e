/*
 * Four constants; EMPTY has ordinal 0 and TEXT has ordinal 3.
 */
package unnamed;

/**
 * The kind of data a string holds.
 */
public enum StringDomain {
    EMPTY, INTEGER, DECIMAL, TEXT
}
