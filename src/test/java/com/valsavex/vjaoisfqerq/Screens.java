/*
 * Helpers the Robolectric tests share to drive the app by what it shows: they find and click views
 * by their text, read the newest dialog, flatten a view tree into one string, and pick up and
 * build the screens the app starts. The helpers that act idle the main looper afterwards, so the
 * work an action posts is done before the caller asserts. They also start the config service from
 * the JSON file under stubs, for tests that need it.
 */
package com.valsavex.vjaoisfqerq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ConfigServer;

/** Drives the app under Robolectric as a person would: screens, the main thread, the config service. */
final class Screens {

    static HttpServer startConfigService() throws IOException {
        // The JSON file is read from a path relative to the working directory and served on
        // ConfigServer.PORT; the running server is returned so the caller can stop it.
        return ConfigServer.start(ConfigServer.PORT,
                new String(Files.readAllBytes(Paths.get("stubs/config-service.json")), StandardCharsets.UTF_8));
    }

    /** Runs the main thread (and its clock) until done, for requests answered on other threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 300 rounds, each advancing the main looper by 100 ms before checking, for
        // about 30 s of looper time in all before it fails. The 20 ms real sleep gives other
        // threads time to answer.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static Intent nextStarted() {
        // Each call removes the intent it returns, so successive calls see successive starts; it
        // returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that the app started last, which must be the expected one. */
    static <T extends Activity> T open(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Robolectric only records the start, so the screen is built here and taken through its
        // lifecycle with the recorded intent and its extras.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Clicks the view in the tree that shows the text. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String text) {
        // Searches depth-first, parent before children, and the first match wins. EditTexts and
        // buttons are TextViews too. The comparison is exact, so an empty string finds the first
        // view with no text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View latestDialog() {
        // Throws a NullPointerException if no dialog has been shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts a view tree shows, in order: text views, QMUI titles and tabs. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // Every text is followed by " | ", so trimming leaves the last separator as "|", e.g. "a |
        // b |".
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            out.append(text).append(" | ");
        }
        // Tab titles are read from the segment's own tab list, not from its child views.
        if (view instanceof QMUITabSegment) {
            QMUITabSegment tabs = (QMUITabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                out.append(tabs.getTab(i).getText()).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
