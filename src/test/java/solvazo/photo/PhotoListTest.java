/*
 * Checks two rules of the photo classes: a PhotoList sub-list counts from its start index up to
 * but not including its end index, and a PrefixImageFilter built with its own prefix keeps that
 * prefix after the shared instance is created.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PhotoListTest {

    @Test
    void subListEndsBeforeItsEndIndex() {
        PhotoList photos = new PhotoList();
        // Three null entries are enough, because only the sizes of the views are checked.
        photos.addAll(Arrays.asList(null, null, null));
        assertEquals(3, photos.subList(0, 3).size());
        assertEquals(1, photos.subList(1, 2).size());
    }

    @Test
    void eachFilterKeepsItsOwnPrefix() {
        PrefixImageFilter first = new PrefixImageFilter("IMG_");
        // Creating the shared instance between building first and using it must not change the
        // prefix that first judges by.
        PrefixImageFilter.getInstance();
        assertFalse(first.accept(null, "DSC_0001"));
        assertTrue(PrefixImageFilter.getInstance().accept(null, "DSC_0001"));
    }
}
