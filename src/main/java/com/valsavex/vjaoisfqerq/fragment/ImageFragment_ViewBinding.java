package com.valsavex.vjaoisfqerq.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.valsavex.ciausdqedsxxas.R;

/**
 * rv and checkList are both RecyclerViews, so only the ids decide which list shows types and which
 * shows images.
 */
public class ImageFragment_ViewBinding implements Unbinder {
    public ImageFragment_ViewBinding(ImageFragment imageFragment, View view) {
        imageFragment.rv = c_2.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
        imageFragment.checkList = c_2.c(view, R.id.checkList, "field 'checkList'", RecyclerView.class);
        imageFragment.flFeed = c_2.c(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }
}
