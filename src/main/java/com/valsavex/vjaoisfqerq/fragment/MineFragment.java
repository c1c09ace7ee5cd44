/*
 * Personal-centre page whose clicks all arrive in viewClick; the ButterKnife binding wires seven
 * views to it, and it dispatches on the view id. It opens PrivacyActivity with 0 or 1, opens
 * IcpActivity, and flips the personalised-ad flag in AdPrefs with a matching icon and toast. It
 * also slides a feedback panel in and out. Submitting feedback only checks that the trimmed text
 * is non-empty before showing a dialog, and confirming that dialog clears the text and hides the
 * panel.
 */
package com.valsavex.vjaoisfqerq.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.activity.IcpActivity;
import com.valsavex.vjaoisfqerq.activity.PrivacyActivity;
import com.valsavex.vjaoisfqerq.ad.AdFragment;
import com.valsavex.vjaoisfqerq.ad.AdPrefs;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;

/**
 * 个人中心
 */

public class MineFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    @BindView(R.id.et_des)
    EditText etDes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        // The icon is chosen from the stored flag so it matches the state that viewClick toggles
        // later.
        qib_user_notice.setImageResource(AdPrefs.isPersonalizedAdEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
    }

    /**
     * No ids are listed here. MineFragment_ViewBinding attaches this method to each view itself.
     */
    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_advice:
                showAdvice(clAdvice);
                break;
            case R.id.qib_private:
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.tv_icp:
                startActivity(new Intent(context, IcpActivity.class));
                break;
            case R.id.qib_close:
                // Closing discards any typed text before hiding the panel.
                etDes.setText("");
                hideAdvice(clAdvice);
                break;
            case R.id.qib_user_notice:
                // Reads the stored flag each time and writes its opposite, keeping the icon, the
                // flag and the toast in step.
                if (AdPrefs.isPersonalizedAdEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdPrefs.setPersonalizedAdEnabled(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdPrefs.setPersonalizedAdEnabled(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_submit:
                QMUIDialog.MessageDialogBuilder adviceDialog;
                QMUIDialogAction.ActionListener listener;
                String des = etDes.getText().toString().trim();
                // Text made only of spaces trims to empty and gets the prompt instead, and the
                // panel stays open.
                if (des.isEmpty()) {
                    adviceDialog = new QMUIDialog.MessageDialogBuilder(activity);
                    adviceDialog.setMessage("请多写几个字呗~");
                    listener = (dialog, i) -> dialog.dismiss();
                } else {
                    adviceDialog = new QMUIDialog.MessageDialogBuilder(activity);
                    adviceDialog.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    // Only this branch hides the panel and clears the text, once the user taps 确定.
                    listener = (dialog, i) -> onAdviceConfirmed(dialog, i);


                }
                adviceDialog.addAction("确定", listener);
                adviceDialog.show();
                break;
        }
    }
    
    private void onAdviceConfirmed(QMUIDialog adviceDialog, int index) {
        hideAdvice(clAdvice);
        etDes.setText("");
        adviceDialog.dismiss();
    }

    private void showAdvice(View moreView) {
        // Slides up over 500 ms and sets the view visible when the animation ends.
        QMUIViewHelper.slideIn(moreView, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                moreView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    private void hideAdvice(View moreView) {
        // Slides down over 200 ms. The listener does no extra work on start, end or repeat.
        QMUIViewHelper.slideOut(moreView, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }
}
