/*
 * Shows an AdMob app-open ad when the app process returns to the foreground. The manager registers
 * for both activity and process lifecycle callbacks, and the activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity. On the process ON_START
 * event, onStart either shows the cached ad on that activity or calls loadAd. loadAd's callback
 * and isAdAvailable share appOpenAd, isLoadingAd and loadTime, and the static isShowingAd flag is
 * set here when an ad is shown.
 */
package com.dorlara.video.musicplayer.adpkg;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdConfig;
import app.ads.AppOpenFullScreenCallback;

import checks.Preconditions;

import java.util.Date;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;


public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
   public static final Object LOCK = new Object();
   public static AppOpenAdManager instance;
   /**
    * Set to true when show() is called from onStart. While it is true, onStart loads instead of
    * showing.
    */
   public static boolean isShowingAd;
   public Activity currentActivity;
   public final String tag;
   public AppOpenAd appOpenAd;
   public boolean isLoadingAd;
   public long loadTime;

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      Preconditions.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      Preconditions.checkNotNullParameter(activity, "activity");
      // Both started and resumed events update currentActivity, so onStart acts on the most recent
      // foreground activity.
      this.currentActivity = activity;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      Preconditions.checkNotNullParameter(activity, "activity");
      this.currentActivity = activity;
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      Preconditions.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      Preconditions.checkNotNullParameter(activity, "activity");
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Preconditions.checkNotNullParameter(activity, "activity");
      Preconditions.checkNotNullParameter(outState, "p1");
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      Preconditions.checkNotNullParameter(activity, "activity");
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public final void onStart() {
      Activity activity = this.currentActivity;
      // onStart requires that an activity callback has already set currentActivity.
      Preconditions.checkNotNull(activity);
      // Nothing is shown or loaded while the splash screen is the current activity.
      if (!(activity instanceof SplashActivity)) {
         // None of these conditions allows a show. loadAd itself returns early when a load is
         // running or an ad is still fresh, so blocked ads with a fresh cached ad lead to no
         // action.
         if (AdConfig.adsBlocked || isShowingAd || !this.isAdAvailable()) {
            this.loadAd(activity);
            return;
         }

         AppOpenAd ad = this.appOpenAd;
         if (ad != null) {
            // The callback is attached before show(), so the ad's full-screen events reach this
            // manager together with the activity.
            ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, activity));
         }

         // The flag is raised before show(), so another onStart during display loads instead of
         // showing a second ad.
         isShowingAd = true;
         AppOpenAd adToShow = this.appOpenAd;
         if (adToShow != null) {
            adToShow.show(activity);
         }
      }

   }

   public final void loadAd(Context context) {
      // This guard prevents parallel loads and keeps an ad that is still within its age limit.
      if (!this.isLoadingAd && !this.isAdAvailable()) {
         // An empty list of app-open unit ids means no load is made.
         if (AdConfig.listModel.getAdMob().getAppOpenId().isEmpty()) {
            return;
         }
         // Set before the asynchronous load, and cleared by either callback.
         this.isLoadingAd = true;
         AdRequest request = new AdRequest.Builder().build();
         // Only the first configured unit id is requested.
         AppOpenAd.load(context, AdConfig.listModel.getAdMob().getAppOpenId().get(0), request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError loadAdError) {
               AppOpenAdManager.this.isLoadingAd = false;
               // Clearing the ad makes isAdAvailable return false, so the next onStart tries to
               // load again.
               AppOpenAdManager.this.appOpenAd = null;
               Preconditions.stringPlus("onAdFailedToLoad: loadAd", loadAdError.message);
            }

            @Override
            public void onAdLoaded(Object ad) {
               AppOpenAd loadedAd = (AppOpenAd)ad;
               AppOpenAdManager.this.appOpenAd = loadedAd;
               AppOpenAdManager.this.isLoadingAd = false;
               // loadTime starts the freshness window that isAdAvailable measures.
               AppOpenAdManager.this.loadTime = (new Date()).getTime();
            }
         });
      }
   }

   // A loaded ad is usable for four hours
   public final boolean isAdAvailable() {
      if (this.appOpenAd != null) {
         Date now = new Date();
         long age = now.getTime() - this.loadTime;
         // 14400000 ms equals 4 × 60 × 60 × 1000. An ad loaded 3 h 59 min ago is shown, while one
         // loaded exactly 4 h ago fails the strict comparison and triggers a new load.
         if (age < 14400000L) {
            return true;
         }
      }

      return false;
   }

   public AppOpenAdManager(Application application) {
      Preconditions.checkNotNullParameter(application, "application");
      this.tag = "AppOpenManager";
      // The process lifecycle observer is what calls onStart, and the activity callbacks must run
      // first so that currentActivity is set.
      application.registerActivityLifecycleCallbacks(this);
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
   }
}
