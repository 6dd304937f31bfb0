/*
 * Random-access list that can be frozen or copied with chosen capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface MutableList<E> extends List<E>, RandomAccess
{
    void makeImmutable();

    boolean isMutable();

    MutableList<E> mutableCopyWithCapacity(int capacity);
}
