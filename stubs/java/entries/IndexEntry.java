// Stands for Firestore's Overlay (mutation with its batch id).
package entries;

import model.DocumentKey;

public interface IndexEntry {
    DocumentKey getKey();

    int getBatchId();
}
