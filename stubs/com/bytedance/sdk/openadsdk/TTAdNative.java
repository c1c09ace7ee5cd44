/*
 * Stand-in for the Pangle ad SDK, which no registry here serves: it initialises and has no ad to
 * give; every load reports that through the listener it is given.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {
    private static final int NO_FILL = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no ad for " + slot.getCodeId()));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_FILL, "no ad for " + slot.getCodeId());
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_FILL, "no ad for " + slot.getCodeId());
    }
}
