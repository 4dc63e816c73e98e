package unnamed;

/**
 * Runs one pass of the codec for a single slot and returns itself to the
 * codec's queue for that pass when finished.
 * 
 */
public class EncodeTask implements Runnable {
	
	public Cell output;
	public int startFrame;
	public int frameCount;
	private final int index;
	public int pass;
	private final DefaultCodec encoder;
	private long[] timings;
	public boolean done;
	public int offset;

	public EncodeTask(DefaultCodec encoder, int index2) {
		this.encoder = encoder;
		index = index2;
	}

	public int getIndex() {
		return index;
	}

	public synchronized long getElapsed(int index2) {
		return 0;
	}

	public void run() {
		try {
			long tm = 0;
			DefaultCodec.encode(pass,output,DefaultCodec.getHeaders(encoder)[index],DefaultCodec.getLines(encoder)[index],DefaultCodec.getScales(encoder)[index],DefaultCodec.getWidths(encoder)[index],DefaultCodec.getHeights(encoder)[index],DefaultCodec.getDepths(encoder)[index],DefaultCodec.getFlags(encoder)[index],DefaultCodec.getRates(encoder)[index],DefaultCodec.getStates(encoder)[index],DefaultCodec.getModes(encoder)[index],offset,done,frameCount,startFrame);
		} finally {
			DefaultCodec.getQueues(encoder)[pass].push(this);
		}
	}

}
