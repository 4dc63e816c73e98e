package unnamed;

public interface ValueSequence extends DoubleMapping {
	double valueAt(int iteration, int parameter) throws LocalizedException2;
	int findIndex(double value) throws LocalizedException2;
	double getWeight(int index);
	double getValue(int index) throws LocalizedException2;
}
