// Stands for Lottie's LottieNetworkCacheProvider (here a context holder).
package provider;

import android.content.Context;

public class ContextCacheProvider {
    public Context context;
}
