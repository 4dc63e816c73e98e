package unnamed;

public abstract class ServiceContext {
    // what an expression part gives when it cannot be resolved; the operators hand it on
    public static final Object LOCK = new Object();
}
