// Stands for Firestore's OverlayedDocument.
package local;

public class IndexResult {
    public Object document;
}
