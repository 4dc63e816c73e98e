/*
 * Accepts a string exactly when it contains label anywhere; create returns a new instance typed as
 * a Processor<String>.
 */
package unnamed;

public class SubstringPredicate extends LabeledValueWriter
{
	@Override
	public String getKey() {
		return TailProbability.decrypt("");
	}

	@MethodAnnotation
	public static Processor<String>   create( final String label )
	{
		return new SubstringPredicate( label );
	}

	public SubstringPredicate( String label )
	{
		super( label );
	}

	@Override
	public boolean isValid( final String s )
	{
		return -1 != s.indexOf( label );
	}
}
