package com.valsavex.vjaoisfqerq.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valsavex.vjaoisfqerq.App;

/**
 * Starts the ad SDK and keeps the user's personalised-ad switch in preferences.
 */
public class AdPrefs {
    private static final String PREFS = "ad_prefs";
    private static final String PERSONALIZED = "personalized_ad";

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getInstance(), AdConfig.getAppKey(), callback);
    }

    /**
     * The launcher waits for the splash only when one is wanted and ads are on.
     */
    public static boolean canShowSplash() {
        return AdConfig.showSplash && !AdConfig.closeAd;
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    public static boolean isPersonalizedAdEnabled() {
        return prefs().getBoolean(PERSONALIZED, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        prefs().edit().putBoolean(PERSONALIZED, enabled).apply();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
