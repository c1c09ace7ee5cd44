/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by an int extra. Each
 * loader asks the policy endpoint for a page address. A response with code 200 loads the remote
 * page built from that address, while any other code or a request error loads a bundled HTML asset
 * instead. A loading indicator covers the request. After each page finishes loading, the WebView
 * client calls two script functions that put the company and app names from string resources into
 * the page.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.base.BaseActivity;
import com.valsavex.vjaoisfqerq.entity.ChannelIdConfig;
import com.valsavex.vjaoisfqerq.entity.PolicyInfoModel;

import g.a.a.g.ResultCallback;

import k.f.i.ApiRequest;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private void onBackClicked(View v) {
        finish();
    }
    
    /**
     * Sends the app identifier and the channel id from ChannelIdConfig. The policy and agreement
     * requests differ only in the identifier sent and the fallback asset.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        
        ApiRequest request = ApiRequest.create("api/getPolicyInfo");
        request.addParam("umengid", "com.valsavex.ciausdqedsxxas");
        request.addParam("channelId", ChannelIdConfig.getValue());

        // RxLife.of(this) ties the subscription to this activity's lifecycle, so callbacks stop
        // once the activity is destroyed.
        request.parse(PolicyInfoModel.class).bind(RxLife.of(this)).subscribe(new ResultCallback<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

            // A failed request falls back to the bundled copy, so a network failure still shows a
            // page.
            @Override
            public void onError(Throwable e) {
                hideLoading();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onSuccess(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                hideLoading();
                // Only code 200 counts as success. The returned page address is appended to a
                // fixed base, and any other code shows the bundled copy.
                if (policyInfoModel.getCode() == 200){
                    String url = "http://advert.policy.example/m/"+ policyInfoModel.getObj().getPageUrl();
                    webView.loadUrl(url);
                }else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }
        });
    }
    
    private void loadUserAgreement() {
        showLoading("加载中...");
        
        ApiRequest request = ApiRequest.create("api/getPolicyInfo");
        request.addParam("umengid", "com.valsavex.ciausdqedsxxas.UserRule");
        request.addParam("channelId", ChannelIdConfig.getValue());

        request.parse(PolicyInfoModel.class).bind(RxLife.of(this)).subscribe(new ResultCallback<PolicyInfoModel>() {
            @Override
            public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }

            @Override
            public void onSuccess(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                hideLoading();
                if (policyInfoModel.getCode() == 200){
                    String url = "http://advert.policy.example/m/"+ policyInfoModel.getObj().getPageUrl();
                    webView.loadUrl(url);
                }else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }
        });
    }

    /**
     * A type of 0 opens the privacy policy; any other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        
        // JavaScript must be on for the page functions called from onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 添加WebViewClient以处理页面加载完成事件
        webView.setWebViewClient(new WebViewClient() {
            // Runs after every finished load, remote or bundled, so both kinds of page receive the
            // names; the returned values are ignored.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 替换公司名称
                String companyName = getString(R.string.companyname);
                webView.evaluateJavascript("setCompany('" + companyName + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                
                // 替换应用名称
                String appName = getString(R.string.app_name);
                webView.evaluateJavascript("textModify('" + appName + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        
        // getIntExtra defaults to 0, so the privacy policy is also shown when no type was passed.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
    }

}
