/*
 * Fills IcpActivity's top bar and web view fields from the layout; both ids must exist with these
 * types, and unbind leaves the fields set.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.view.ProgressWebView;

public class IcpActivity_ViewBinding implements Unbinder {
  public IcpActivity_ViewBinding(IcpActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {

  }
}
