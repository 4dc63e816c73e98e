package unnamed;

/**
 * The context an expression is evaluated in.
 */
public class EvalContext extends ServiceContext {
}
