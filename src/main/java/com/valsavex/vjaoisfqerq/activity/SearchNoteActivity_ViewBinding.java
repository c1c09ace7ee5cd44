/*
 * Binds SearchNoteActivity's RecyclerView and top bar fields to the views with matching ids under
 * the root. The lookup throws if either view is missing or of another type.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;

public class SearchNoteActivity_ViewBinding implements Unbinder {
    public SearchNoteActivity_ViewBinding(SearchNoteActivity target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {

    }
}
