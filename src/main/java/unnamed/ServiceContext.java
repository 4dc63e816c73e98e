package unnamed;

public abstract class ServiceContext {
}
