/*
 * Receives the outcome of the remote package-config lookup and drives the rest of the setup. An
 * empty package name or any exception is reported as onSDKFailed. A usable config is saved to
 * AdConfig.listModel, and if storage already holds a country code, country, state and city, the
 * listener completes at once. Otherwise the country code is detected and stored, then the
 * public-IP request starts the IpResponseCallback and LocationResponseCallback chain, which
 * reports completion itself. A null listener here simply skips each notification.
 */
package app.ads;

import android.content.Context;

import com.dorlara.video.musicplayer.adpkg.api.AppStorage;
import com.dorlara.video.musicplayer.adpkg.api.IpResModel;
import com.dorlara.video.musicplayer.adpkg.api.ListModel;
import com.dorlara.video.musicplayer.adpkg.api.SdkInterface;

import java.util.Locale;

import retrofit2.Call;

public final class SdkInitializer implements SdkInterface {
    public final NetworkChangeReceiver owner;
    public final Context appContext;

    public SdkInitializer(NetworkChangeReceiver networkChangeReceiver, Context context) {
        this.owner = networkChangeReceiver;
        this.appContext = context;
    }

    @Override
    public final void onSDKFailed() {
        NetworkChangeReceiver.SdkInitListener sdkInitListener = this.owner.listener;
        if (sdkInitListener != null) {
            sdkInitListener.onSDKFailed();
        }
    }

    @Override
    public final void onSDKInit(ListModel listModel) {
        checks.Preconditions.checkNotNullParameter(listModel, "response");
        try {
            // The config is stored before the package name is checked, so even a config with an
            // empty package name replaces AdConfig.listModel.
            AdConfig.listModel = listModel;
            boolean isEmpty;
            if (listModel.getPackageName().length() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (!isEmpty) {
                AppStorage appStorage = this.owner.storage;
                // Storage is expected to be non-null at this point, since each key check below
                // reads it directly.
                Boolean hasCountryCode = appStorage != null ? Boolean.valueOf(appStorage.has("key_countryCode")) : null;
                checks.Preconditions.checkNotNull(hasCountryCode);
                // If any one of the four keys is missing, detection and the network lookup run
                // again; only when all four are present is the stored location reused.
                if (!hasCountryCode.booleanValue() || !this.owner.storage.has("key_country") || !this.owner.storage.has("key_state") || !this.owner.storage.has("key_city")) {
                    String detectCountryCode = NetworkChangeReceiver.detectCountryCode(this.owner, this.appContext);
                    Locale locale = Locale.getDefault();
                    checks.Preconditions.checkExpressionNotNull(locale, "getDefault()");
                    // The detected code is lowercased with the default locale before it is
                    // trimmed.
                    String lowerCase = detectCountryCode.toLowerCase(locale);
                    checks.Preconditions.checkExpressionNotNull(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    // Trim whitespace and control characters from both ends
                    int start = 0;
                    int end = lowerCase.length() - 1;
                    boolean startFound = false;
                    while (start <= end) {
                        int index;
                        if (!startFound) {
                            index = start;
                        } else {
                            index = end;
                        }
                        boolean isSpace;
                        // Characters with code 32 or below count as blank. Example: " US\n"
                        // lowercases to " us\n"; start moves from 0 to 1, then end moves from 3 to
                        // 2, giving "us".
                        if (checks.Preconditions.compare(lowerCase.charAt(index), 32) <= 0) {
                            isSpace = true;
                        } else {
                            isSpace = false;
                        }
                        if (!startFound) {
                            if (!isSpace) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else if (!isSpace) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    String countryCode = lowerCase.subSequence(start, end + 1).toString();
                    // The country code is stored before the IP lookup, so it is kept even if the
                    // later requests fail.
                    this.owner.storage.put("key_countryCode", countryCode);
                    NetworkChangeReceiver receiver = this.owner;
                    Call<IpResModel> ipCall = receiver.apiService.getPublicIp();
                    checks.Preconditions.checkNotNull(ipCall);
                    ipCall.enqueue(new IpResponseCallback(receiver));
                    // The method returns without notifying the listener; IpResponseCallback or
                    // LocationResponseCallback calls onComplete when the chain ends.
                    return;
                }

                NetworkChangeReceiver.SdkInitListener sdkInitListener = this.owner.listener;
                if (sdkInitListener != null) {
                    sdkInitListener.onComplete();
                }

            } else {
                NetworkChangeReceiver.SdkInitListener sdkInitListener = this.owner.listener;
                if (sdkInitListener != null) {
                    sdkInitListener.onSDKFailed();
                }
            }

        } catch (Exception e) {
            // Any exception raised in this method, including one from country detection or
            // storage, is reported to the listener as onSDKFailed instead of being thrown to the
            // caller.
            e.printStackTrace();
            NetworkChangeReceiver.SdkInitListener sdkInitListener = this.owner.listener;
            if (sdkInitListener != null) {
                sdkInitListener.onSDKFailed();
            }
        }
    }
}
