/*
 * Represents an outcome as a Status2 plus an optional payload. Outcomes that carry only a state
 * are shared singletons. Error and value outcomes wrap a RuntimeException or a LabeledValue in a
 * new instance. Accessors check the state before casting the payload, so asking for the wrong kind
 * throws UnsupportedOperationException.
 */
package unnamed;

/**
 * Immutable result holding a state and, for the error and value states,
 * a runtime exception or a value.
 */
public final class Result {
	public static Result completed() {
		return COMPLETED;
	}
	public static Result pending() {
		return PENDING;
	}
	public static Result none() {
		return NONE;
	}
	public static Result initial() {
		return INITIAL;
	}
	public static Result ofError(RuntimeException error) {
		return wrapError(error);
	}
	public static Result ofValue(LabeledValue value) {
		return wrapValue(value);
	}
	public String toString() {
		// payload is null for state-only results, which then print as the state alone.
		return state + (payload == null ? "" : LittleEndianDataOutputStream.I("") + payload.toString());
	}
	public RuntimeException getError() {
		if (state != Status2.ERROR) {
			throw new UnsupportedOperationException();
		}
		// Only the RuntimeException constructor sets ERROR, so the cast matches the stored type.
		return (RuntimeException) payload;
	}
	private Result(Status2 state) {
		// Rejecting ERROR and VALUE means those states are only ever created together with a
		// payload.
		if (state == Status2.ERROR || state == Status2.VALUE) {
			throw new IllegalArgumentException();
		}
		this.state = state;
	}
	private Result(LabeledValue value) {
		state = Status2.VALUE;
		payload = value;
	}
	private Result(RuntimeException error) {
		state = Status2.ERROR;
		payload = error;
	}
	private static Result wrapValue(LabeledValue value) {
		return new Result(value);
	}
	private static Result wrapError(RuntimeException error) {
		return new Result(error);
	}
	public Status2 getState() {
		return state;
	}
	public LabeledValue getValue() {
		if (state != Status2.VALUE) {
			throw new UnsupportedOperationException();
		}
		return (LabeledValue) payload;
	}
	/**
	 * Created once when the class loads; the four state-only factories return these same
	 * instances.
	 */
	private static Result INITIAL = new Result(Status2.INITIAL);
	private static Result NONE = new Result(Status2.NONE);
	private static Result COMPLETED = new Result(Status2.COMPLETED);
	private static Result PENDING = new Result(Status2.PENDING);
	private Object payload;
	private Status2 state;
}
