/*
 * Binds the splash ad container into LauncherActivity, failing if the layout has no FrameLayout
 * with that id; unbind leaves the field set.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsavex.ciausdqedsxxas.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {

  }
}
