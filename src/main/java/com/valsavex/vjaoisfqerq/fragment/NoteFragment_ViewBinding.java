/*
 * Binds NoteFragment's six @BindView fields to views inside the given root: each
 * findRequiredViewAsType call finds a view by id and casts it to the field's type, throwing with
 * the quoted field name if the view is missing or of another type. The constructor must run before
 * NoteFragment touches those fields. unbind does nothing, so the fields keep their views
 * afterwards.
 */
package com.valsavex.vjaoisfqerq.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.valsavex.ciausdqedsxxas.R;

public class NoteFragment_ViewBinding implements Unbinder {

    public NoteFragment_ViewBinding(NoteFragment noteFragment, View view) {
        noteFragment.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        noteFragment.qibAdd = Utils.findRequiredViewAsType(view, R.id.qib_add, "field 'qibAdd'", ImageView.class);
        noteFragment.sz = Utils.findRequiredViewAsType(view, R.id.sz, "field 'sz'", TextView.class);
        noteFragment.qibRl = Utils.findRequiredViewAsType(view, R.id.qib_rl, "field 'qibRl'", ImageView.class);
        noteFragment.qibSearch = Utils.findRequiredViewAsType(view, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        noteFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {

    }
}
