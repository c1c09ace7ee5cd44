/*
 * Robolectric tests of app start-up and the first-launch privacy prompt. StartActivity shows the
 * prompt while the flag first in the LuckyPrivacy preferences is true, which is its default.
 * Agreeing clears the flag and goes on to LauncherActivity, and disagreeing closes the screen
 * without starting anything. Another test checks what App sets up at start: LitePal storage, the
 * drink library in DataLoader and the ad keys in AdConfig.
 */
package com.valsavex.vjaoisfqerq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.activity.LauncherActivity;
import com.valsavex.vjaoisfqerq.activity.PrivacyActivity;
import com.valsavex.vjaoisfqerq.activity.StartActivity;
import com.valsavex.vjaoisfqerq.ad.AdConfig;
import com.valsavex.vjaoisfqerq.entity.Log1Model;
import com.valsavex.vjaoisfqerq.util.DataLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static boolean firstLaunchFlag() {
        // Gives true when nothing is stored, so true means the prompt has not been agreed to yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true);
    }

    @Test
    public void appStartPreparesStorageDrinkLibraryAndSettings() {
        App app = App.getInstance();
        // A blank record saves and reads back, so the database is ready as soon as the app exists.
        new Log1Model().save();
        assertEquals(1, LitePal.order("id desc").find(Log1Model.class).size());
        // The drink library holds two entries of type 喜茶.
        assertEquals(2, DataLoader.getByType("喜茶").size());
        assertEquals(app.getString(R.string.ad_app_key), AdConfig.getAppKey());
        assertEquals(app.getString(R.string.splash_code_id), AdConfig.getCodeId());
    }

    @Test
    public void agreeingStoresTheFlagAndLaterLaunchesGoStraightOn() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.click(Screens.latestDialog(), "同意");
        assertFalse(firstLaunchFlag());
        assertTrue(start.isFinishing());
        Screens.open(LauncherActivity.class);

        // Clears the dialog from the first launch, so the null check below sees only what the
        // second launch shows.
        ShadowDialog.reset();
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
        assertEquals(LauncherActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesAndAsksAgainNextTime() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Screens.click(Screens.latestDialog(), "不同意");
        assertTrue(start.isFinishing());
        // Nothing is started and the flag stays true, so the next launch shows the prompt again.
        assertNull(Screens.nextStarted());
        assertTrue(firstLaunchFlag());

        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dialogLinksOpenTheAgreementAndThePolicy() {
        Robolectric.buildActivity(StartActivity.class).setup();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The first link covers the text 《用户协议》 and starts a screen with type 1, and the second
        // opens PrivacyActivity.
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(message);
        assertEquals(1, Screens.nextStarted().getIntExtra("type", -1));
        links[1].onClick(message);
        assertEquals(PrivacyActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
