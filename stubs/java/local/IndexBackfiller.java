// Stands for Firestore's IndexBackfiller.
package local;

import java.util.function.Supplier;

/**
 * Holds fields only; Firestore's IndexBackfiller also runs the backfill itself.
 */
public class IndexBackfiller {
    public Supplier<IndexStore> storeSupplier;
    public Supplier<IndexCache> cacheSupplier;
    public int maxDocuments;
}
