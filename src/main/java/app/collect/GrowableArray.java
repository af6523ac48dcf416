/*
 * Array of atomic reference slots that grows when a write lands past its end, while a read past
 * its end returns null instead of throwing.
 */
package app.collect;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray<T> {

    private volatile AtomicReferenceArray<T> array;


    public GrowableArray(int initial) {
        array = new AtomicReferenceArray<>(initial);
    }

    public final int length() {
        return array.length();
    }

    public final T getOrNull(int index) {
        AtomicReferenceArray<T> array = this.array;
        // Reads the field once, so the bounds check and the get use the same array even if a write
        // replaces it in between.
        return index < array.length() ? array.get(index) : null;
    }

    public final void set(int index, T value) {
        AtomicReferenceArray<T> array = this.array;
        int oldSize = array.length();

        if (index < oldSize) {
            array.set(index, value);

        } else {
            // The new size is at least double, or just enough for the index: length 4 with index
            // 10 gives max(11, 8) = 11, and length 0 with index 3 gives 4.
            int doubled = oldSize * 2;
            int newSize = Math.max(index + 1, doubled);

            AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newSize);

            for (int i = 0; i < oldSize; i++) {
                newArray.set(i, array.get(i));
            }

            newArray.set(index, value);

            // The new array is published only after every old slot and the new value are copied.
            this.array = newArray;
        }
    }
}
