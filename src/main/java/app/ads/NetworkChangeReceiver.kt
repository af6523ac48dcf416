/*
 * Runs a one-time ad bootstrap when a connectivity broadcast finds an active connection, using the
 * shared AdConfig.needsInit flag as the gate. On that path it sets the ad request configuration,
 * reads the "ad-config" Firestore collection through PackageConfigLoader keyed by package name,
 * and requests sponsored apps from a config service, then clears the flag. Losing connectivity
 * sets the flag again and reports failure to the listener. A static helper also resolves a
 * lowercase two-letter country code from the SIM, then the network, then the locale.
 */
package app.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.parser.SponsoredAppsCallback
import com.dorlara.video.musicplayer.adpkg.api.AppConfigApiService
import com.dorlara.video.musicplayer.adpkg.api.AppStorage
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Locale

/**
 * The listener may be null, and only onSDKFailed is called on it here.
 */
class NetworkChangeReceiver(
    @JvmField val listener: SdkInitListener?,
) : BroadcastReceiver() {
    interface SdkInitListener {
        fun onSDKFailed()
        fun onComplete()
    }

    @JvmField val storage: AppStorage = AppStorage.get()!!
    /**
     * The base URL comes from the config.server.url system property, with a built-in default when
     * that property is unset.
     */
    @JvmField val apiService: AppConfigApiService =
        AppConfigApiService(System.getProperty("config.server.url", "http://203.0.113.10:4029/"))
    @JvmField val TAG: String = "NetworkChangeReceiver"

    override fun onReceive(context: Context, intent: Intent?) {
        // Any failure while reading connectivity counts as offline.
        val hasInternet = try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo?.isConnected == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (hasInternet) {
            // A false flag means initialization was already started, so repeated broadcasts return
            // early.
            if (!AdConfig.needsInit) return

            val testDeviceIds = mutableListOf<String>("AF04547E795D28C57D58DD747788997E",
                "0EEFF6507DBF23E2E35555D135654395",
                "EB5136434C2493409E2DEEA507766386",
                "98CEF7DBCFD25C61A0D211122A1C9829",
                "D69BF67BD0A5BC4DEC9B55345782FBAC",
                "67A9F64FB41CCB4630D2A2CA8CF41189",
                "93EC6ABB1AC1946311337507181DAD3C",
                "CA0DFC0E678A6008EB40B511004E4804",
                "B61A0CA667F2CFAABD07B79C2EFF3E6F",
                "9B494DBEAC27E6FDA2E4E9F104191D6E",
                "C09730005E3276D4E2E818A4E93FBE6C",
                "1ED4C1D148302B78B29809DEC58737C4",
                "7BE58E3B264642A33230AB45E367B66E",
                "5828AE6B8FD791807A8C232AB2F905FC")

            // These ids go into the AdMob request configuration as test device ids before any
            // loading starts.
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            )
            val packageId = context.packageName

            val callback = SdkInitializer(this, context)

            // On success, the read goes to PackageConfigLoader with the package id; on failure, it
            // goes to ResultAdapter. Both receive the same SdkInitializer.
            FirebaseFirestore.getInstance().collection("ad-config").get()
                .addOnSuccessListener(PackageConfigLoader(packageId, callback))
                .addOnFailureListener(ResultAdapter(callback))

            try {
                // A null call or an enqueue failure is only logged.
                apiService.getSponsoredApps(packageId)!!.enqueue(SponsoredAppsCallback())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The flag is cleared as soon as the requests are scheduled, before their results
            // arrive, so a later broadcast does not start a second initialization even if the
            // Firestore read fails.
            AdConfig.needsInit = false
        } else {
            // Going offline re-arms initialization for the next connected broadcast.
            AdConfig.needsInit = true
            listener?.onSDKFailed()
        }
    }

    companion object {
        @JvmStatic
        fun detectCountryCode(receiver: NetworkChangeReceiver, context: Context): String {
            try {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                val simCode = telephonyManager.simCountryIso
                // A SIM ISO such as "IN" returns "in"; a value that is not two characters long
                // falls through.
                if (simCode != null && simCode.length == 2) return simCode.lowercase(Locale.getDefault())

                // On CDMA phones the network ISO is skipped.
                if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                    val networkCode = telephonyManager.networkCountryIso
                    if (networkCode != null && networkCode.length == 2) return networkCode.lowercase(Locale.getDefault())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If the SIM and network lookups fail or throw, the locale country is used as the
            // fallback.
            return context.resources.configuration.locale.country.lowercase(Locale.getDefault())
        }
    }
}
