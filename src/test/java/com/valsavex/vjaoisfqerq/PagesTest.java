/*
 * Robolectric checks of the home screen, its pages and the screens they open, driven by clicks and
 * by running the main looper. They cover the tab bar and pager, the Mine page's advice form,
 * policy links and personalised-ad switch. They also cover the policy and ICP web screens, the
 * feedback form's checks, and the drink library with its preview. Tests that need config replies
 * serve them on ConfigServer.PORT and stop the server in finally.
 */
package com.valsavex.vjaoisfqerq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.activity.FeedbackActivity;
import com.valsavex.vjaoisfqerq.activity.IcpActivity;
import com.valsavex.vjaoisfqerq.activity.PrivacyActivity;
import com.valsavex.vjaoisfqerq.ad.AdConfig;
import com.valsavex.vjaoisfqerq.ad.AdPrefs;
import com.valsavex.vjaoisfqerq.fragment.ImageFragment;
import com.valsavex.vjaoisfqerq.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Moves the main looper's clock on by millis and runs everything due by then, so delayed posts
     * and animations finish.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View minePage(MainActivity home) {
        ((QMUITabSegment) home.findViewById(R.id.tabs)).selectTab(2);
        // The idle lets the pager attach the third tab's fragment before the search below.
        idle(100);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no MineFragment");
    }

    @Test
    public void homeHasThreeTabsOverTheirPages() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("首页 | 统计 | 我的 |", Screens.texts(home.findViewById(R.id.tabs)));
        minePage(home);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(3, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void mineAdviceFormPersonalisedAdSwitchAndLinks() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = minePage(home.get());
        View form = mine.findViewById(R.id.cl_advice);
        EditText advice = mine.findViewById(R.id.et_des);
        // The advice button shows the form, which is visible once the one-second idle has run.
        mine.findViewById(R.id.qib_advice).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, form.getVisibility());
        mine.findViewById(R.id.qib_submit).performClick();
        // With nothing typed, submitting shows a warning dialog, and dismissing it leaves the form
        // open.
        assertTrue(Screens.texts(Screens.latestDialog()).contains("请多写几个字呗~"));
        Screens.click(Screens.latestDialog(), "确定");
        assertEquals(View.VISIBLE, form.getVisibility());
        advice.setText("再甜一点");
        mine.findViewById(R.id.qib_submit).performClick();
        // With text, the dialog confirms the submission; after it is dismissed and the looper
        // idles, the field is empty and the form hidden.
        assertTrue(Screens.texts(Screens.latestDialog()).contains("您的反馈已经提交"));
        Screens.click(Screens.latestDialog(), "确定");
        idle(1000);
        assertEquals("", advice.getText().toString());
        assertEquals(View.GONE, form.getVisibility());

        mine.findViewById(R.id.qib_private).performClick();
        // The two policy links start a screen with type 0 and 1, the values policyPage() passes to
        // PrivacyActivity.
        assertEquals(0, Screens.nextStarted().getIntExtra("type", -1));
        idle(100);
        mine.findViewById(R.id.qib_user).performClick();
        assertEquals(1, Screens.nextStarted().getIntExtra("type", -1));
        idle(100);
        mine.findViewById(R.id.tv_icp).performClick();
        assertEquals(IcpActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        idle(100);

        ImageView notice = mine.findViewById(R.id.qib_user_notice);
        // The switch starts on, as the stored preference defaults to true.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        notice.performClick();
        idle(100);
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AdPrefs.isPersonalizedAdEnabled());
        home.pause().stop().destroy();
        // A fresh MainActivity, built after the old one is destroyed, shows the closed icon, so
        // the page reads the state back from preferences.
        ImageView restarted = minePage(Robolectric.buildActivity(MainActivity.class).setup().get()).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(restarted.getDrawable()).getCreatedFromResId());
    }

    /**
     * Opens PrivacyActivity with the given type and polls until its WebView has a loaded URL,
     * since the address may depend on a network reply.
     */
    private static WebView policyPage(int type) throws InterruptedException {
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
        WebView web = page.findViewById(R.id.webView);
        Screens.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        return web;
    }

    @Test
    public void policyPagesOpenTheAddressTheServiceGivesAndGetTheNamesByScript() throws Exception {
        HttpServer service = Screens.startConfigService();
        try {
            WebView policy = policyPage(0);
            assertEquals("http://advert.policy.example/m/privacy_policy.html", shadowOf(policy).getLastLoadedUrl());
            // Calling onPageFinished by hand runs the client's hook, which passes the app name to
            // the page through a script.
            shadowOf(policy).getWebViewClient().onPageFinished(policy, shadowOf(policy).getLastLoadedUrl());
            assertEquals("textModify('咖啡日记')", shadowOf(policy).getLastEvaluatedJavascript());
            assertEquals("http://advert.policy.example/m/user_agreement.html", shadowOf(policyPage(1)).getLastLoadedUrl());
        } finally {
            service.stop(0);
        }
    }

    @Test
    public void policyPagesFallBackToTheBundledPageOnAnotherCodeOrAnError() throws Exception {
        // This reply carries a pageUrl but a non-200 code, so it must not be used.
        HttpServer service = ConfigServer.start(ConfigServer.PORT,
                "{\"getPolicyInfo\":{\"com.valsavex.ciausdqedsxxas\":{\"code\":500,\"obj\":{\"pageUrl\":\"x.html\"}}}}");
        try {
            assertEquals("file:///android_asset/privacy_policy.html", shadowOf(policyPage(0)).getLastLoadedUrl());
        } finally {
            service.stop(0);
        }
        // With the server stopped the request fails, and type 1 falls back to its bundled page as
        // well.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(policyPage(1)).getLastLoadedUrl());
    }

    @Test
    public void icpBackWalksThePageHistoryThenCloses() {
        IcpActivity icp = Robolectric.buildActivity(IcpActivity.class).setup().get();
        WebView web = icp.findViewById(R.id.webView);
        assertEquals("https://beian.miit.gov.cn/#/home", shadowOf(web).getLastLoadedUrl());
        // With history, back calls goBack once and keeps the screen; without it, the top bar's
        // back button finishes the screen.
        shadowOf(web).setCanGoBack(true);
        icp.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(icp.isFinishing());
        shadowOf(web).setCanGoBack(false);
        icp.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(icp.isFinishing());
    }

    private static FeedbackActivity sendFeedback(FeedbackActivity screen, String problem, String phone) {
        ((EditText) screen.findViewById(R.id.et_problem)).setText(problem);
        ((EditText) screen.findViewById(R.id.et_tel)).setText(phone);
        screen.findViewById(R.id.btn_commit).performClick();
        // Running the looper lets the click's work finish, so the toast or the finish is in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void feedbackWithAProblemAndAValidPhoneIsSent() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("问题反馈", ((QMUITopBarLayout) feedback.findViewById(R.id.topBar)).getTitleView().getText().toString());
        assertTrue(sendFeedback(feedback, "太苦了", "13812345678").isFinishing());
        assertEquals("问题提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackChecksTheProblemAndThePhone() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Each case breaks one rule. A single space counts as an empty problem or phone, so input
        // is trimmed. An eleven-digit number with this prefix is still rejected, so the check goes
        // beyond length.
        String[][] cases = {{" ", "13812345678", "反馈的内容不能为空"}, {"太苦了", " ", "手机号码不能为空"},
                {"太苦了", "12812345678", "联系的手机号码不正确"}};
        for (String[] c : cases) {
            sendFeedback(feedback, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the three tries closes the screen.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void drinkLibraryShowsTheDefaultTypeAndAPictureOpensThePreviewAfterTheAdStep() throws Exception {
        // closeAd is set so the picture click takes the ad step rather than skipping it.
        AdConfig.closeAd = false;
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageFragment library = new ImageFragment();
        // The page is added over the home content and committed at once, so its view exists for
        // the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
        RecyclerView pictures = library.requireView().findViewById(R.id.rv);
        // The default type's drinks load with no click; waiting for a known name shows they have
        // arrived.
        Screens.await(() -> Screens.texts(pictures).contains("多肉葡萄"));

        // A type item is clicked through its label's parent, the view that handles the click.
        View types = library.requireView().findViewById(R.id.checkList);
        ((View) Screens.find(types, "咖啡").getParent()).performClick();
        Screens.await(() -> Screens.texts(pictures).contains("拿铁"));
        assertTrue(Screens.find(types, "咖啡").isSelected());
        assertFalse(Screens.find(types, "喜茶").isSelected());

        // Tapping the first drink runs the ad step, then opens a preview dialog; the Glide tag
        // shows it loads the drink's content picture from the assets.
        pictures.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup preview = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertTrue(preview.getChildAt(0).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
                .contains("[model=file:///android_asset/drink.png,"));
    }
}
