package com.valsavex.vjaoisfqerq.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment_ViewBinding(final MineFragment mineFragment, View view) {
        mineFragment.topBar = c_2.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is both a field and a click target. It is looked up once, and that same
        // view gets the listener.
        View noticeView = c_2.b(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        mineFragment.qib_user_notice = c_2.a(noticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        noticeView.setOnClickListener(new b() {
            @Override
            public void a(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        mineFragment.clAdvice = c_2.c(view, R.id.cl_advice, "field 'clAdvice'", ConstraintLayout.class);
        mineFragment.etDes = c_2.c(view, R.id.et_des, "field 'etDes'", EditText.class);
        // The remaining ids are click-only. Each listener forwards to viewClick, which switches on
        // the view id, so any id bound here needs a case there or the click does nothing.
        c_2.b(view, R.id.qib_advice, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        c_2.b(view, R.id.qib_private, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        c_2.b(view, R.id.qib_user, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        c_2.b(view, R.id.tv_icp, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        c_2.b(view, R.id.qib_close, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view2) {
                mineFragment.viewClick(view2);
            }
        });
        c_2.b(view, R.id.qib_submit, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view2) {
                mineFragment.viewClick(view2);
            }
        });
    }
}
