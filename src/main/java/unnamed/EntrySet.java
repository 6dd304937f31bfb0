/*
 * Live entry-set view over a CompactMap. Size, clear and iteration go straight to the map.
 * Contains and remove first ask the map for a delegate map and, if there is one, forward to that
 * delegate's entry set. Without a delegate they work on the map's own parallel arrays, locating
 * the key by hash and comparing the value stored beside it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EntrySet<K, V> extends AbstractSet<Map.Entry<K, V>> {
    public EntrySet(CompactMap<K, V> map) {
        this.map = map;
    }

    @Override public final void clear() {
        this.map.clear();
    }

    @Override public final boolean contains(@NullableDecl Object o) {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }

        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            int index = CompactMap.indexOf(this.map, entry.getKey());
            // A key found at slot index counts only when the value at that slot equals the entry's
            // value, so an entry with the right key but another value gives false.
            return index != -1 && Equality.equal(this.map.values[index], entry.getValue());
        }
        return false;
    }

    @Override public final Iterator<Map.Entry<K, V>> iterator() {
        return this.map.entrySetIterator();
    }

    @Override public final boolean remove(@NullableDecl Object o) {
        Map<K, V> delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }

        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;

            if (this.map.needsAllocArrays()) {
                return false;
            }

            // The value read here is the table mask from hashTableMask, and the same mask goes to
            // both the removal and moveLastEntry.
            int smearedHash = CompactMap.hashTableMask(this.map);
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object obj_table = CompactMap.table(this.map);
            int index = CompactHashingHelper.remove(key, value, smearedHash,
                    obj_table, this.map.entries, this.map.keys, this.map.values);
            // -1 means no slot held both this key and this value, so the map is left untouched.
            if (index == -1) {
                return false;
            }

            // moveLastEntry gets the freed slot and mask before the size is decremented.
            this.map.moveLastEntry(index, smearedHash);

            CompactMap.decrementSize(this.map);
            this.map.incrementModCount();

            return true;
        }

        return false;
    }

    @Override public final int size() {
        return this.map.size();
    }

    public final CompactMap<K, V> map;
}
