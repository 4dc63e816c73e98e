/*
 * ImageSink that ignores every value and window setting and always reports 0.
 */
package unnamed;

public class NoOpSink implements ImageSink
{
	@Override
	public void setValue(int x, int y, double val) throws ArgumentException
	{
	}
	
	@Override
	public void setWindow(int startX, int startY, int width, int height, int step, int rotation)
	{
	}
	
	@Override
	public double getValue()
	{
		return 0;
	}
}
