/*
 * When the ad SDK finishes initializing, collects the stored country code, country, state and city
 * and passes them to the host's country configuration. An SDK failure calls the host's
 * onAdDismissed instead.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;
import checks.Preconditions;
import app.ads.NetworkChangeReceiver.SdkInitListener;
import java.util.Collections;

public final class CountryLoadCallback implements SdkInitListener {
    public final BaseAdActivity<? extends ViewBinding> host;
    public CountryLoadCallback(BaseAdActivity<? extends ViewBinding> host) { this.host = host; }
    @Override
    public final void onComplete() {
        // When storage is missing this value is null, and checkNotNull rejects it, so storage must
        // exist before initialization completes.
        Boolean hasCountryCode = host.storage == null ? null : host.storage.has("key_countryCode");
        Preconditions.checkNotNull(hasCountryCode);
        // All four keys must be present, otherwise an empty list is passed. Values that are
        // present but null are skipped, so the list can hold fewer than four items.
        if (hasCountryCode && host.storage.has("key_country") && host.storage.has("key_state") && host.storage.has("key_city")) {
            List list = new ArrayList();
            String countryCode = host.storage.get("key_countryCode");
            if (countryCode != null) list.add(countryCode);
            String country = host.storage.get("key_country");
            if (country != null) list.add(country);
            String state = host.storage.get("key_state");
            if (state != null) list.add(state);
            String city = host.storage.get("key_city");
            if (city != null) list.add(city);
            BaseAdActivity.applyCountryConfig(host, list);
            return;
        }
        BaseAdActivity.applyCountryConfig(host, Collections.emptyList());
    }
    @Override
    public final void onSDKFailed() { host.onAdDismissed(); }
}
