/*
 * Abstract converter: subclasses turn a value of type T into a LabeledValue.
 */
package unnamed;

public abstract class Converter<T>
{
	public abstract LabeledValue convert(T value);
}
