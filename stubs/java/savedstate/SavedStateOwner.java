// Stands for androidx.savedstate's SavedStateRegistryOwner.
package savedstate;

public interface SavedStateOwner {
}
