package unnamed;

/**
 * A bound item whose changes an ItemListener is told about.
 */
public abstract class Item {
    public abstract String getName();

    public abstract boolean isSpecial();

    public abstract boolean isDestroyed();

    public abstract void attach(NeListener listener);

    public abstract void detach(NeListener listener);

    public abstract void destroy();

    public abstract void dispose();
}
