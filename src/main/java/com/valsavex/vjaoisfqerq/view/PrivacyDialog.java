/*
 * Shows a non-cancellable consent dialog until the user agrees, using the boolean "first" in the
 * "LuckyPrivacy" preferences. Agreeing stores false so showIfFirstLaunch stops showing it, while
 * disagreeing stores nothing. onCreate looks up the views and builds the message twice, first in
 * bindViews and then in refreshContent, and show() calls refreshContent once more. Each build puts
 * clickable, colored ranges into the text that open PrivacyActivity with 1 or 0, and the ranges
 * set by refreshContent are the ones left on screen.
 */
package com.valsavex.vjaoisfqerq.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.activity.PrivacyActivity;

public class PrivacyDialog extends Dialog {
    /**
     * Called after a button dismisses the dialog; when null, the buttons still dismiss, and agree
     * still saves the flag.
     */
    public PrivacyListener listener;

    private TextView messageView;
    private View columnLine;
    private Button agreeButton;
    private Button disagreeButton;
    private String message;
    /**
     * When true, refreshContent hides the disagree button and the column_line view; otherwise both
     * are shown.
     */
    private boolean hideButtons = false;

    /**
     * The flag defaults to true when never saved; the return value is true exactly when the dialog
     * was shown, so the caller knows whether to wait for the listener.
     */
    public static boolean showIfFirstLaunch(Context context, PrivacyListener listener) {
        boolean first = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
        if (first) {
            PrivacyDialog dialog = new PrivacyDialog(context);
            dialog.setListener(listener);
            dialog.show();
        }
        return first;
    }

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public PrivacyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Neither outside taps nor the back key close it, so only the two buttons can.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // bindViews must run first because refreshContent uses the views it looks up;
        // refreshContent then replaces the text bindViews set.
        bindViews();
        refreshContent();

        bindClickListeners();
    }

    private void bindViews() {
        disagreeButton = findViewById(R.id.disagree);
        agreeButton = findViewById(R.id.agree);
        TextView title = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        columnLine = findViewById(R.id.column_line);

        SpannableStringBuilder spanString = new SpannableStringBuilder();
        spanString.append("请你务必审慎阅读、充分理解用户协议、隐私政策各条款，包括但不限于用户注意事项、用户行为规范以及为你提供服务而收集、使用、存储你个人信息的情况等。\n我们非常重视您的隐私和个人信息保护，您可以阅读我们完整的《用户协议》和《隐私政策》了解我们的承诺");

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        // Clickable ranges are character offsets [9,13) and [16,20) of the appended text; the
        // first opens PrivacyActivity with 1, the second with 0.
        spanString.setSpan(clickableSpan2, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan1, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spanString);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#186ffa"));
        // Color spans over the same ranges draw that text in #186ffa.
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#186ffa")), 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(foregroundColorSpan2, 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets taps on the ClickableSpans reach their onClick.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again after the color spans are added so the shown text carries them.
        messageView.setText(spanString);
    }
    private void bindClickListeners() {
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyDialog.this.dismiss();
                // Saving first=false stops showIfFirstLaunch from showing the dialog again; apply
                // writes the change in the background.
                getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).edit().putBoolean("first", false).apply();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });
        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved here, so the dialog appears again on the next
                // showIfFirstLaunch.
                PrivacyDialog.this.dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    /**
     * Builds the text left on screen: clickable, colored ranges [101,107) open PrivacyActivity
     * with 1 and [108,114) open it with 0, replacing whatever bindViews or message put in the
     * view.
     */
    private void refreshContent() {
        messageView.setText(message);
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        spanString.append("请你务必审慎阅读、充分理解用户协议、隐私政策各条款，包括但不限于用户注意事项、用户行为规范以及为你提供服务而收集、使用、存储你个人信息的情况等。\n我们非常重视您的隐私和个人信息保护，您可以阅读我们完整的《用户协议》和《隐私政策》了解我们的承诺");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 1);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(getContext(), 0);
            }
        };
        spanString.setSpan(clickableSpan1, 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan2, 108, 114, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spanString);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#186ffa"));
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#186ffa")), 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(foregroundColorSpan, 108, 114, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spanString);
        if (hideButtons) {
            columnLine.setVisibility(View.GONE);
            disagreeButton.setVisibility(View.GONE);
        } else {
            disagreeButton.setVisibility(View.VISIBLE);
            columnLine.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void show() {
        // super.show() runs onCreate on the first show, which looks up the views refreshContent
        // needs, so it must come first; on that first show refreshContent therefore runs twice.
        super.show();
        refreshContent();
    }


    /**
     * Receives the user's choice after the dialog is dismissed.
     */
    public interface PrivacyListener {
        void onDisagree();

        void onAgree();
    }


}
