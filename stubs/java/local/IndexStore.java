// Stands for Firestore's IndexManager.
package local;

import collections.ImmutableMap;
import model.Index;

public interface IndexStore {
    String nextCollection();

    Index.IndexOffset getOffset(String collectionGroup);

    void updateIndexes(ImmutableMap documents);

    void setOffset(String collectionGroup, Index.IndexOffset offset);
}
