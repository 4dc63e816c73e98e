/*
 * A record whose size and bytes both come from running write into a fresh ClassWriter keyed by
 * getTag. write must therefore give identical output on every call, and size encodes the whole
 * record just to measure it.
 */
package unnamed;

/**
 * A record whose data may run over into continue records.
 */
public abstract class AttributeBase extends ByteSerializable {
    public abstract short getTag();

    public abstract void write(ClassWriter out);

    @Override
    public short getTypeCode() {
        return getTag();
    }

    @Override
    public int size() {
        ClassWriter out = new ClassWriter(getTag());
        write(out);
        return out.getTotalSize();
    }

    @Override
    public int writeBytes(int offset, byte[] data) {
        ClassWriter out = new ClassWriter(getTag());
        write(out);
        return out.copyTo(data, offset);
    }
}
