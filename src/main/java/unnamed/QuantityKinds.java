/*
 * An abstract FunctionBase, built with two false flags, that holds shared Selector2 constants
 * created once at class initialization. KIND_K2 and KIND_L are both FlagKindSelector and differ
 * only in their flag. KIND_K is an AverageFunction.
 */
package unnamed;

public abstract class QuantityKinds extends FunctionBase {
    public QuantityKinds() {
        super(false, false);
    }

    public static final Selector2 KIND_A = new KindASelector();
    public static final Selector2 KIND_B = new KindBSelector();
    public static final Selector2 KIND_C = new KindCSelector();
    public static final Selector2 KIND_D = new KindDSelector();
    public static final Selector2 KIND_E = new KindESelector();
    public static final Selector2 KIND_H = new KindHSelector();
    public static final Selector2 KIND_I = new KindISelector();
    public static final Selector2 KIND_J = new KindJSelector();
    public static final Selector2 KIND_K = new AverageFunction();
    public static final Selector2 KIND_K2 = new FlagKindSelector(false);
    public static final Selector2 KIND_L = new FlagKindSelector(true);
    public static final Selector2 KIND_SHIFT = new ShiftKindSelector();
}
