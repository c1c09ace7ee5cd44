/*
 * Stand-in for the Pangle ad SDK, which no registry here serves: it initialises and has no ad to
 * give; every load reports that through the listener it is given.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, String appId, Callback callback) {
        manager = new TTAdManager();
        callback.success();
    }

    public static TTAdManager getAdManager() {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }
}
