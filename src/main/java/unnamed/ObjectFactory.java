package unnamed;

/**
 * Creates {@link ByteSerializable} instances from a {@link DataInput}.
 */
public interface ObjectFactory {
  public Class<? extends ByteSerializable> getTargetType();
  public ByteSerializable create(final DataInput input);
}
