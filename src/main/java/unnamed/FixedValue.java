/*
 * Rotation state whose computeValue returns the speed stored by the constructor.
 */
package unnamed;

public class FixedValue extends RotationState {

	@Override
	public final float computeValue() {
		return speed;
	}

	public FixedValue(float value) {
		this.speed = value;
	}


}
