/*
 * Binds ArticleFragment's six view fields by looking up each id in the given root view and casting
 * the view to the field's type. findRequiredViewAsType throws if an id is missing or the view has
 * another type. unbind does nothing, so the fields keep their views after unbinding.
 */
package com.valsavex.vjaoisfqerq.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsavex.ciausdqedsxxas.R;

public class ArticleFragment_ViewBinding implements Unbinder {

    public ArticleFragment_ViewBinding(ArticleFragment articleFragment, View view) {
        articleFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // The quoted names appear only in the error thrown when a lookup fails.
        articleFragment.totalCount = Utils.findRequiredViewAsType(view, R.id.zbs, "field 'zbs'", TextView.class);
        articleFragment.avgDays = Utils.findRequiredViewAsType(view, R.id.pjts, "field 'pjts'", TextView.class);
        articleFragment.totalAmount = Utils.findRequiredViewAsType(view, R.id.zhf, "field 'zhf'", TextView.class);
        articleFragment.avgAmount = Utils.findRequiredViewAsType(view, R.id.mtje, "field 'mtje'", TextView.class);
        articleFragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);

    }

    @Override
    public void unbind() {

    }
}
