package unnamed;


import java.util.List;

/**
 * Wrapper for entries, their owner and an optional payload.
 */
public final class ComponentBundle
{
  /** Wrapped entries. */
  private final List<Pair2> entries;

  /** Owner of the wrapped entries. */
  private final ColumnKind owner;

  /** Optional payload for the wrapped entries. */
  private final Object payload;

  /**
   * Initialize the bundle and remember the supplied owner, payload and
   * entries.
   *
   * @param owner owner of the entries, must not be null
   * @param payload optional payload
   * @param entries entries wrapped, must not be null
   */
  public ComponentBundle(ColumnKind owner, Object payload, List<Pair2> entries)
  {
    if (owner == null || entries == null)
      throw new NullPointerException(CIELabColorConverter.I(""));
    this.owner = owner;
    this.payload = payload;
    this.entries = entries;
  }

  /**
   * Return the optional payload.
   *
   * @return payload
   */
  public Object getPayload()
  {
    return payload;
  }

  /**
   * Return the entries wrapped.
   *
   * @return entries wrapped
   */
  public List<Pair2> getEntries()
  {
    return entries;
  }

  /**
   * Return the owner of the entries wrapped.
   *
   * @return owner
   */
  public ColumnKind getOwner()
  {
    return owner;
  }
}
