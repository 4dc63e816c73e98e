/*
 * Carries one int, set once by the constructor and never reassigned.
 */
package unnamed;

public class ValueHolder2 {
    public final int value;

    public ValueHolder2(final int value) {
        this.value = value;
    }

}
