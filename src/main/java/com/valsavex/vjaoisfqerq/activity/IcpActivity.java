/*
 * Hosts a WebView with progress display that opens the ICP filing management system's home page.
 * initData wires the back arrow, enables whole-document drawing on API 21 and later, applies the
 * WebView settings and then loads the page, so settings are in place before the first request. The
 * back arrow and the activity's back handling share one path that walks the page history before
 * closing. The screen reuses the privacy layout.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.ad.AdActivity;
import com.valsavex.vjaoisfqerq.view.ProgressWebView;

public class IcpActivity extends AdActivity {
    @BindView(R.id.webView)
    ProgressWebView webView;
    /**
     * Filled in initData and read by initWebSettings, so it must be assigned before that call.
     */
    private WebSettings webSettings;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // The static call exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        // setTitle returns the title view, so the black colour applies to the title text only.
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        //得到webView的设置项
        webSettings = webView.getSettings();
        //webSettings初始化
        initWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://beian.miit.gov.cn/#/home");
    }

    /**
     * Applies encoding, user agent, JavaScript, storage, cache, zoom and layout options to
     * webSettings, then gives the WebView focus; it reads the field, so initData must assign it
     * first.
     */
    private void initWebSettings() {
        //文本的编码设置
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置UA
        webSettings.setUserAgentString("User-Agent:Android");
        //setJavaScriptEnabled用于设置webview是否运行执行js脚本，默认为false。设置true时，会提醒可能造成XSS漏洞
        webSettings.setJavaScriptEnabled(true);
        //设置JS是否可以打开新窗口，默认false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置缓存：不使用缓存，只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //DOM存储API是新的用来代替Cookie的存储方式，它很容易使用，并能够存储比Cookie更大的容量(5MB或者更多)
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        //告诉WebView启用和禁止文件访问。文件访问包括文件中的所有访问：contentURL除外资产和 资源访问。默认值为true。
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setSavePassword(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //设置WebView是否使用WebView内置的缩放机制
        webSettings.setBuiltInZoomControls(true);
        // Narrow columns together with a wide viewport and overview mode let pages lay out at
        // their own viewport width and open zoomed out to fit the screen.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);//设置为使用webview推荐的窗口
        webSettings.setSupportMultipleWindows(true); // 设置支持多窗口
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Focus on the WebView lets the page's input fields take key input when tapped.
        webView.requestFocus();
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
    }

    /**
     * The top-bar arrow reuses the history-aware back logic rather than finishing directly.
     */
    private void onBackClick(View view) {
        handleBack();
    }

    @Override
    protected void handleBack() {
        // Back steps through the page history and finishes only when none is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }else{
            finish();
        }
    }
}
