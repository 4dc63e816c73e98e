/*
 * Factory whose create ignores both arguments and always returns BooleanValue.TRUE.
 */
package unnamed;

public final class DefaultFactory2 extends Factory {

    public DataStream create(int i, int j) {
        return BooleanValue.TRUE;
    }

    public DefaultFactory2() {
    }
}
