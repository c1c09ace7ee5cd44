/*
 * Binds FeedbackActivity's two input fields and top bar, and routes taps on the commit button to
 * onViewClick through a debouncing listener.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.et_problem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'et_problem'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // The commit button has no field of its own; it is looked up only to attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClick'");
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
