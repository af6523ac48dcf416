// Stands for Firestore's ImmutableSortedMap.
package collections;

import java.util.Iterator;

public interface ImmutableMap extends Iterable {
    ImmutableMap put(Object key, Object value);

    int size();

    Iterator iterator();
}
