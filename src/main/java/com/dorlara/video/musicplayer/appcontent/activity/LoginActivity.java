/*
 * Shows a login page in a WebView and checks the cookies after every finished page load. loadData
 * wires the views, turns on JavaScript and cookies, and loads the start URL. Each onPageFinished
 * stops the refresh spinner and passes that URL's cookie string to readSession, which parses it
 * with cookie. Once both session values are present, readSession stores them and closes the
 * screen. Until then each later page, such as a redirect after sign-in, is checked again.
 */
package com.dorlara.video.musicplayer.appcontent.activity;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlara.video.musicplayer.R;

import app.ads.BaseAdActivity;
import app.ui.binding.LoginBinding;
import prefs.SessionPrefs;

/**
 * Instagram's login page in a WebView (setting "instagram.login.url"). Once the page's cookies
 * hold a session (sessionid and ds_user_id), the session is stored in SessionPrefs and the screen
 * returns RESULT_OK with the cookies under "key". Pulling down reloads the page.
 */
public class LoginActivity extends BaseAdActivity {
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final ViewBinding createBinding() {
        return LoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void loadData() {
        webView = findViewById(R.id.webView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A pull only reloads; the spinner is switched off again in onPageFinished when the reload
        // ends.
        swipeRefreshLayout.setOnRefreshListener(() -> webView.reload());
        webView.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                swipeRefreshLayout.setRefreshing(false);
                // getCookie gives null when the URL has no cookies, which readSession turns into
                // an early return.
                readSession(CookieManager.getInstance().getCookie(url));
            }
        });
        // A set system property replaces the default login URL; without it the built-in address is
        // loaded.
        webView.loadUrl(System.getProperty("instagram.login.url", "https://www.instagram.com/accounts/login/"));
    }

    public final void readSession(String cookies) {
        if (cookies == null) {
            return;
        }
        String sessionId = cookie(cookies, "sessionid");
        String userId = cookie(cookies, "ds_user_id");
        // Both values must be non-empty before anything is stored; csrftoken is optional and is
        // saved as "" when the string lacks it.
        if (sessionId.isEmpty() || userId.isEmpty()) {
            return;
        }
        SessionPrefs prefs = SessionPrefs.getInstance(this);
        prefs.putString("Cookies", cookies);
        prefs.putString("csrf", cookie(cookies, "csrftoken"));
        prefs.putString("session_id", sessionId);
        prefs.putString("user_id", userId);
        prefs.putBoolean("IsInstaLogin", true);
        // The caller gets the whole raw cookie string, not just the parsed values.
        setResult(RESULT_OK, new Intent().putExtra("key", cookies));
        finish();
    }

    private static String cookie(String cookies, String name) {
        for (String part : cookies.split(";")) {
            // The limit of 2 keeps values that contain "=": "sessionid=a=b" gives ["sessionid",
            // "a=b"]. A part with no "=" is skipped, names match exactly and by case, and the
            // first match wins.
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) return pair[1];
        }
        return "";
    }

    @Override
    public final void onBackPressed() {
        // The normal back action runs only through the callback handed to invokeCallback.
        invokeCallback(() -> LoginActivity.super.onBackPressed());
    }
}
