/*
 * Lets a heap element store the slot it occupies and the heap it belongs to.
 */
package app.collect;

public interface IndexedHeapNode {

    void setIndex(int index);

    void setHeap(IndexedHeap<?> heap);

    IndexedHeap<?> getHeap();

    int getIndex();
}
