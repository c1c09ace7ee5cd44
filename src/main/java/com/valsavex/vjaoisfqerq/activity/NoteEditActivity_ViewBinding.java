/*
 * Binds each annotated view field of NoteEditActivity to the view with the matching id under the
 * given root, following the ButterKnife pattern. Each lookup throws when its id is missing or the
 * view is of another type, so the layout must contain all eight views.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;

public class NoteEditActivity_ViewBinding implements Unbinder {
    /**
     * The description string names the field in the exception message when a lookup fails.
     */
    public NoteEditActivity_ViewBinding(NoteEditActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'et_title'", EditText.class);
        target.et_hs = Utils.findRequiredViewAsType(source, R.id.hs, "field 'et_hs'", EditText.class);
        target.et_bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'et_bz'", EditText.class);
        target.et_jg = Utils.findRequiredViewAsType(source, R.id.jg, "field 'et_jg'", EditText.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {

    }
}
