package app.ads;

import com.dorlara.video.musicplayer.adpkg.api.IpResModel;
import com.dorlara.video.musicplayer.adpkg.api.LoResModel;

import wk.a0_2;
import wk.b_2;
import wk.d_2;

public final class IpResponseCallback implements d_2<IpResModel> {

    public final NetworkChangeReceiver outer;

    @Override
    public final void a(b_2<IpResModel> call, a0_2<IpResModel> response) {
        c2.w_2.z(call, "call");
        c2.w_2.z(response, "response");
        // Only a successful response with a body goes on to the location query. Every other path,
        // including e, ends with listener.onComplete so setup still finishes.
        if (response.a.J) {
            IpResModel body = response.b;
            if (body != null) {
                String TAG = outer.TAG;
                c2.w_2.b0("onResponse: getI() fetched value - ", body);
                NetworkChangeReceiver receiver = outer;

                IpResModel fetched = response.b;
                c2.w_2.w(fetched);
                String ip = fetched.getIp();

                // The IP returned by the first call is the argument for the location query.
                b_2<LoResModel> locationCall = receiver.apiService.getQ(ip);
                c2.w_2.w(locationCall);
                locationCall.R(new LocationResponseCallback(receiver));
                return;
            }
        }
        NetworkChangeReceiver receiver2 = outer;
        String TAG2 = receiver2.TAG;

        NetworkChangeReceiver.SdkInitListener sdkInitListener = receiver2.listener;
        c2.w_2.w(sdkInitListener);
        sdkInitListener.onComplete();
    }

    @Override
    public final void e(b_2<IpResModel> call, Throwable t) {
        c2.w_2.z(call, "call");
        c2.w_2.z(t, "t");
        NetworkChangeReceiver receiver = outer;
        String TAG = receiver.TAG;

        NetworkChangeReceiver.SdkInitListener sdkInitListener = receiver.listener;
        c2.w_2.w(sdkInitListener);
        sdkInitListener.onComplete();
    }

    public IpResponseCallback(NetworkChangeReceiver receiver) {
        outer = receiver;
    }
}
