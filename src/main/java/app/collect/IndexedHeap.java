/*
 * Min-heap stored in an array, where each node is told its current slot and owning heap and swap
 * keeps both in step, so a node can be removed from any position. push appends the node and sifts
 * it up. removeAt moves the last item into the gap and sifts it up or down. poll takes the root
 * under the heap's lock.
 */
package app.collect;

import java.util.Arrays;

public class IndexedHeap<T extends IndexedHeapNode & Comparable<? super T>> {

    public T[] items;

    private volatile int _size = 0;


    @SuppressWarnings("unchecked")

    public final void push(T item) {
        item.setHeap(this);

        T[] items = this.items;

        if (items == null) {
            // The first push allocates four slots.
            items = (T[]) new IndexedHeapNode[4];
            this.items = items;

        } else if (_size >= items.length) {
            // When the array is full its capacity doubles, so 4 becomes 8.
            items = (T[]) Arrays.copyOf(items, _size * 2);
            this.items = items;
        }

        // The new item starts at the end and siftUp moves it toward the root.
        int i = _size;
        _size++;

        items[i] = item;
        item.setIndex(i);

        siftUp(i);
    }

    @SuppressWarnings("unchecked")
    public final T removeAt(int index) {
        T[] items = this.items;

        // Shrinking first makes _size point at the last item, which is swapped into the slot being
        // removed.
        _size--;

        if (index < _size) {

            swap(index, _size);

            // The parent of slot i is (i-1)/2, so slot 5 has parent 2.
            int parent = (index - 1) / 2;

            // The moved item goes up if it is smaller than its parent, and otherwise down toward
            // its smaller child.
            if (index > 0 && items[index].compareTo(items[parent]) < 0) {
                swap(index, parent);
                siftUp(parent);

            } else {

                while (true) {
                    // The children of slot i are 2i+1 and 2i+2, so slot 1 has children 3 and 4.
                    int child = 2 * index + 1;

                    if (child >= _size) {
                        break;
                    }

                    items = this.items;

                    int right = child + 1;

                    if (right < _size && items[right].compareTo(items[child]) < 0) {
                        child = right;
                    }

                    if (items[index].compareTo(items[child]) > 0) {
                        swap(index, child);
                        index = child;

                    } else {
                        break;
                    }
                }
            }
        }

        // After the swap, the removed item sits at slot _size, outside the live range, where it is
        // detached and its slot cleared.
        T item = items[_size];

        item.setHeap(null);
        item.setIndex(-1);

        items[_size] = null;
        return item;
    }

    public final T poll() {
        synchronized (this) {
            return _size > 0 ? removeAt(0) : null;
        }
    }

    public final T peek() {
        T[] items = this.items;
        // Slot 0 holds the smallest item, and it is null before the first push or after every item
        // is removed.
        return items == null ? null : items[0];
    }

    public final boolean isEmpty() {
        return _size == 0;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            T[] items = this.items;

            int parent = (index - 1) / 2;

            // The loop stops once the parent is not greater, so equal items are never swapped.
            if (items[parent].compareTo(items[index]) > 0) {
                swap(index, parent);
                index = parent;

            } else {
                break;
            }
        }
    }

    public final void swap(int i1, int i2) {
        T[] items = this.items;

        T item1 = items[i1];

        T item2 = items[i2];

        items[i1] = item2;
        items[i2] = item1;

        // Both nodes record their new slots, so each node's stored index matches its position for
        // later removeAt calls.
        item1.setIndex(i2);
        item2.setIndex(i1);
    }
}
