// Stands for Firestore's FieldIndex (with IndexOffset).
package model;

public class Index {
    public static class IndexOffset implements Comparable<IndexOffset> {
        public static IndexOffset fromRow(DocumentRow document) {
            return new IndexOffset();
        }

        public Object getReadTime() {
            return null;
        }

        public DocumentKey getDocumentKey() {
            return null;
        }

        public int getBatchId() {
            return -1;
        }

        /**
         * Always 0 here; Firestore orders offsets by read time, then document key, then batch id.
         */
        @Override
        public int compareTo(IndexOffset other) {
            return 0;
        }
    }
}
