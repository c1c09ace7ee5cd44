package com.valsavex.vjaoisfqerq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebView with a ProgressView along its top that follows the page's load progress and hides
 * when the page has loaded.
 */
public class ProgressWebView extends WebView {
    private final ProgressView progressView;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressView(context);
        addView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * The given client hears of the progress after the bar.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressView.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressView.setProgress(newProgress);
                client.onProgressChanged(view, newProgress);
            }
        });
    }
}
