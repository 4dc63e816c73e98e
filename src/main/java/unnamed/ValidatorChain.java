/*
 * Abstract base holding a group of processors for T. Subclasses decide acceptance and description,
 * and the shared helpers describe the whole group and test whether any processor gives a
 * particular result.
 */
package unnamed;

public abstract class ValidatorChain<T> extends AbstractRecord<T> {
    public ValidatorChain(Iterable<Processor<? super T>> validators) {
        this.validators = validators;
    }

    public abstract boolean accepts(Object item);

    public abstract void describeTo(Description description);

    /**
     * Wraps the label between two decoded strings and hands it, with the validators, to
     * description.addEntry.
     */
    public void describeWithLabel(Description description, String string) {
        description.addEntry(
                ByteBlock3.decodeText(""),
                TeeOutputStream.unscramble("") + string + ByteBlock3.decodeText(""),
                TeeOutputStream.unscramble(""),
                validators
        );
    }

    /**
     * Returns expectedResult as soon as one processor's accepts equals it, and !expectedResult
     * otherwise, including when there are no processors. With true it returns true if any
     * processor accepts; with false it returns false if any rejects and true only when all accept.
     */
    public boolean matchesAny(Object other, boolean expectedResult) {
        for (Processor<? super T> matcher : validators) {
            if (matcher.accepts(other) == expectedResult)
                return expectedResult;
        }

        return !expectedResult;
    }

    private final Iterable<Processor<? super T>> validators;
}
