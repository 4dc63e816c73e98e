/*
 * Boolean column whose value is Boolean.TRUE for every evaluation context, ignoring the context.
 */
package unnamed;

public final class AlwaysTrueCondition extends BooleanColumnType {

    @Override
    public Object getValue(EvalContext context) throws AppRuntimeException {
        return Boolean.TRUE;
    }

    public AlwaysTrueCondition(int indexStartPos) {
        super(indexStartPos);
    }
}
