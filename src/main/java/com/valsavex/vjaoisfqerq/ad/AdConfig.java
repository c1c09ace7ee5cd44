package com.valsavex.vjaoisfqerq.ad;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad switches for this run: the keys come from the settings (Bootstrap), the rest from the config
 * service (LauncherActivity).
 */
public class AdConfig {
    public static String appKey;
    public static String umengAppKey;
    public static String codeId;
    public static boolean closeAd;
    public static boolean skipAd;
    public static boolean showSplash = true;
    public static int adMode;
    /**
     * Banner mode; 2 loads banners through an AdManager set up by MainActivity.
     */
    public static int adType = 2;
    private static String appName;
    private static final Map<String, String> channels = new HashMap<>();

    public static String getAppKey() {
        return appKey;
    }

    public static String getCodeId() {
        return codeId;
    }

    /**
     * The ad setup is usable when it has a splash code id.
     */
    public static boolean isValid() {
        return !TextUtils.isEmpty(codeId);
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuaweiChannel(String value) {
        channels.put("huawei", value);
    }

    public static void setVivoChannel(String value) {
        channels.put("vivo", value);
    }

    public static void setXiaomiChannel(String value) {
        channels.put("xiaomi", value);
    }

    public static void setOppoChannel(String value) {
        channels.put("oppo", value);
    }

    public static void setThreeChannel(String value) {
        channels.put("three", value);
    }

    /**
     * The value the app config gave for a store channel, or null.
     */
    public static String getChannel(String channel) {
        return channels.get(channel);
    }
}
