// Stands for Firebase components' Deferred.DeferredHandler.
package registrar;

import components.Provider;

public class AdsRegistrar {
    public interface Listener {
        void onAnalyticsReady(Provider provider);
    }
}
