/*
 * Stand-in for the Pangle ad SDK, which no registry here serves: it initialises and has no ad to
 * give; every load reports that through the listener it is given.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
