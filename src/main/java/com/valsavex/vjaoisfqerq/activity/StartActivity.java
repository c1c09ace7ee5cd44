/*
 * Entry screen that moves on to LauncherActivity once the privacy dialog is settled. When the
 * dialog is shown, its listener decides: agreeing opens the launcher, and disagreeing only closes
 * this screen. When the dialog is not shown, the launcher opens at once, and each path finishes
 * this activity.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.content.Intent;

import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.base.BaseActivity;
import com.valsavex.vjaoisfqerq.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        boolean shownFirst = PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onDisagree() {
                // finish app
                finish();
            }

            @Override
            public void onAgree() {
                startActivity(new Intent(mContext, LauncherActivity.class));
                finish();
            }
        });

        if (!shownFirst) {
            // dialog not shown: go straight to the launcher
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
