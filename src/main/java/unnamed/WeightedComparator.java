package unnamed;

import java.util.Comparator;

public class WeightedComparator
	implements Comparator<Hit> {
	public final AbstractOptimizer series;
	public final int weight;
	
	public WeightedComparator(AbstractOptimizer series,int weight) {
		this.series = series;
		this.weight = weight;
	}
	
	@Override
	public int compare(Hit a1, Hit a2) {
		// the sign of the weight sets the ordering direction
		return weight * Double.compare(a1.getTime(), a2.getTime());
	}
}
