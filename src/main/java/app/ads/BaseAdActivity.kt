/*
 * Gives activities a shared setup for view binding, ads and connectivity, and holds a static step
 * that rewrites the shared ad configuration by country. onCreate calls the subclass hooks in a
 * fixed order, registers with AdConfig, and attaches a NetworkChangeReceiver built with a
 * CountryLoadCallback for this activity. applyCountryConfig swaps in the limited values when the
 * country list matches, parses start screens, resets counters, and then loads either an app-open
 * or an interstitial ad. The show methods read and write AdConfig.interstitialAd and
 * AdConfig.interstitialCount, so they only show something after an earlier load has filled the
 * cached ad.
 */
package app.ads

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.base.AppContext
import callbacks.ActionCallback
import com.dorlara.video.musicplayer.R
import com.dorlara.video.musicplayer.adpkg.AppOpenAdManager
import com.dorlara.video.musicplayer.adpkg.api.AppStorage
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.Gson
import reflect.TypeToken
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import java.util.Collections
import java.util.Locale

/**
 * B is the binding type that createBinding returns, and binding is unset until onCreate assigns
 * it, so reading it earlier throws.
 */
abstract class BaseAdActivity<B : ViewBinding> : AppContext() {
    lateinit var binding: B
    /**
     * This is fetched when the activity is constructed, and the !! throws if AppStorage.get()
     * returns null.
     */
    @JvmField val storage = AppStorage.get()!!
    /**
     * This stays null until onCreate registers it, and onDestroy unregisters it only when it is
     * non-null.
     */
    var receiver: NetworkChangeReceiver? = null

    companion object {
        @JvmStatic
        fun applyCountryConfig(activity: BaseAdActivity<*>, codes: MutableList<String>) {
            val model = AdConfig.listModel

            // limitedCountries is lowercased and split on "-", and any shared element switches the
            // live model to the limited values; for example "IN-PK" gives {"in","pk"}, which
            // overlaps codes ["in"], but codes are not lowercased here, so "IN" would not match.
            if (!Collections.disjoint(codes, model.limitedCountries.lowercase(Locale.getDefault()).split("-").toSet())) {
                model.activityCount = model.limitedActivityCount
                model.flashingNative = model.limitedFlashingNative
                model.customNative = model.limitedCustomNative
                // If any of these three limited values is null, the !! throws and the method stops
                // before the counters, timer and ad loading run.
                model.qurekaEnabled = model.limitedQurekaEnabled!!
                model.adOnBack = model.limitedAdOnBack
                model.screenCount = model.limitedScreenCount
                model.qurekaButtons = model.limitedQurekaButtons!!
                model.preloadNative = model.limitedPreloadNative!!
                model.preloadAppOpenValues = model.limitedPreloadAppOpenValues
                model.preloadInterstitialValues = model.limitedPreloadInterstitialValues
                model.vpnAllowed = model.limitedVpnAllowed
            }

            try {
                // Only the text before the first "-" is used, and "*" separates screen names; for
                // example "a*b-3" becomes ["a","b"], so startScreenRepeatCount is 2. A null value
                // or bad JSON is logged and leaves startScreens unchanged.
                val screenCountStr = model.screenCount!!
                val parts = screenCountStr.split("-")
                val left = parts[0]
                if (left != "") {
                    val jsonStr = "[\"" + left.replace("*", "\",\"") + "\"]"
                    val screens: List<String> =
                        Gson().fromJson(jsonStr, object : TypeToken<List<String>>() {}.type)
                    model.startScreens = screens
                    model.startScreenRepeatCount = model.startScreens.size
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (AdConfig.listModel.activityCount == -1) AdConfig.listModel.activityCount = 0
            // The interstitial counter is reset before setup and the timer start, so
            // showInterstitialIfDue treats the next call as due.
            AdConfig.interstitialCount = 0
            AdConfig.setup(activity)
            AdConfig.startTimer(activity, 0L)
            val manager = AppOpenAdManager.instance
            if (manager != null) {
                // When the manager exists, its currentActivity must be non-null, or the !! throws.
                manager.loadAd(manager.currentActivity!!)
            }
            // If initialAppOpen is set, the first appOpenId is loaded with a SdkReadyCallback; if
            // the manager is null in that branch, nothing is loaded here.
            if (AdConfig.listModel.initialAppOpen) {
                val callback = SdkReadyCallback(activity)
                val appOpenManager = AppOpenAdManager.instance
                if (appOpenManager != null) {
                    AppOpenAd.load(
                        appOpenManager.currentActivity!!,
                        AdConfig.listModel.adMob.appOpenId[0],
                        AdRequest.Builder().build(),
                        AppOpenLoadCallback(appOpenManager, callback)
                    )
                }
            } else {
                activity.loadInterstitial(SdkReadyFallbackCallback(activity))
            }
        }
    }

    /**
     * setupViews runs before super.onCreate and before binding exists, createBinding runs after
     * it, and loadData runs last.
     */
    abstract fun createBinding(): B
    abstract fun loadData()
    abstract fun setupViews()

    fun invokeCallback(callback: ActionCallback) {
        callback.onAction()
    }

    /**
     * If no interstitial unit ids are configured, the callback runs at once; otherwise the first
     * id is loaded, and AdLoadShowCallback receives both this activity and the callback.
     */
    fun loadInterstitial(callback: ActionCallback) {
        if (AdConfig.listModel.adMob.interstitialAd.isEmpty()) {
            invokeCallback(callback)
            return
        }

        InterstitialAd.load(this,
            AdConfig.listModel.adMob.interstitialAd[0],
            AdRequest.Builder().build(),
            AdLoadShowCallback(this, callback))
    }

    /**
     * This shows the cached interstitial whatever interstitialCount is, and falls straight through
     * to the callback when no ad is cached.
     */
    fun showInterstitialAfterDelay(callback: ActionCallback) {
        val model = AdConfig.listModel
        val delay = model.adDelay

        if (AdConfig.listModel.adMob.interstitialAd.isEmpty()) {
            AdConfig.interstitialAd = null
            invokeCallback(callback)
            return
        }

        if (AdConfig.interstitialAd == null) {
            invokeCallback(callback)
            return
        }

        AdConfig.prepareInterstitial(this)
        AdConfig.interstitialAd?.show(this)
        // The full-screen callback is set after show and receives adDelay from the model.
        AdConfig.interstitialAd?.fullScreenContentCallback = InterstitialTimedCallback(callback, this, delay)
    }

    fun showInterstitialIfDue(callback: ActionCallback) {
        val model = AdConfig.listModel
        val delay = model.adDelay

        if (AdConfig.listModel.adMob.interstitialAd.isEmpty()) {
            AdConfig.interstitialAd = null
            invokeCallback(callback)
            return
        }

        // An ad is shown only while the counter is below 1; for example, count 0 with a cached ad
        // shows it, while count 1 resets the counter to 0 and runs the callback with no ad.
        if (AdConfig.interstitialCount < 1) {
            if (AdConfig.interstitialAd != null) {
                AdConfig.prepareInterstitial(this)
                AdConfig.interstitialAd?.show(this)
                AdConfig.interstitialAd?.fullScreenContentCallback = InterstitialCountingCallback(
                    callback,
                    this,
                    delay)
                return
            }
            invokeCallback(callback)
            return
        }

        AdConfig.interstitialCount = 0
        invokeCallback(callback)
    }

    /**
     * Both hooks are empty by default, for subclasses to override.
     */
    open fun onAdFailed() {
    }

    open fun onAdDismissed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The immersive flags are added to the existing ones before super.onCreate runs.
        val decorView = window.decorView
        decorView.systemUiVisibility = (
                decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        setupViews()
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            window.statusBarColor = Color.TRANSPARENT
        }
        binding = createBinding()
        setContentView(binding.root)
        // Registration happens after the content view is set.
        AdConfig.register(this)
        receiver = NetworkChangeReceiver(CountryLoadCallback(this))
        registerReceiver(receiver, IntentFilter(CONNECTIVITY_ACTION))
        loadData()
    }

    fun loadBannerAd() {
        try {
            // Any exception from the lookup or from AdConfig.loadBanner is printed and swallowed.
            val adview = binding.root.findViewById<ViewGroup>(R.id.adview)
            AdConfig.loadBanner(this, adview)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadNativeAd() {
        try {
            val container = binding.root.findViewById<ViewGroup>(R.id.native_ad_container)
            AdConfig.loadNative(this, container)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setImmersiveMode() {
        // On M and later, the light status bar flag is added without clearing the existing flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (
                    window.decorView.systemUiVisibility
                            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    fun startActivityWithPermissions(intent: Intent, vararg permissions: String) {
        // The intent starts directly below M, or when every permission is already granted, which
        // includes an empty list; otherwise Dexter asks for the permissions, and a snackbar with a
        // settings button appears on any denial.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            !permissions.all {
                ContextCompat.checkSelfPermission(this,
                    it) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            Dexter.withContext(this).withPermissions(*permissions).withListener(
                CompositeMultiplePermissionsListener(PermissionResultListener(this, intent),
                    SnackbarOnAnyDeniedMultiplePermissionsListener.Builder.with(findViewById(android.R.id.content),
                        "All those permissions are needed for working all functionality")
                        .withOpenSettingsButton("SETTINGS").build())).check()
        } else {
            startActivity(intent)
        }
    }

    /**
     * This is final so that every subclass still reaches AdConfig.onStopped.
     */
    final override fun onStop() {
        super.onStop()
        AdConfig.onStopped()
    }

    override fun onDestroy() {
        receiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }
}
