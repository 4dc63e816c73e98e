/*
 * Immutable list of items that must pass a subclass's validate before construction finishes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ValidatedList<T> extends Candidate {
    private final List<T> items;

    public int getSize() {
        return getItems().size();
    }

    public List<T> getItems() {
        return this.items;
    }
    
    public ValidatedList(List<T> items) {
        try {
            // validate runs on the caller's list before any copy is made; a DebugText failure
            // becomes an IllegalArgumentException naming the class's simple name, with the cause
            // attached.
            validate(items);
        } catch(DebugText e) {
            throw new IllegalArgumentException(String.format(
                    Container2.decode(""),
                        getClass().getSimpleName()), e);
        }
        
        // The list is copied and then wrapped, so later changes to the caller's list are not seen,
        // and mutators on getItems throw UnsupportedOperationException.
        this.items = Collections.unmodifiableList(
                new ArrayList<>(items));
    }
    
    public ValidatedList(T[] items) {
        // Arrays.asList gives a view of the array, which the main constructor validates and then
        // copies.
        this(Arrays.asList(items));
    }

    public abstract ValidatedList<T> withItems(List<T> items);
    
    public abstract void validate(List<T> items) throws DebugText;
    
    @Override
    public String toString() {
        return String.format(ChannelSpec.decode(""), getValue(), getItems());
    }
}
