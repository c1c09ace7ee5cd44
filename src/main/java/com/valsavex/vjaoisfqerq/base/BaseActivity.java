/*
 * Base for the app's screens. onCreate sets the layout, binds the views, then calls initView()
 * before initData(), so both hooks can use bound views. Back presses go through handleBack(),
 * which a subclass can override to keep the screen open. It also keeps at most one loading dialog
 * and shows toasts and short-lived failure tips.
 */
package com.valsavex.vjaoisfqerq.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Every screen: the content view from getLayoutId(), its views bound by ButterKnife, then initView()
 * and initData(). Back goes through handleBack(), which closes the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    protected Activity activity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three fields hold this same activity and are set before the layout and the hooks
        // run.
        mContext = this;
        mActivity = this;
        activity = this;
        setContentView(getLayoutId());
        // Binding must come after setContentView, since the views are looked up in that content.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    protected void handleBack() {
        finish();
    }

    protected void showLoading(String text) {
        // Closing any open dialog first keeps one at a time, so a single hideLoading() takes it
        // down.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A failure tip over the screen, taken down by the given view a moment later.
     */
    protected void showErrorTip(View view, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(text)
                .create();
        tip.show();
        // The tip is not kept in loadingDialog, so only this delayed call dismisses it, 1500 ms
        // later.
        view.postDelayed(tip::dismiss, 1500);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
