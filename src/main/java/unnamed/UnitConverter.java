/*
 * Converts between millimetres, typographic points and pixels using 25.4 mm and 72 points per
 * inch, with inches as the common unit.
 */
package unnamed;

public class UnitConverter
{
	public static double mmToPoints(double mm) {
		return (double)mm / MM_PER_INCH * POINTS_PER_INCH;
	}

	public static double ratio(int numeratorLength, int divisorLenth)
	{
		// Plain double division, so a zero divisor gives infinity or NaN rather than an exception.
		return (double)numeratorLength / ((double)divisorLenth);
	}

	public static double squareInchesToSquareMm(double inches)
	{
		return inches * MM_PER_INCH * MM_PER_INCH;
	}

	/**
	 * Goes through millimetres: 72 points at 96 pixels per inch is 25.4 mm, which gives 96 pixels.
	 */
	public static int pointsToPixels(double value, int basePixelsPerInch) {
		return mmToPixels(pointsToMm(value), basePixelsPerInch);
	}

	public static double ratioToPoints(int numeratorLength, int divisorLength) {
		return ratio(numeratorLength, divisorLength) * POINTS_PER_INCH;
	}

	public static int mmToPixels(double mm, int basePixelsPerInch)
	{
		// The int cast truncates toward zero, so 10 mm at 96 pixels per inch is 37.79 and returns
		// 37.
		int result = (int) (mm / MM_PER_INCH * basePixelsPerInch);
		return result;
	}

	public static double pointsToMm(double points)
	{
		return points / POINTS_PER_INCH * MM_PER_INCH;
	}

	public static double ratioToMm(int numeratorLength, int divisorLength)
	{

		return ratio(numeratorLength, divisorLength) * MM_PER_INCH;
	}

	public static double squarePointsToSquareInches(double squarePoints)
	{
		return squarePoints / (POINTS_PER_INCH * POINTS_PER_INCH);
	}

	public static double squarePointsToSquareMm(double squarePoints)
	{
		// Example: 5184 square points is 1 square inch, which is 645.16 square mm.
		return squareInchesToSquareMm(squarePointsToSquareInches(squarePoints));
	}

	public static final double MM_PER_INCH = 25.4;
	public static final double POINTS_PER_INCH = 72.0;
}
