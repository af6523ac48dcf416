/*
 * Handles the reply to the public-IP request that SdkInitializer starts. A successful reply with a
 * body passes its IP on to the location request, and that reply goes to LocationResponseCallback.
 * A failed request, an HTTP error or an empty body instead ends the chain by calling onComplete on
 * the receiver's listener. The receiver's apiService and listener are shared with the other
 * callbacks.
 */
package app.ads;

import com.dorlara.video.musicplayer.adpkg.api.IpResModel;
import com.dorlara.video.musicplayer.adpkg.api.LoResModel;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class IpResponseCallback implements Callback<IpResModel> {

    public final NetworkChangeReceiver outer;

    @Override
    public final void onResponse(Call<IpResModel> call, Response<IpResModel> response) {
        checks.Preconditions.checkNotNullParameter(call, "call");
        checks.Preconditions.checkNotNullParameter(response, "response");
        // An HTTP error status or a null body falls through to the same onComplete call as a
        // network failure, so setup still finishes without location data.
        if (response.isSuccessful()) {
            IpResModel body = response.body();
            if (body != null) {
                checks.Preconditions.stringPlus("onResponse: getPublicIp() fetched value - ", body);
                IpResModel fetched = response.body();
                checks.Preconditions.checkNotNull(fetched);
                String ip = fetched.getIp();

                // The IP from the reply is the only input to the location lookup.
                Call<LoResModel> locationCall = outer.apiService.getLocation(ip);
                checks.Preconditions.checkNotNull(locationCall);
                locationCall.enqueue(new LocationResponseCallback(outer));
                // Returning here leaves the onComplete call to LocationResponseCallback, so the
                // listener hears of completion once for this chain.
                return;
            }
        }
        NetworkChangeReceiver.SdkInitListener sdkInitListener = outer.listener;
        checks.Preconditions.checkNotNull(sdkInitListener);
        sdkInitListener.onComplete();
    }

    @Override
    public final void onFailure(Call<IpResModel> call, Throwable t) {
        checks.Preconditions.checkNotNullParameter(call, "call");
        checks.Preconditions.checkNotNullParameter(t, "t");
        NetworkChangeReceiver.SdkInitListener sdkInitListener = outer.listener;
        checks.Preconditions.checkNotNull(sdkInitListener);
        sdkInitListener.onComplete();
    }

    public IpResponseCallback(NetworkChangeReceiver receiver) {
        outer = receiver;
    }
}
