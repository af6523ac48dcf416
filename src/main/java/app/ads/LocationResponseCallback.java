package app.ads;

import com.dorlara.video.musicplayer.adpkg.api.AppStorage;
import com.dorlara.video.musicplayer.adpkg.api.LoResModel;

import java.util.Objects;

import ni.p_2;
import wk.a0_2;
import wk.b_2;
import wk.d_2;

public final class LocationResponseCallback implements d_2<LoResModel> {
    public final NetworkChangeReceiver outer;

    @Override
    public final void a(b_2<LoResModel> call, a0_2<LoResModel> response) {
        c2.w_2.z(call, "call");
        c2.w_2.z(response, "response");
        LoResModel body = response.b;
        if (response.a.J) {
            Objects.requireNonNull(outer);
            boolean valid = true;
            if (body != null) {
                boolean hasCity = body.getCity() != null && body.getCity().length() > 0;
                boolean hasCountry = body.getCountry() != null && body.getCountry().length() > 0;
                boolean hasState = body.getState() != null && body.getState().length() > 0;
                boolean statusOk = c2.w_2.a(body.getStatus(), "success") || body.getStatus().length() == 0;
                // City, country and state must all be non-empty, and status must be "success" or
                // empty. Otherwise nothing is stored.
                if (!hasCity || !hasCountry || !hasState || !statusOk) {
                    valid = false;
                }
            } else {
                valid = false;
            }
            if (valid) {
                String city = body != null ? body.getCity() : null;
                c2.w_2.w(city);
                // Values are lowercased with the default locale before storage, for example
                // "Paris" becomes "paris".
                String lowerCity = city.toLowerCase();
                c2.w_2.y(lowerCity, "this as java.lang.String).toLowerCase()");
                String trimmedCity = p_2.s0(lowerCity).toString();
                String lowerState = body.getState().toLowerCase();
                c2.w_2.y(lowerState, "this as java.lang.String).toLowerCase()");
                String trimmedState = p_2.s0(lowerState).toString();
                String lowerCountry = body.getCountry().toLowerCase();
                c2.w_2.y(lowerCountry, "this as java.lang.String).toLowerCase()");
                String trimmedCountry = p_2.s0(lowerCountry).toString();
                // storage is checked before each put; when it is null the values are dropped
                // without error.
                AppStorage appStorage = outer.storage;
                if (appStorage != null) {
                    appStorage.put("key_city", trimmedCity);
                }
                AppStorage appStorage2 = outer.storage;
                if (appStorage2 != null) {
                    appStorage2.put("key_state", trimmedState);
                }
                AppStorage appStorage3 = outer.storage;
                if (appStorage3 != null) {
                    appStorage3.put("key_country", trimmedCountry);
                }
                String TAG = outer.TAG;
            }
        }
        // Valid and invalid responses both end here with onComplete, so the listener hears once
        // per response.
        NetworkChangeReceiver.SdkInitListener sdkInitListener = this.outer.listener;
        c2.w_2.w(sdkInitListener);
        sdkInitListener.onComplete();
    }

    @Override
    public final void e(b_2<LoResModel> call, Throwable t) {
        c2.w_2.z(call, "call");
        c2.w_2.z(t, "t");
        // A failed location call also completes the listener rather than failing it.
        t.printStackTrace();
        NetworkChangeReceiver.SdkInitListener sdkInitListener = this.outer.listener;
        c2.w_2.w(sdkInitListener);
        sdkInitListener.onComplete();
    }

    public LocationResponseCallback(NetworkChangeReceiver receiver) {
        outer = receiver;
    }
}
