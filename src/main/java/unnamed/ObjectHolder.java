/*
 * Mutable box for one Object that only code in package unnamed can create.
 */
package unnamed;

public class ObjectHolder
{
    public Object value;
    
    ObjectHolder(final Object value) {
        super();
        this.value = value;
    }
}
