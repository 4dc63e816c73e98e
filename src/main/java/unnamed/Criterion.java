/*
 * Abstract serializable condition; subclasses supply the truth test, a text description and
 * value-based equality and hashing.
 */
package unnamed;

import java.io.Serializable;

public abstract class Criterion implements Serializable
{
    public abstract boolean isSatisfied();

    public abstract String describe();

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();
}
