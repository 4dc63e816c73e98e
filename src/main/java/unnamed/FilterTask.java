/*
 * Wraps one Scalr.resize call as a Callable so the resize can be submitted to an executor. The
 * constructor keeps the image, method, mode, dimensions and ops, and call() passes them through
 * unchanged, with startIndex and count used as Scalr's target width and height.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

import org.imgscalr.Scalr;

public final class FilterTask implements Callable<BufferedImage> {

	public final BufferedImage image;
	public final Scalr.Method context;
	public final Scalr.Mode tileContext;
	public final int startIndex, count;
	public final BufferedImageOp[] ops;

	public FilterTask(BufferedImage image, Scalr.Method context, Scalr.Mode tileContext, int startIndex, int count, BufferedImageOp[] ops) {
		this.image = image;
		this.context = context;
		this.tileContext = tileContext;
		this.startIndex = startIndex;
		this.count = count;
		this.ops = ops;
	}

	@Override
	public BufferedImage call() throws Exception {
		return Scalr.resize(image, context, tileContext, startIndex, count, ops);
	}
}
