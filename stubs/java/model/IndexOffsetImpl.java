// Stands for Firestore's AutoValue_FieldIndex_IndexOffset.
package model;

public class IndexOffsetImpl extends Index.IndexOffset {
    /**
     * Drops all three arguments; the AutoValue class stores them.
     */
    public IndexOffsetImpl(Object readTime, DocumentKey documentKey, int largestBatchId) {
    }
}
