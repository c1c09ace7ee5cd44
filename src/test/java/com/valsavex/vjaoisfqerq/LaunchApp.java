/*
 * Walks the app's start path under Robolectric and prints each screen's texts. It starts the local
 * config service, builds the activity that the package's launch intent names, and clicks agree on
 * the newest dialog. It then builds the activity started next, waits for that one to start
 * another, and builds MainActivity with that intent. The service is stopped in finally, whether or
 * not a step throws.
 */
package com.valsavex.vjaoisfqerq;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.valsavex.ciausdqedsxxas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: sends the manifest's launcher intent, agrees to the privacy dialog, follows the
 * launcher (with the config service stand-in on this machine) to the home screen, and prints each
 * screen on the way. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        HttpServer configService = Screens.startConfigService();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The first screen's class comes from the manifest's launcher entry, not from a fixed
            // name.
            Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity start = Robolectric.buildActivity(first, launch).setup().get();
            print(start);
            Dialog privacy = ShadowDialog.getLatestDialog();
            System.out.println("  dialog: " + Screens.texts(privacy.getWindow().getDecorView()));
            privacy.findViewById(R.id.agree).performClick();

            Intent next = Screens.nextStarted();
            Activity launcher = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            print(launcher);
            Intent[] home = new Intent[1];
            // The launcher opens home later, so the test polls; the one-slot array lets the lambda
            // hand back the intent it saw.
            Screens.await(() -> (home[0] = Screens.nextStarted()) != null);
            print(Robolectric.buildActivity(MainActivity.class, home[0]).setup().get());
        } finally {
            configService.stop(0);
        }
    }

    private static void print(Activity screen) {
        System.out.println("screen " + screen.getClass().getSimpleName() + ": " + Screens.texts(screen.getWindow().getDecorView()));
    }
}
