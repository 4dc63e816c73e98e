/*
 * Adds nothing to IntRecord beyond a constructor that passes id and value through.
 */
package unnamed;

/**
 * A drawing property of boolean flags: each flag with its "used" bit sixteen places higher.
 */
public class ShortIntRecord extends IntRecord {
    public ShortIntRecord(short id, int value) {
        super(id, value);
    }
}
