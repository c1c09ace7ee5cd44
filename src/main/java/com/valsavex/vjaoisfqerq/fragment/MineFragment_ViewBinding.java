/*
 * Connects MineFragment to its layout by filling its four view fields by id. It also attaches one
 * click listener to each of seven clickable views, and each listener forwards the tapped view to
 * viewClick, which switches on its id. Every listener is a DebouncingOnClickListener, which drops
 * clicks that arrive before it re-enables itself on the main thread, so a quick double tap doesn't
 * open a page twice. Lookups throw if a required id is missing, so all seven ids and the two
 * field-only views must exist in the layout. unbind is empty, so fields and listeners stay
 * attached.
 */
package com.valsavex.vjaoisfqerq.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment_ViewBinding(final MineFragment mineFragment, View view) {
        mineFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is both a field and a click target, so it is found once, cast to
        // ImageView and then given the listener.
        View noticeView = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        mineFragment.qib_user_notice = Utils.castView(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        noticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        mineFragment.clAdvice = Utils.findRequiredViewAsType(view, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
        mineFragment.etDes = Utils.findRequiredViewAsType(view, R.id.et_des, "field 'etDes'", EditText.class);
        // The remaining clickable views have no field; they are looked up only to attach the
        // listener.
        Utils.findRequiredView(view, R.id.qib_advice, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.qib_private, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.qib_user, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.tv_icp, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.qib_close, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.qib_submit, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                mineFragment.viewClick(view2);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
