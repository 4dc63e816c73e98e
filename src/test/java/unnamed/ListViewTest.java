/*
 * Tests list-facing classes. A model over an observable list passes on an add and a remove as
 * added and removed intervals, in that order. A nested feature iterator moves past a source with
 * no features, and a label keeps blank lines when it splits text. A registry gives null for a
 * method it was never given, and bindings and methods differ by name or parameter types even when
 * the names' hash codes collide.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

class ListViewTest {

    @Test
    void anAddedItemIsShownAsAnAddedRow() {
        ObservableList2<String> items = new ObservableList2<String>(new ArrayList<String>(), true);
        SelectableListModel model = new SelectableListModel(null);
        model.setItems(items, false);
        // Only the event types are recorded, in arrival order, so the assertion also checks that
        // the add comes before the remove.
        List<Integer> events = new ArrayList<Integer>();
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
                events.add(e.getType());
            }
            public void intervalRemoved(ListDataEvent e) {
                events.add(e.getType());
            }
            // Content changes are not recorded; only interval events take part in the check.
            public void contentsChanged(ListDataEvent e) {
            }
        });
        items.add("a");
        items.remove(0);
        assertEquals(Arrays.asList(ListDataEvent.INTERVAL_ADDED, ListDataEvent.INTERVAL_REMOVED), events);
    }

    @Test
    void featuresOfLaterSourcesFollowAnEmptyOne() {
        // The first resolver gives no features here, so the iterator must go on to the map
        // resolver, which reports the map's single "key".
        NestedFeatureIterator features = new NestedFeatureIterator(
                Arrays.<ELResolverBase>asList(new CompositeResolver(), new MapELResolver()).iterator(),
                null, Collections.singletonMap("key", 1));
        assertEquals(true, features.hasNext());
        assertEquals("key", features.next().getName());
    }

    @Test
    void blankLinesOfALabelStay() {
        // "a\n\nb\n" splits into "a", "", "b" and a final "" after the trailing newline, so both
        // the empty middle line and the empty last line are kept.
        assertArrayEquals(new String[] {"a", "", "b", ""}, new MultiLineLabelUI().splitLines("a\n\nb\n"));
    }

    @Test
    void anUnregisteredMethodIsNotFound() throws Exception {
        MethodRegistry registry = new MethodRegistry();
        registry.register("java.lang.String", "length", String.class.getMethod("length"));
        // Only length is registered for String, so the lookup of isEmpty finds nothing.
        assertNull(registry.findMethod("java.lang.String", "isEmpty"));
    }

    @Test
    void bindingsAndMethodsWithCollidingNamesDiffer() {
        // "Aa" and "BB" share a hash code, so equals must compare the names themselves.
        assertEquals("Aa".hashCode(), "BB".hashCode());
        assertEquals(false, new ScopedBinding("Aa", null, null, null, null).equals(new ScopedBinding("BB", null, null, null, null)));
        assertEquals(false, new SerializedMethod("Aa", null, new Class[0]).equals(new SerializedMethod("BB", null, new Class[0])));
        // The same name with an int parameter and with a String parameter must also differ.
        assertEquals(false, new SerializedMethod("m", null, new Class[] {int.class})
                .equals(new SerializedMethod("m", null, new Class[] {String.class})));
    }
}
