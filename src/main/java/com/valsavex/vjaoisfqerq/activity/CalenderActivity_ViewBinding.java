/*
 * Fills CalenderActivity's five view fields from an inflated view tree, looking each one up by id
 * and casting it to the declared type.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;

/**
 * The target fields are package-private, so this class in the same package can assign them
 * directly.
 */
public class CalenderActivity_ViewBinding implements Unbinder {
  public CalenderActivity_ViewBinding(CalenderActivity target, View source) {
    // Each lookup requires the id to exist with the given class; the quoted field name goes into
    // the exception message when it is missing or of another type.
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {

  }
}
