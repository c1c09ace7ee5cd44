package com.valsavex.vjaoisfqerq.util;

import android.app.Application;

import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.ad.AdConfig;

import k.f.i.ApiRequest;

/**
 * Reads the settings: the config service's address for the app's requests, and the ad and
 * analytics keys.
 */
public class Bootstrap {

    public static void init(Application app) {
        ApiRequest.setBaseUrl(app.getString(R.string.api_base_url));
        AdConfig.appKey = app.getString(R.string.ad_app_key);
        AdConfig.umengAppKey = app.getString(R.string.umeng_app_key);
        AdConfig.codeId = app.getString(R.string.splash_code_id);
    }
}
