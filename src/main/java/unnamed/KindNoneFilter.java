package unnamed;

public final class KindNoneFilter extends FilterOperator {

	@Override
	public boolean matches(DataStream stream) {
	  return stream instanceof KindNone;
	}
}
