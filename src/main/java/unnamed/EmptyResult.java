/*
 * Empty OptionalValue that holds null: map always returns empty() without calling the mapper, and
 * matchesWith always answers false.
 */
package unnamed;

public final class EmptyResult<T> extends OptionalValue<T> {
    private EmptyResult() {
        super(null);
    }

    public EmptyResult(final Marker spX) {
        this();
    }

    @Override
    public <U> OptionalValue<U> map(final Mapper<? super T, U> mapper) {
        return empty();
    }

    @Override
    public boolean matchesWith(final Processor<T> processor, final String string) {
        return false;
    }
}
