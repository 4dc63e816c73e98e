package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

public final class FilterTask implements Callable<BufferedImage> {

	public final BufferedImage image;
	public final FilterContext context;
	public final TileContext tileContext;
	public final int startIndex, count;
	public final BufferedImageOp[] ops;

	public FilterTask(BufferedImage image, FilterContext context, TileContext tileContext, int startIndex, int count, BufferedImageOp[] ops) {
		this.image = image;
		this.context = context;
		this.tileContext = tileContext;
		this.startIndex = startIndex;
		this.count = count;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		return FilterUtils.filter(image, context, tileContext, startIndex, count, ops);
	}
}
