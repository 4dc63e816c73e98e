/*
 * Decorator around a Processor: accepts and process forward to the wrapped delegate, and
 * describeTo puts extra text before the delegate's description. The static factories build a
 * delegate and pass it through wrap, which returns a new TypeMatcher each time.
 */
package unnamed;

public class TypeMatcher<SubjectType> extends AbstractRecord<SubjectType> {
	private final Processor<SubjectType> delegate;

	@MethodAnnotation
	@Deprecated
	public static <SubjectType> Processor<SubjectType> instanceOfLegacy(Class<SubjectType> type) {
        // Same body as instanceOf: both wrap InstanceOfMatcher.ofClass(type) through a raw
        // Processor.
        Processor matcher = InstanceOfMatcher.ofClass(type);
        return wrap(matcher);
	}

	@MethodAnnotation
	public static <SubjectType> Processor<SubjectType> equalTo(SubjectType operand) {
		return wrap(Predicates.equalTo(operand));
	}

	public TypeMatcher(Processor<SubjectType> delegate) {
		this.delegate = delegate;
	}

	@MethodAnnotation
	public static <SubjectType> Processor<SubjectType> instanceOf(Class<SubjectType> type) {
        Processor delegate = InstanceOfMatcher.ofClass(type);
        return wrap(delegate);
    }

	public boolean accepts(Object item) {
		return delegate.accepts(item);
	}

	public void describeTo(Description description) {
		// The prefix text is appended first, and the delegate then describes itself into the same
		// Description.
		description.appendText(TextUtil2.xorString("")).visit(delegate);
	}

	@Override
	public void process(Object item, Description mismatchDescription) {
		delegate.process(item, mismatchDescription);
	}

	@MethodAnnotation
	public static <SubjectType> Processor<SubjectType> wrap(Processor<SubjectType> delegate) {
		return new TypeMatcher<SubjectType>(delegate);
	}
}
