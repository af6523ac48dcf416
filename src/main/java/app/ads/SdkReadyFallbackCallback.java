package app.ads;

import binding.Binding;
import callbacks.ActionCallback;

/**
 * A ready signal from the SDK is routed to the host's onAdFailed.
 */
public final class SdkReadyFallbackCallback implements ActionCallback {
    public final BaseAdActivity<Binding> host;
    public SdkReadyFallbackCallback(BaseAdActivity<Binding> host) { this.host = host; }
    @Override
    public final void onSdkReady() { host.onAdFailed(); }
}
