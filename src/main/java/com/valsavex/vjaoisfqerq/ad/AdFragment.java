package com.valsavex.vjaoisfqerq.ad;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valsavex.vjaoisfqerq.base.BaseFragment;

import java.util.List;

/**
 * A page that shows feed ads and an interstitial before the action a user asked for. The page is
 * shown again (onFragmentShown) when the interstitial closes, or at once when there is none.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showFeedAd(FrameLayout container) {
        if (AdConfig.closeAd || AdConfig.skipAd) {
            return;
        }
        AdManager.getInstance().loadExpressAd(activity, container);
    }

    protected void showAd() {
        long now = System.currentTimeMillis();
        if (AdConfig.closeAd || AdConfig.skipAd || now - AdActivity.lastShowTime < AdActivity.adDelayMillis) {
            onFragmentShown();
            return;
        }
        AdPrefs.getAdManager().createAdNative(activity).loadInteractionExpressAd(AdManager.expressSlot(activity), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                onFragmentShown();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    onFragmentShown();
                    return;
                }
                AdActivity.lastShowTime = now;
                ads.get(0).showInteractionExpressAd(activity);
            }
        });
    }
}
