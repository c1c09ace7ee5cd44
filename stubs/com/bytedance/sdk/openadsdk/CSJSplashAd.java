/*
 * Stand-in for the Pangle ad SDK, which no registry here serves: it initialises and has no ad to
 * give; every load reports that through the listener it is given.
 */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void showSplashView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);
}
