/*
 * Takes the location reply for the device's IP. When every field in it is usable, it stores the
 * city, state and country, lowercased and trimmed, in the receiver's storage under key_city,
 * key_state and key_country. After an HTTP error, a rejected body or a failed request it stores
 * nothing. Every path then calls onComplete on the receiver's listener, which ends the chain begun
 * by SdkInitializer and IpResponseCallback.
 */
package app.ads;

import com.dorlara.video.musicplayer.adpkg.api.AppStorage;
import com.dorlara.video.musicplayer.adpkg.api.LoResModel;

import java.util.Objects;

import kotlin.text.StringsKt;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class LocationResponseCallback implements Callback<LoResModel> {
    public final NetworkChangeReceiver outer;

    @Override
    public final void onResponse(Call<LoResModel> call, Response<LoResModel> response) {
        checks.Preconditions.checkNotNullParameter(call, "call");
        checks.Preconditions.checkNotNullParameter(response, "response");
        // The body is read before the success check, but it is only used when the response is
        // successful.
        LoResModel body = response.body();
        if (response.isSuccessful()) {
            Objects.requireNonNull(outer);
            boolean valid = true;
            if (body != null) {
                boolean hasCity = body.getCity() != null && body.getCity().length() > 0;
                boolean hasCountry = body.getCountry() != null && body.getCountry().length() > 0;
                boolean hasState = body.getState() != null && body.getState().length() > 0;
                // Example: a status of "success", "" or null passes, while a status of "fail"
                // rejects the body even when city, country and state are all filled.
                boolean statusOk = checks.Preconditions.areEqual(body.getStatus(), "success") || body.getStatus() == null || body.getStatus().length() == 0;
                // City, country and state must all be non-empty, and status must be "success",
                // empty or absent. Otherwise nothing is stored.
                if (!hasCity || !hasCountry || !hasState || !statusOk) {
                    valid = false;
                }
            } else {
                valid = false;
            }
            if (valid) {
                String city = body != null ? body.getCity() : null;
                checks.Preconditions.checkNotNull(city);
                // Lowercasing without a locale uses the default locale, and trimming then drops
                // outer whitespace. Example: " Paris " becomes "paris".
                String lowerCity = city.toLowerCase();
                checks.Preconditions.checkExpressionNotNull(lowerCity, "this as java.lang.String).toLowerCase()");
                String trimmedCity = StringsKt.trim(lowerCity).toString();
                String lowerState = body.getState().toLowerCase();
                checks.Preconditions.checkExpressionNotNull(lowerState, "this as java.lang.String).toLowerCase()");
                String trimmedState = StringsKt.trim(lowerState).toString();
                String lowerCountry = body.getCountry().toLowerCase();
                checks.Preconditions.checkExpressionNotNull(lowerCountry, "this as java.lang.String).toLowerCase()");
                String trimmedCountry = StringsKt.trim(lowerCountry).toString();
                // Storage is read again and null-checked before each put. When it is null the
                // values are dropped, and completion is still reported below.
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
            }
        }
        // This is also reached for unsuccessful responses, so an HTTP error completes the chain
        // without storing anything.
        NetworkChangeReceiver.SdkInitListener sdkInitListener = this.outer.listener;
        checks.Preconditions.checkNotNull(sdkInitListener);
        sdkInitListener.onComplete();
    }

    @Override
    public final void onFailure(Call<LoResModel> call, Throwable t) {
        checks.Preconditions.checkNotNullParameter(call, "call");
        checks.Preconditions.checkNotNullParameter(t, "t");
        // A failed request prints its stack trace and then completes the same way as a response,
        // so a failed lookup does not hold up completion.
        t.printStackTrace();
        NetworkChangeReceiver.SdkInitListener sdkInitListener = this.outer.listener;
        checks.Preconditions.checkNotNull(sdkInitListener);
        sdkInitListener.onComplete();
    }

    public LocationResponseCallback(NetworkChangeReceiver receiver) {
        outer = receiver;
    }
}
