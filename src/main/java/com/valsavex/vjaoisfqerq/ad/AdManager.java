/*
 * Loads express ads into containers through one shared AdManager, created on the first
 * getInstance() call. init() keeps an SDK ad loader for all later loads; until it runs, each
 * loadExpressAd() call asks the SDK for a fresh loader. When a reply comes back, the first ad
 * replaces whatever the container held and is rendered. An error empties the container, and an
 * empty reply changes nothing. expressSlot() builds the request shape and is also used by
 * AdFragment for its interstitials.
 */
package com.valsavex.vjaoisfqerq.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads express ads (banners and feeds) into their containers; an empty answer leaves the
 * container empty.
 */
public class AdManager {
    private static AdManager instance;
    private TTAdNative adNative;
    private boolean autoRefresh = true;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        adNative = AdPrefs.getAdManager().createAdNative(activity);
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /**
     * An express ad as wide as the screen.
     */
    static AdSlot expressSlot(Activity activity) {
        return new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(AdScreenUtils.getWidthDp(activity), 0)
                .build();
    }

    public void loadExpressAd(Activity activity, FrameLayout container) {
        TTAdNative loader = adNative != null ? adNative : AdPrefs.getAdManager().createAdNative(activity);
        loader.loadBannerExpressAd(expressSlot(activity), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // autoRefresh is read as each ad arrives, so setAutoRefresh() changes only ads
                // that load afterwards; when it is on, the ad gets a 30 000 ms slide interval.
                if (autoRefresh) {
                    ad.setSlideIntervalTime(30 * 1000);
                }
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                ad.render();
            }
        });
    }
}
