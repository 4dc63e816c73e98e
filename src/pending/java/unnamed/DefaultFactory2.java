package unnamed;

public final class DefaultFactory2 extends FunctionBase2 {

    public DataStream create(int i, int j) {
        return BooleanValue.TRUE;
    }

    public DefaultFactory2() {
    }
}
