package unnamed;

/**
 * The context an expression is evaluated in.
 */
public abstract class EvalContext extends ServiceContext {
}
