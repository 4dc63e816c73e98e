/*
 * Wraps a Processor and inverts its accepts result; the static not factories build one from a
 * predicate, or from a value by way of an equality predicate.
 */
package unnamed;

/**
 * Negates another predicate.
 * 
 */
public class NegatedPredicate<T> extends AbstractRecord<T> {
    private final Processor<T> predicate;

    public boolean accepts(Object object) {
        return !predicate.accepts(object);
    }

    public NegatedPredicate(final Processor<T> predicate) {
        this.predicate = predicate;
    }

    @MethodAnnotation
    public static <T> Processor<T> not(final T equalTo) {
        // Builds an equality predicate for the value and negates it through the other overload.
        return not(Predicates.equalTo(equalTo));
    }

    @MethodAnnotation
    public static <T> Processor<T> not(final Processor<T> predicate) {
        return new NegatedPredicate<T>(predicate);
    }

    public void describeTo(Description description) {
        description.appendText(ParseFailure.get((Object) "")).appendValue(predicate);
    }
}
