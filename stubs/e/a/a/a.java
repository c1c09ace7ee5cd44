/*
 * Stand-in for the image preview library, which no registry here serves: O() opens the picture
 * full screen over the activity; M sets whether a tap closes it, N whether back does.
 */
package e.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class a {
    private Activity activity;
    private String url;
    private boolean closeOnTap;
    private boolean closeOnBack;

    public static a m() {
        return new a();
    }

    public a K(Activity activity) {
        this.activity = activity;
        return this;
    }

    public a L(String url) {
        this.url = url;
        return this;
    }

    public a M(boolean closeOnTap) {
        this.closeOnTap = closeOnTap;
        return this;
    }

    public a N(boolean closeOnBack) {
        this.closeOnBack = closeOnBack;
        return this;
    }

    public Dialog O() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (closeOnTap) {
            image.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.setContentView(image);
        dialog.setCancelable(closeOnBack);
        Glide.with(activity).load(url).into(image);
        dialog.show();
        return dialog;
    }
}
