// Stands for Firestore's LocalDocumentsView.
package local;

import entries.IndexEntry;
import model.Document;
import model.DocumentKey;
import model.Index;

import java.util.Map;
import java.util.Set;

public class IndexCache {
    public DocumentCache documentCache;
    public EntryCache entryCache;

    public Document documentFor(DocumentKey key, IndexEntry entry) {
        return null;
    }

    public void applyEntries(Map<DocumentKey, IndexEntry> entries, Set<DocumentKey> keys) {
    }

    /**
     * Returns null in this stub, where Firestore's LocalDocumentsView returns a map of overlaid
     * documents.
     */
    public Map<DocumentKey, IndexResult> computeResults(Map<DocumentKey, Document> documents,
            Map<DocumentKey, IndexEntry> entries, Set<DocumentKey> keys) {
        return null;
    }

    public interface DocumentCache {
        Map<DocumentKey, Document> getDocuments(String collectionGroup, Index.IndexOffset offset, int count);
    }

    public interface EntryCache {
        Map<DocumentKey, IndexEntry> getEntries(String collectionGroup, int batchId, int count);
    }
}
