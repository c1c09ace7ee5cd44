/*
 * Robolectric tests for the coffee-record screens: the list and statistics tabs of MainActivity,
 * the editor, search and the calendar. Each test seeds rows straight into LitePal with record(),
 * builds screens with Robolectric, drives them through the Screens helpers, and checks both the
 * text on screen and the rows stored. After a click that posts work, the tests idle the main
 * looper so that toasts, dialogs, started screens and list refreshes exist before the asserts run.
 * Ads are switched on before each test. The Pangle SDK classes the tests build against report no
 * fill for every load, so the add and calendar actions pass through the ad step and then go on.
 */
package com.valsavex.vjaoisfqerq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.activity.CalenderActivity;
import com.valsavex.vjaoisfqerq.activity.NoteEditActivity;
import com.valsavex.vjaoisfqerq.activity.SearchNoteActivity;
import com.valsavex.vjaoisfqerq.ad.AdActivity;
import com.valsavex.vjaoisfqerq.ad.AdConfig;
import com.valsavex.vjaoisfqerq.entity.Log1Model;
import com.valsavex.vjaoisfqerq.fragment.ArticleFragment;
import com.valsavex.vjaoisfqerq.fragment.NoteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * A fixed base instant in epoch milliseconds, so seeded records get the same dates on every
     * run; later records sit at offsets such as T0 + DAY.
     */
    private static final long T0 = 1_700_000_000_000L;

    /**
     * Runs before every test. With closeAd false the add and calendar flows go through the ad
     * step, and adDelayMillis is set to 0, so one idle of the main looper after a click is enough
     * to see the screen the ad step leads to.
     */
    @Before
    public void adsOnWithoutFill() {
        AdConfig.closeAd = false;
        AdActivity.adDelayMillis = 0;
    }

    /**
     * Saves a record straight to LitePal without going through the editor. Only the title, price
     * and time vary; content, the millilitre value as the editor test shows, and the size and
     * image are the same for every record. The saved model is returned so a test can hand it to
     * the editor as the model extra.
     */
    private static Log1Model record(String title, String price, long time) {
        Log1Model log = new Log1Model();
        log.setTitle(title);
        log.setContent("250");
        log.setBz("中杯");
        log.setJg(price);
        log.setImg("content://media/1");
        log.setDate(new Date(time));
        log.save();
        return log;
    }

    /**
     * Returns all stored records with the highest id first, so get(0) is the record saved last;
     * tests read the table through this rather than through the screens.
     */
    private static List<Log1Model> stored() {
        return LitePal.order("id desc").find(Log1Model.class);
    }

    /**
     * Returns the view of the first attached fragment of the given type, so the home screen must
     * already be set up. requireView throws if that fragment has no view yet, and if no fragment
     * has that type the test fails with the type's name.
     */
    private static View page(MainActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The view must be a TextView or the cast throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets all four editor fields on every call, so input from an earlier call never carries over.
     * hs is the millilitre field, bz the cup size and jg the price.
     */
    private static void fill(Activity editor, String title, String ml, String size, String price) {
        ((EditText) editor.findViewById(R.id.title)).setText(title);
        ((EditText) editor.findViewById(R.id.hs)).setText(ml);
        ((EditText) editor.findViewById(R.id.bz)).setText(size);
        ((EditText) editor.findViewById(R.id.jg)).setText(price);
    }

    /**
     * Taps the save text in the top bar, then idles the main looper so that any toast, dialog or
     * finish the tap posts has happened before the caller asserts.
     */
    private static void save(Activity editor) {
        editor.findViewById(R.id.top_bar_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Child 0 of the RecyclerView is the top row on screen. The long press opens a confirm dialog,
     * and tapping 是 in it deletes the row; Screens.click idles the looper afterwards.
     */
    private static void longPressFirstRowAndConfirm(View list) {
        ((RecyclerView) list).getChildAt(0).performLongClick();
        Screens.click(Screens.latestDialog(), "是");
    }

    /**
     * Two records a day apart: 美式, saved later and dated later, is the top row and the count reads
     * 2. Deleting the top row leaves only 拿铁 in storage, and the count on the same view drops to 1
     * without reopening the screen.
     */
    @Test
    public void recordsNewestFirstWithTheirCountAndLongPressDeletes() {
        record("拿铁", "12", T0);
        record("美式", "8", T0 + DAY);
        View notes = page(Robolectric.buildActivity(MainActivity.class).setup().get(), NoteFragment.class);
        assertEquals("共喝了2杯咖啡", text(notes, R.id.sz));
        assertTrue(Screens.texts(notes.findViewById(R.id.list1)).startsWith("美式 | 250ml"));

        longPressFirstRowAndConfirm(notes.findViewById(R.id.list1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("拿铁", stored().get(0).getTitle());
        assertEquals(1, stored().size());
        assertEquals("共喝了1杯咖啡", text(notes, R.id.sz));
    }

    @Test
    public void aDeletionOnOneTabShowsOnTheOther() {
        record("拿铁", "12", T0);
        record("美式", "8", T0 + DAY);
        record("摩卡", "7", T0 + 2 * DAY);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = home.findViewById(R.id.tabs);
        View notes = page(home, NoteFragment.class);
        View stats = page(home, ArticleFragment.class);

        // Tab 1 is the statistics page and tab 0 the list. Deleting the top statistics row removes
        // 摩卡, the newest, so the list then counts 2 and starts with 美式. The idle after each tab
        // switch lets the page refresh before it is read.
        tabs.selectTab(1);
        longPressFirstRowAndConfirm(stats.findViewById(R.id.rv));
        tabs.selectTab(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("共喝了2杯咖啡", text(notes, R.id.sz));
        assertTrue(Screens.texts(notes.findViewById(R.id.list1)).startsWith("美式 | 250ml"));

        // Deleting 美式 from the list leaves only 拿铁, so the statistics show a count of 1 and a
        // total of 12.00.
        longPressFirstRowAndConfirm(notes.findViewById(R.id.list1));
        tabs.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 12.00", text(stats, R.id.zbs) + " " + text(stats, R.id.zhf));
    }

    @Test
    public void addButtonOpensTheEditorAfterTheAdStepAndTheSavedRecordIsListed() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View notes = page(home.get(), NoteFragment.class);
        // The add button goes through the ad step first, so the editor appears among the started
        // screens only after the looper is idled; Screens.open checks that it is the editor and
        // builds it.
        notes.findViewById(R.id.qib_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NoteEditActivity editor = Screens.open(NoteEditActivity.class);

        fill(editor, "拿铁", "250", "中杯", "12");
        editor.findViewById(R.id.add).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        save(editor);
        assertTrue(editor.isFinishing());

        // Pausing and resuming the home screen acts as the return from the editor, and the list is
        // expected to reload then and count the new record.
        home.pause().resume();
        assertEquals("共喝了1杯咖啡", text(notes, R.id.sz));
        Log1Model saved = stored().get(0);
        assertEquals("content://media/7", saved.getImg());
        assertEquals("12", saved.getJg());
        // The millilitre field is stored as content, the price as jg and the picked URI as img.
        assertEquals("250", saved.getContent());
    }

    @Test
    public void editorChecksInOrderAndSavesNothingUntilAllPass() {
        NoteEditActivity editor = Robolectric.buildActivity(NoteEditActivity.class).setup().get();
        // A title with a sensitive word and every other field blank. The error dialog appears and
        // no toast has been shown at all, so the word check runs before the blank-field checks.
        fill(editor, "赌博", "", "", "");
        save(editor);
        assertNull("the sensitive word comes before the blank fields", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(Screens.latestDialog()).contains("输入有误,敏感词汇"));

        // Each case breaks one rule, in the editor's order of checks: title, millilitres, size,
        // price, and then a missing image with all fields set. A lone space counts as blank, as
        // the title and size cases show. Each save must raise its own toast, because only the
        // latest toast is compared.
        String[][] cases = {{" ", "250", "中杯", "12", "咖啡种类为空"}, {"拿铁", "", "中杯", "12", "咖啡毫升为空"},
                {"拿铁", "250", " ", "12", "大中小杯为空"}, {"拿铁", "250", "中杯", "", "咖啡价格为空"},
                {"拿铁", "250", "中杯", "12", "未选择图片"}};
        for (String[] c : cases) {
            fill(editor, c[0], c[1], c[2], c[3]);
            save(editor);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // After every failed save the editor is still open and nothing has been stored.
        assertFalse(editor.isFinishing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void updatingARecordKeepsItsSavedDate() {
        Log1Model old = record("拿铁", "12", T0);
        // Opening the editor with a saved record as the model extra fills the fields from that
        // record, so hs shows 250.
        NoteEditActivity editor = Robolectric.buildActivity(NoteEditActivity.class,
                new Intent().putExtra("model", old)).setup().get();
        assertEquals("250", text(editor.getWindow().getDecorView(), R.id.hs));
        ((EditText) editor.findViewById(R.id.title)).setText("美式");
        save(editor);

        // The save updates the same row instead of adding a new one: there is still one row, with
        // the new title and the original T0 date.
        assertEquals(1, stored().size());
        assertEquals("美式", stored().get(0).getTitle());
        assertEquals(T0, stored().get(0).getDate().getTime());
    }

    @Test
    public void searchListsMatchingTitlesAndAResultOpensTheEditor() {
        record("拿铁", "12", T0);
        record("美式", "8", T0 + DAY);
        View notes = page(Robolectric.buildActivity(MainActivity.class).setup().get(), NoteFragment.class);
        notes.findViewById(R.id.qib_search).performClick();
        // In this dialog, find with an empty string returns the keyword input, because it is the
        // first TextView with no text. The spaces around the keyword are trimmed, since the title
        // shows 拿铁 without them.
        View dialog = Screens.latestDialog();
        ((EditText) Screens.find(dialog, "")).setText(" 拿铁 ");
        Screens.click(dialog, "搜索");

        // Only 拿铁 matches, so the title reports one result; tapping that row starts the editor
        // with the matching record as the model extra.
        SearchNoteActivity search = Screens.open(SearchNoteActivity.class);
        QMUITopBarLayout topBar = search.findViewById(R.id.topBar);
        assertEquals("搜索 \"拿铁\" 的结果 (1)", topBar.getTitleView().getText().toString());
        ((RecyclerView) search.findViewById(R.id.rv)).getChildAt(0).performClick();
        Intent edit = Screens.nextStarted();
        assertEquals("拿铁", ((Log1Model) edit.getSerializableExtra("model")).getTitle());
    }

    @Test
    public void searchTipsForAnEmptyKeywordAndToastsWhenNothingMatches() {
        View notes = page(Robolectric.buildActivity(MainActivity.class).setup().get(), NoteFragment.class);
        notes.findViewById(R.id.qib_search).performClick();
        // Searching with the keyword left empty shows a toast and starts no screen.
        Screens.click(Screens.latestDialog(), "搜索");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted());

        record("拿铁", "12", T0);
        // The search screen can also be built directly with the keyword as the title extra. With
        // no match it shows a toast, and the title reports a count of 0.
        SearchNoteActivity search = Robolectric.buildActivity(SearchNoteActivity.class,
                new Intent().putExtra("title", "摩卡")).setup().get();
        assertEquals("未找到包含 \"摩卡\" 的记录", ShadowToast.getTextOfLatestToast());
        QMUITopBarLayout topBar = search.findViewById(R.id.topBar);
        assertEquals("搜索 \"摩卡\" 的结果 (0)", topBar.getTitleView().getText().toString());
    }

    @Test
    public void oneAdStepRunsOnlyOnePendingActionAndTheCalendarButtonOpensTheCalendar() {
        View notes = page(Robolectric.buildActivity(MainActivity.class).setup().get(), NoteFragment.class);
        notes.findViewById(R.id.qib_add).performClick();
        // The calendar button is tapped before the looper has run the ad step for the add tap, so
        // two actions are pending. Only the first one, the editor, is started, and no other screen
        // follows it.
        notes.findViewById(R.id.qib_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NoteEditActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertNull(Screens.nextStarted());

        // A later tap on its own gets its own ad step and opens the calendar.
        notes.findViewById(R.id.qib_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CalenderActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void calendarShowsTheDayPicked() {
        CalenderActivity calendar = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        View root = calendar.getWindow().getDecorView();
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(root, R.id.tv_date));
        // Picks a day that every month has and that is never today: today % 28 + 1 lies in 1 to
        // 28, e.g. the 28th gives 1 and the 5th gives 6, so the shown date must change.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 28 + 1;
        Screens.click(calendar.findViewById(R.id.miui10Calendar), String.valueOf(day));
        // The day is padded to two digits to match the dd of the date shown.
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()) + String.format("%02d日", day), text(root, R.id.tv_date));
    }

    @Test
    public void statisticsFollowTheRecordsAndLongPressDeletes() {
        // The price abc is not a number and adds nothing, so the total 19.50 is 12.5 + 7. The
        // first two records are an hour apart and are expected to count as one day, and the third
        // comes ten days later; the last figure, 1.95, is 19.50 over 10.
        record("拿铁", "12.5", T0);
        record("美式", "abc", T0 + 60 * 60 * 1000);
        record("摩卡", "7", T0 + 10 * DAY);
        View stats = page(Robolectric.buildActivity(MainActivity.class).setup().get(), ArticleFragment.class);
        assertEquals("3 19.50 5.0 1.95", text(stats, R.id.zbs) + " " + text(stats, R.id.zhf) + " "
                + text(stats, R.id.pjts) + " " + text(stats, R.id.mtje));

        // The top row is 摩卡, the newest. Once it is gone both remaining records fall on one day,
        // so the last figure is the whole 12.50.
        longPressFirstRowAndConfirm(stats.findViewById(R.id.rv));
        assertEquals("records on one day count as one day", "2 12.50 1.0 12.50", text(stats, R.id.zbs) + " "
                + text(stats, R.id.zhf) + " " + text(stats, R.id.pjts) + " " + text(stats, R.id.mtje));

        // Removing 美式 leaves a single record, and for one record the last two figures both show 0.
        longPressFirstRowAndConfirm(stats.findViewById(R.id.rv));
        assertEquals("1 12.50 0 0", text(stats, R.id.zbs) + " " + text(stats, R.id.zhf) + " "
                + text(stats, R.id.pjts) + " " + text(stats, R.id.mtje));
    }
}
