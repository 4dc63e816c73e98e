/*
 * Adapts the generic row-filter entry points, which take rows as Object, to int-array rows. Each
 * Object overload casts its three arrays to int[] and passes everything to the matching abstract
 * int[] overload that subclasses implement. The filter reports three channels.
 */
package unnamed;

public abstract class ChannelFilter extends RowFilter
{
	
	public void applyFilter(Object previousRowO, int prevRowOffset, int currentRowByteCount, int bytesPerPixel, Object currentRowO, int curRowOffset, int stride, int rowCount, Object targetO, int tgtRowOffset, int targetByteWidth)
	{
		// The casts throw ClassCastException when any buffer is not an int[]. Arguments are
		// forwarded in the same positional order, and the abstract overload's parameter names
		// differ from the caller's, so implementations must go by position.
		int[] target = (int[])targetO;
		int[] currentRow = (int[])currentRowO;
		int[] previousRow = (int[])previousRowO;
		applyFilter(previousRow, prevRowOffset, currentRowByteCount, bytesPerPixel, currentRow, curRowOffset, stride, rowCount, target, tgtRowOffset, targetByteWidth);
	}
	
	public abstract void applyFilter(int[] previousRow, int previous, int targetOffset, int currentRowByteCount, int[] target, int tgtOffset, int targetByteWidth, int rowCount, int[] currentRow, int curRowOffset, int stride);
	
	public void filterRows(Object previousRow, int previous, int targetOffset, int currentRowByteCount, Object target, int stride, int rowCount, int targetByteWidth, Object currentRow, int curRowOffset, int offset)
	{
		int[] currentRowI = (int[])currentRow;
		int[] targetI = (int[])target;
		int[] previousRowI = (int[])previousRow;
		filterRows(previousRowI, previous, targetOffset, currentRowByteCount, targetI, stride, rowCount, targetByteWidth, currentRowI, curRowOffset, offset);
	}
	
	public int getNumChannels()
	{
		return 3;
	}
	
	public abstract void filterRows(int[] previousRow, int previous, int offset, int currentRowByteCount, int[] target, int tgtOffset, int targetByteWidth, int rowCount, int[] currentRow, int curRowOffset, int stride);
}
