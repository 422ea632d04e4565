/*
 * Stores keys in a growable array plus a count. add appends, the iterator walks slots 0 to
 * count-1, and reset nulls the used slots and sets count back to zero. The same array is reused
 * across rounds.
 */
package nio.selector;

import java.nio.channels.SelectionKey;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Array-backed set of selection keys. Only adding, iterating and resetting are supported;
 * lookups and single removals always report {@code false}.
 */
public final class KeyArraySet extends AbstractSet<SelectionKey> {
    /**
     * Starts at 1024 slots and doubles each time it fills.
     */
    public SelectionKey[] keys = new SelectionKey[1024];
    public int count;

    @Override
    public boolean add(SelectionKey key) {
        // Null keys are dropped and reported as not added.
        if (key == null) return false;
        if (count == keys.length) grow();
        // Duplicates are not checked: a key added twice appears twice and counts twice in size.
        keys[count++] = key;
        return true;
    }

    public final void grow() {
        // For example, a full 1024-slot array becomes 2048 slots, and only the first count entries
        // are copied.
        SelectionKey[] bigger = new SelectionKey[keys.length << 1];
        System.arraycopy(keys, 0, bigger, 0, count);
        keys = bigger;
    }

    public void reset() {
        clearFrom(0);
    }

    @Override
    public boolean contains(Object o) {
        return false;
    }

    public void clearFrom(int offset) {
        // Nulls slots from offset up to count so old keys are not held; count still becomes 0
        // whatever the offset. For example, clearFrom(5) with count 8 nulls slots 5 to 7 and sets
        // count to 0.
        Arrays.fill(keys, offset, count, null);
        count = 0;
    }

    @Override
    public Iterator<SelectionKey> iterator() {
        return new Iterator<SelectionKey>() {

            public int index;

            @Override
            public boolean hasNext() {
                // Reads the live count and array, so keys added during iteration are visited, and
                // a reset ends the iteration.
                return index < count;
            }

            @Override
            public SelectionKey next() {
                if (!hasNext()) throw new NoSuchElementException();
                return keys[index++];
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public boolean remove(Object o) {
        return false;
    }

    @Override
    public int size() {
        return count;
    }
}
