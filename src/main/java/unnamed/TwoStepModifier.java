package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Places two points at about one and two thirds along a body, each offset
 * by its scaled difference to the target.
 */

public class TwoStepModifier extends SortedPartitioner  {
	public Vector3 target;
	public float factor1;
	public float factor2;
	
	public TwoStepModifier(Vector3 direction, float factor1, float factor2)
	{
		this.target = direction;
		this.factor1 = factor1;
		this.factor2 = factor2;
	}
	
	@Override
	public List<Vector3> partition(Body body) {
		List<Vector3> partition = new ArrayList<Vector3>(2);
		float a = body.getLength();
		
		Vector3 point1 = body.center.lerp(body.origin, 0.3333f); 

		point1.add2(point1.difference(target).setLength(factor1 * a));
		
		Vector3 point2 = body.center.lerp(body.origin, 0.6666f); 
		
		point2.add2(point2.difference(target).setLength(factor2 * a));
		
		partition.add(point1);
		partition.add(point2);
		
		return partition;
	}

	
}
