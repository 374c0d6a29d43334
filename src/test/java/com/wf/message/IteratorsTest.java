/*
 * Tests that Iterators gives an empty iterator whose next throws NoSuchElementException, and an
 * empty iterable.
 */
package com.wf.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.NoSuchElementException;
import org.junit.Test;

public class IteratorsTest {

    @Test
    public void givesEmptyOnes() {
        assertFalse(Iterators.iterator().hasNext());
        assertThrows(NoSuchElementException.class, Iterators.iterator()::next);
        assertFalse(Iterators.iterable().iterator().hasNext());
    }
}
