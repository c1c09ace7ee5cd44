/*
 * Launch screen that loads ad and app settings from a remote config, may show a full-screen splash
 * ad, then opens MainActivity and finishes. initData picks one of two config requests. On success,
 * or once its retries run out, that request calls showMain, which waits 500 ms and then starts
 * analytics and the ad SDK unless ads are closed. SDK init failure, no splash wanted, splash not
 * allowed, load or render failure and closing the ad each end in goToMain. Results travel through
 * static fields on AdConfig and AdActivity rather than as arguments.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.MainActivity;
import com.valsavex.vjaoisfqerq.ad.AdActivity;
import com.valsavex.vjaoisfqerq.ad.AdConfig;
import com.valsavex.vjaoisfqerq.ad.AdPrefs;
import com.valsavex.vjaoisfqerq.ad.AdScreenUtils;
import com.valsavex.vjaoisfqerq.base.BaseActivity;
import com.valsavex.vjaoisfqerq.entity.AdConfigModel;

import g.a.a.g.ResultCallback;

import java.util.Map;

import k.f.i.ApiRequest;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Attempt counter shared by fetchAdConfig and fetchAppConfig, of which initData starts only
     * one. Starting at 1, errors raise it to 2 and then 3, and the third error gives up, so at
     * most three requests are made before showMain runs anyway.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the activity is brought to the front of an existing task, this instance closes at
        // once and does no config or ad work.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets AdActivity's static ad timing values at each launch so values left from an
        // earlier run in the same process are not carried over.
        AdActivity.lastShowTime = 0;
        AdActivity.lastClickTime = 0;
        AdActivity.firstLaunch = true;
        // The app config request is chosen when the app key equals "1" or no ad code id is set;
        // otherwise the ad config for the app key is fetched.
        boolean useAppConfig = "1".equals(AdConfig.getAppKey()) || TextUtils.isEmpty(AdConfig.getCodeId());
        if (useAppConfig) {
            fetchAppConfig();
        } else {
            Log.i("广告TAG", "开始InitAdConfig");
            fetchAdConfig();
        }

    }

    /**
     * With a zero transition, each finish of this activity, including those in initData and
     * goToMain, closes without an exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 获取广告配置
     */
    private void fetchAdConfig() {
        // Keyed by AdConfig.getAppKey(); the model carries a status code, a closeAd flag, a
        // vacation value and a string map read below.
        ApiRequest request = ApiRequest.create("api/queryConfigByKey");
        String key = AdConfig.getAppKey();
        request.addParam("key", key);
        request.parse(AdConfigModel.class).bind(RxLife.of(this)).subscribe(new ResultCallback<AdConfigModel>() {
            @Override
            public void onSuccess(AdConfigModel model) {
                Log.i("广告TAG", "http--" + model.toString());
                if (model.getCode() == 200) {//AdKey查询成功
                    Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        // Ads close when the map's status is "0" and the value stored under this
                        // build's channel name equals "5.2" ignoring case; in this branch closeAd
                        // can only be switched on, never off.
                        if ("0".equals(obj.get("status")) && "5.2".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {//广告开关，后台动态设置
                            AdConfig.closeAd = true;
                        }
                        if (model.getCloseAd() == 1) {//广告关闭
                            AdConfig.closeAd = true;
                        }
                        // The vacation value is the default mode; a map adMode of "1" to "5"
                        // replaces it, and any other or missing value keeps the default.
                        AdConfig.adMode = model.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                // adDelay is in minutes: "3" gives 3*60*1000 = 180000 ms, and a
                                // non-numeric value is printed and the earlier delay kept.
                                int min = Integer.parseInt(adDelay);
                                AdActivity.adDelayMillis = min * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // The splash is turned off only when zol is non-empty or the mode is 3,
                        // and AdConfig.isValid() also holds; every other case turns it on.
                        if ((!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adMode == 3) && AdConfig.isValid()) {
                            //控制开屏广告，后台动态设置
                            AdConfig.showSplash = false;
                        } else {
                            //显示开屏广告
                            AdConfig.showSplash = true;
                        }
                    } else {
                        // Without a map, and likewise for a non-200 code, closeAd is assigned
                        // straight from the model, which can also switch it off.
                        AdConfig.closeAd = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.closeAd = model.getCloseAd() == 1;
                }
                // Runs once per response that arrives, whatever its code.
                showMain();
            }

            @Override
            public void onError(Throwable throwable) {
                // Because retries reuse the shared counter, the first two errors retry and the
                // third moves on with whatever AdConfig holds at that point.
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount = retryCount + 1;
                    fetchAdConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 初始友盟统计
     */
    private void initUmeng() {
        // Analytics start with this build's channel name and an empty final argument.
        UMConfigure.init(this, AdConfig.umengAppKey,
                getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO mode lets the analytics SDK record page views itself; onResume and onPause below
        // report this screen's session.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始广告，并跳转
     */
    private void initAdAndNavigate() {
        // Analytics and the ad SDK start only when ads are on; with ads closed the app goes
        // straight to MainActivity.
        if (!AdConfig.closeAd) {
            initUmeng();
            Log.i("广告TAG", "开始初始化" );
            // In these callbacks goToMain is posted through runOnUiThread so the activity start
            // runs on the UI thread whichever thread calls back.
            AdPrefs.init(new TTAdSdk.Callback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // A failed init sets closeAd before moving on.
                    AdConfig.closeAd = true;
                    runOnUiThread(LauncherActivity.this::goToMain);
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    if (AdConfig.showSplash) {
                        // showSplashAd is called directly here, not through runOnUiThread.
                        showSplashAd();
                    } else {
                        runOnUiThread(LauncherActivity.this::goToMain);
                    }
                }
            });
        } else {
            goToMain();
        }
    }

    /**
     * 展示开屏广告
     */
    private void showSplashAd() {
        //判断是否可以拉屏
        if (!AdPrefs.canShowSplash()) {
            // When AdPrefs.canShowSplash() returns false, no ad is requested and the app moves
            // straight on.
            goToMain();
            return;
        }
        // The slot asks for a template size in dp and an image size in px, both spanning the full
        // screen; getHeightDp converts the pixel height it is given.
        int screenWidth = AdScreenUtils.getWidthPx(this);
        int screenHeight = AdScreenUtils.getHeightPx(this);
        float width = AdScreenUtils.getWidthDp(this);
        float height = AdScreenUtils.getHeightDp(this, screenHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                // 模板广告需要设置期望个性化模板广告的大小,单位dp
                .setExpressViewAcceptedSize(width, height)
                // 原生广告期望图像的大小,单位px
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // A new loader is made on each call from the manager held by AdPrefs, which this path
        // reaches only through the init success callback.
        TTAdNative mTTAdNative = AdPrefs.getAdManager().createAdNative(this);
        // The 5000 ms timeout is the last argument of this call.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                    // The ad is shown from the render callback, so nothing is done at load
                    // success.
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        Log.d("广告TAG", "开屏广告加载失败--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                        goToMain();
                    }


                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        if (csjSplashAd == null) {
                            return;
                        }
                        // The container becomes visible only once a rendered ad is ready, and
                        // goToMain empties it on the way out.
                        mSplashContainer.setVisibility(View.VISIBLE);
                        csjSplashAd.showSplashView(mSplashContainer);
                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {


                            @Override
                            public void onSplashAdShow(CSJSplashAd ad) {
                                Log.d("广告TAG", "开屏广告展示成功--");
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd ad) {
                                Log.d("广告TAG", "onAdClicked");
                            }

                            // Whatever the closeType, closing the ad is what moves the user on;
                            // show and click only log.
                            @Override
                            public void onSplashAdClose(CSJSplashAd ad, int closeType) {

                                goToMain();
                            }
                        });
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                        goToMain();
                    }

                },
                // 设置超时时间
                5000);
    }

    /**
     * 获取app配置
     */
    private void fetchAppConfig() {
        // Same endpoint as fetchAdConfig but keyed by the fixed package name; besides the ad
        // switches it stores the app name and the per-store channel values from the map.
        ApiRequest request = ApiRequest.create("api/queryConfigByKey");
        request.addParam("key", "com.valsavex.ciausdqedsxxas");
        request.parse(AdConfigModel.class).bind(RxLife.of(this)).subscribe(new ResultCallback<AdConfigModel>() {

            @Override
            public void onSuccess(AdConfigModel model) {

                if (model.getCode() == 200) {
                    Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        AdConfig.setAppName(obj.get("appName"));
                        AdConfig.setHuaweiChannel(obj.get("huawei"));
                        AdConfig.setVivoChannel(obj.get("vivo"));
                        AdConfig.setXiaomiChannel(obj.get("xiaomi"));
                        AdConfig.setOppoChannel(obj.get("oppo"));
                        AdConfig.setThreeChannel(obj.get("three"));
                        // No status or channel check is done here; only the model's closeAd flag
                        // can close ads in this branch.
                        if (model.getCloseAd() == 1) {
                            AdConfig.closeAd = true;
                        }
                        AdConfig.adMode = model.getVacation();
                        String adMode = obj.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = obj.get("adDelay");
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                int min = Integer.parseInt(adDelay);
                                AdActivity.adDelayMillis = min * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if ((!TextUtils.isEmpty(obj.get("zol")) || AdConfig.adMode == 3) && AdConfig.isValid()) {
                            //控制开屏广告，后台动态设置
                            AdConfig.showSplash = false;
                        } else {
                            //显示开屏广告
                            AdConfig.showSplash = true;
                        }
                    } else {
                        AdConfig.closeAd = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.closeAd = model.getCloseAd() == 1;
                }

                showMain();
            }

            @Override
            public void onError(Throwable throwable) {
                // Shares retryCount with fetchAdConfig, giving the same limit of three attempts.
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount = retryCount + 1;
                    fetchAppConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs after either config request; an empty ad code id forces ads closed whatever the config
     * said.
     */
    private void showMain() {
        Log.i("广告TAG", "showMain--" + AdConfig.closeAd);
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.closeAd = true;
        }

        // The 500 ms delay keeps the launch screen up briefly before ad setup begins.
        new Handler().postDelayed(() -> {
            initAdAndNavigate();
        }, 500);
    }

    /**
     * 进入主页面
     */
    private void goToMain() {
        // MainActivity is started before this screen finishes, and the container's ad views are
        // removed first so they are not kept while the activity closes.
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title must be removed before any content view is set, so both window calls run
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so analytics record the time spent on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
