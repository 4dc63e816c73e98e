/*
 * Sizes a picture layer so it spans the pixel size of a page image across sheet columns and rows.
 * computeLayout decodes the page dimensions from the page selected by pageIndex. It walks columns
 * and rows from the anchor's start cell, adding up their pixel widths and heights, and writes the
 * end cell and fractional end offsets back into that same anchor. update and reset then reapply
 * the span from the start cell with start offsets zeroed; document and pageIndex must be set
 * before any sizing call.
 */
package unnamed;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;

public final class PageView extends SizedLayer implements Animator
{
	/** Pixel scale for columns whose width differs from the default width. */
	private static final float MODIFIED_WIDTH_SCALE = 36.56F;

	/** Pixel scale for columns of default width. */
	private static final float DEFAULT_WIDTH_SCALE = 32.0F;

	public static final int IMAGE_FORMAT_3 = 3;

	public static final int IMAGE_FORMAT_4 = 4;

	public static final int IMAGE_FORMAT_5 = 5;

	public static final int IMAGE_FORMAT_6 = 6;

	public static final int IMAGE_FORMAT_7 = 7;

	public static final int IMAGE_FORMAT_2 = 2;
	
	/** Divisor that turns a row height into pixels. */
	private static final int ROW_SCALE = 15;

	/** Index of the page shown by this view. */
	private int pageIndex;

	public TreeBuilder document;

	public PageView(final Layer owner, final LayerContext anchor)
	{
		super(owner, anchor);
		this.setLevel(8);
	}

	public void setPageIndex(final int index)
	{
		this.pageIndex = index;
	}

	/**
	 * Stretches the layout so that the page fits its size multiplied by the given scale.
	 */
	public void update(final double scale)
	{
		final LayoutState layout = (LayoutState) this.getAnchor();
		layout.setMode(2);
		final LayoutState preferred = this.computeLayout(scale);
		// computeLayout returns this same anchor, already holding the new end cell, so each span
		// is its new end minus the unchanged start.
		final int endRow = layout.getStartRow() + (preferred.getEndRow() - preferred.getStartRow());
		final int endColumn = layout.getStartColumn() + (preferred.getEndColumn() - preferred.getStartColumn());
		layout.setEndColumn((short) endColumn);
		// Start offsets are cleared only after the end offsets were computed using the old start
		// offsets.
		layout.setStartColumnOffset(0);
		layout.setEndColumnOffset(preferred.getEndColumnOffset());
		layout.setEndRow(endRow);
		layout.setStartRowOffset(0);
		layout.setEndRowOffset(preferred.getEndRowOffset());
	}

	private float getScale(int column)
	{
		// A column exactly maxCount*256 wide uses scale 32, others 36.56; with maxCount 8, a
		// 2048-wide column gives 2048/32 = 64 pixels.
		final int defaultWidth = this.document.model.getMaxCount() * 256;
		final int width = this.document.model.getCount(column);
		float scale;
		if (width == defaultWidth) {
			scale = PageView.DEFAULT_WIDTH_SCALE;
		} else {
			scale = PageView.MODIFIED_WIDTH_SCALE;
		}
		return scale;
	}

	private float getScaledAdvance(final int column)
	{
		final int width = this.document.model.getCount(column);
		final float scale = this.getScale(column);
		return width / scale;
	}

	private float getAdvance(final int row)
	{
		float v;
		final SheetRow entry = this.document.model.findRecord(row);
		if (entry != null) {
			v = entry.getHeight();
		} else {
			v = this.document.model.getDefaultAdvance();
		}
		// A row height of 300 becomes 300/15 = 20 pixels.
		return v / ROW_SCALE;
	}

	public Dimension getPageSize()
	{
		final DataBlock2 page = this.document.model.pages.getPage(this.pageIndex);
		final byte[] pageData = page.getChild().getData();
		final int format = page.getKind();
		return PictureSize.decode(new ByteArrayInputStream(pageData), format);
	}

	public LayoutState computeLayout(final double scale)
	{
		final LayoutState layout = (LayoutState) this.getAnchor();
		final Dimension size = this.getPageSize();
		final double width = size.getWidth() * scale;
		final double height = size.getHeight() * scale;
		float covered = 0.0f;
		// Only the part of the start column past its offset counts, in 1/1024 units; an offset of
		// 512 counts half the column.
		covered += this.getScaledAdvance(layout.startColumn) * (1.0f - layout.startColumnOffset / 1024.0f);
		short column = (short) (layout.startColumn + 1);
		int columnOffset = 0;
		// With 64-pixel columns and width 100, covered goes 64 then 128, so the loop steps back
		// one column and the offset is (64-28)/64*1024 = 576.
		while (covered < width) {
			covered += this.getScaledAdvance(column++);
		}
		if (covered > width) {
			--column;
			final double columnWidth = this.getScaledAdvance(column);
			final double excess = covered - width;
			columnOffset = (int) ((columnWidth - excess) / columnWidth * 1024.0);
		}
		layout.endColumn = column;
		layout.endColumnOffset = columnOffset;
		float coveredHeight = 0.0f;
		// Row offsets use 1/256 units; an exact fit (20+20 for height 40) ends at the next row's
		// top with offset 0.
		coveredHeight += (1.0f - layout.startRowOffset / 256.0f) * this.getAdvance(layout.startRow);
		int row = layout.startRow + 1;
		int rowOffset = 0;
		while (coveredHeight < height) {
			coveredHeight += this.getAdvance(row++);
		}
		if (coveredHeight > height) {
			--row;
			final double rowHeight = this.getAdvance(row);
			final double excess = coveredHeight - height;
			rowOffset = (int) ((rowHeight - excess) / rowHeight * 256.0);
		}
		layout.endRow = row;
		layout.endRowOffset = rowOffset;
		return layout;
	}

	public int getPageIndex()
	{
		return this.pageIndex;
	}

	public LayoutState getState()
	{
		return this.computeLayout(1.0);
	}

	public void reset()
	{
		this.update(1.0);
	}
}
