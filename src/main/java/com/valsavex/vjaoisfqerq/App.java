/*
 * Runs once at process start to prepare shared state: MultiDex is installed while the base context
 * is attached, then onCreate stores the singleton and runs database, library, bootstrap and
 * data-loading setup before the analytics pre-init, in that order.
 */
package com.valsavex.vjaoisfqerq;

import android.app.Application;
import android.content.Context;

import com.qmuiteam.qmui.arch.h_2;
import com.umeng.commonsdk.UMConfigure;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.ad.AdConfig;
import com.valsavex.vjaoisfqerq.util.Bootstrap;
import com.valsavex.vjaoisfqerq.util.DataLoader;

import androidx.multidex.MultiDex;

import org.litepal.LitePal;

public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run, so it cannot be used from code running during
     * attachBaseContext.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that code run by the later calls can already reach
        // the application through getInstance.
        instance = this;
        LitePal.initialize(this);
        h_2.d(this);
        Bootstrap.init(this);
        DataLoader loader = new DataLoader();
        loader.load(instance);
        // The channel passed here is read from a string resource, so it can differ per build
        // without changing this code.
        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));
    }

}
