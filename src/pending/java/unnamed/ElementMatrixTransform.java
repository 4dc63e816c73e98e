package unnamed;

import java.util.Iterator;

public class ElementMatrixTransform implements MatrixTransform {

	public final Element element;

	public ElementMatrixTransform(Element element) {
		this.element = element;
	}

	public double[][] transform(double[] coordinates)
			throws TooManyEvaluationsException, IllegalArgumentException {
		double[][] matrix = new double[Surfaces.list(element.surfaces).size()][];
		int row = 0;
		Iterator iterator = Surfaces.list(element.surfaces).iterator();
		while (iterator.hasNext()) {
			final Surface surface = (Surface) iterator.next();
			matrix[row++] = Element.getModel(element).evaluate(surface.getPoint(), coordinates);
		}
		return matrix;
	}
}
