/*
 * Binds ImageFragment's three view fields from the root view by id, throwing if any is missing or
 * of the wrong type. No listeners are registered here, and unbind leaves the fields as they are.
 */
package com.valsavex.vjaoisfqerq.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsavex.ciausdqedsxxas.R;

public class ImageFragment_ViewBinding implements Unbinder {
    public ImageFragment_ViewBinding(ImageFragment imageFragment, View view) {
        imageFragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        imageFragment.checkList = Utils.findRequiredViewAsType(view, R.id.checkList, "field 'checkList'", RecyclerView.class);
        imageFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {

    }
}
