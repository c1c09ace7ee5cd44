/*
 * Collects a problem description and a phone number, checks both when the commit button is tapped,
 * and reports each outcome with a short toast. In the shown handler a valid pair only shows a
 * success toast and closes the screen, and the top bar's back arrow also closes it.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.ad.AdActivity;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.et_problem)
    EditText et_problem;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * 验证手机号码是否合法
     * @param tel 电话号码
     * @return 是否合法
     */
    public static  boolean isValidPhone(String tel) {
        // Null and "" return false here, so matches never sees null.
        if (TextUtils.isEmpty(tel)) return false;
        // Eleven digits: a 1, then a digit from 3 to 9, then nine more; "13800138000" passes,
        // while "12800138000" and "1380013800" fail, and since matches covers the whole string any
        // surrounding space also fails.
        String regex = "^1[3-9]\\d{9}$";
        return tel.matches(regex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }


    /**
     * Target of the commit button; the binding class attaches it to btn_commit only.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                String problem = et_problem.getText().toString();
                String tel = et_tel.getText().toString();
                // Checks run in order: empty problem, blank phone, then format, and each failure
                // toasts and returns so later checks are skipped.
                if (problem.trim().isEmpty()){
                    Toast.makeText(activity, "反馈的内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tel.trim().isEmpty()){
                    Toast.makeText(activity, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The blank check trims but the format check uses the raw text, so " 13800138000"
                // passes the first and fails here.
                if (isValidPhone(tel)){
                    Toast.makeText(activity, "问题提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(activity, "联系的手机号码不正确", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

}
