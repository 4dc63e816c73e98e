package unnamed;

public class FixedValue extends RotationState {

	@Override
	public final float computeValue() {
		return value;
	}

	public FixedValue(float value) {
		this.value = value;
	}


}
