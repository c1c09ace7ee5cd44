package com.valsavex.vjaoisfqerq.ad;

import android.widget.FrameLayout;

import com.valsavex.vjaoisfqerq.base.BaseActivity;

/**
 * A screen that may show banners. The statics time the interstitials of the whole app.
 */
public abstract class AdActivity extends BaseActivity {
    public static long lastShowTime;
    public static long lastClickTime;
    public static boolean firstLaunch;
    public static long adDelayMillis;

    protected void loadBanner(FrameLayout container) {
        if (AdConfig.closeAd || AdConfig.skipAd) {
            return;
        }
        AdManager.getInstance().loadExpressAd(this, container);
    }

    protected void showBannerAd(FrameLayout bannerView, FrameLayout bannerView2) {
        loadBanner(bannerView);
        loadBanner(bannerView2);
    }
}
