package unnamed;

import java.util.ArrayList;
import java.util.List;

public class OffsetTransform extends FloatValue2
{
	public Vector3 offset;
	
	public OffsetTransform(Vector3 offset, float scale)
	{
		super(scale);
		this.offset = offset;
	}
	
	@Override
	public List<Vector3> partition(Body b)
	{
		// Move the position away from the offset, scaled by the body's size
		Vector3 a = b.getPosition();
		Vector3 moved = a.difference(offset).setLength(value * b.getLength());
		
		List<Vector3> strands = new ArrayList<Vector3>(1);
		strands.add(a.add(moved));
		
		return strands;
	}
}
