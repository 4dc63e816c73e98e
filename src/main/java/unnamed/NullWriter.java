/*
 * Implements each output call with an empty body. select returns this same object, so writes made
 * after selecting any block are dropped as well.
 */
package unnamed;

/**
 * ByteOutput that discards everything written to it.
 *
 */
public final class NullWriter implements ByteOutput {

	public void write(byte[] value) {
	}

	public void write(byte[] value, int offset, int length) {
	}

	public void writeByte(int value) {
	}

	public void writeDouble(double value) {
	}

	public DataWriter select(int block) {
		return this;
	}

	public void writeLong(long value) {
	}

	public void writeShort(int value) {
	}

	public void writeInt(int value) {
	}
}
