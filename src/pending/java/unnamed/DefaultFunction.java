package unnamed;

final public class DefaultFunction extends BaseFunction {
}
