/*
 * Integer point that works with an Aggregator. equals and hashCode compare coordinates element by
 * element, measure delegates distance to ArrayChecks, and aggregate averages a collection of
 * points into a new point. The coordinate array is stored and returned by reference, so a caller
 * that changes it changes the point.
 */
package unnamed;


import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Simple implementation of {@link Aggregator}.
 */
public class IntPoint implements Aggregator<IntPoint>, Serializable {
    private static final long serialVersionUID = 3946024775784901369L;
    private final int coordinates[];

    @Override
    public int hashCode() {
	int sum = 0;
	// Each coordinate is boxed, and Integer.hashCode is the value itself. Coordinates 1 and 2 give
	// (13+7) + (26+7) = 53, and because the sum ignores order, permuted points hash alike.
	for (final Integer v : coordinates) {
	    sum += (v.hashCode() * 13) + 7;
	}
	return sum;
    }

    @Override
    public boolean equals(final Object obj) {
	if (!(obj instanceof IntPoint)) {
	    return false;
	}
	final int[] point = ((IntPoint) obj).getCoordinates();
	if (coordinates.length != point.length) {
	    return false;
	}
	for (int i = 0; i < coordinates.length; i++) {
	    if (coordinates[i] != point[i]) {
		return false;
	    }
	}
	return true;
    }

    @Override
    public String toString() {
	final StringBuilder out = new StringBuilder(MessageKeys2.decode(""));
	final int coord[] = getCoordinates();
	for (int i = 0; i < coord.length; i++) {
	    out.append(coord[i]);
	    if (i < coord.length - 1) {
		out.append(",");
	    }
	}
	out.append(PcxReader.I(""));
	return out.toString();
    }

    public IntPoint(final int coordinates[]) {
	this.coordinates = coordinates;
    }

    public double measure(final IntPoint other) {
	return ArrayChecks.distance(coordinates, other.getCoordinates());
    }

    public int[] getCoordinates() {
	return coordinates;
    }

    public IntPoint aggregate(final Collection<IntPoint> points) {
	// The result has this point's dimension, so every point in the collection must have at least
	// that many coordinates.
	final int intAverage[] = new int[getCoordinates().length];
	for (final Iterator<IntPoint> iterator = points.iterator(); iterator
		.hasNext();) {
	    final IntPoint vector = iterator.next();
	    for (int i = 0; i < intAverage.length; i++) {
		intAverage[i] += vector.getCoordinates()[i];
	    }
	}
	for (int i = 0; i < intAverage.length; i++) {
	    // Integer division truncates toward zero, so averaging 1 and 2 gives 1 and averaging -1
	    // and -2 gives -1. An empty collection throws ArithmeticException unless the point has no
	    // coordinates.
	    intAverage[i] = intAverage[i] / points.size();
	}
	return new IntPoint(intAverage);
    }
}
