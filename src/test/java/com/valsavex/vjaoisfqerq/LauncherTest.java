/*
 * Checks how LauncherActivity turns config replies into ad state, and that it ends on
 * MainActivity. Each launch serves a reply on ConfigServer.PORT, builds the launcher and waits for
 * its next started screen. AdConfig and AdActivity hold static state, so resetAdState resets four
 * of those fields before each test. Later checks in configReplyRules rely on values that earlier
 * launches there left behind.
 */
package com.valsavex.vjaoisfqerq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.valsavex.vjaoisfqerq.activity.LauncherActivity;
import com.valsavex.vjaoisfqerq.ad.AdActivity;
import com.valsavex.vjaoisfqerq.ad.AdConfig;
import com.valsavex.vjaoisfqerq.entity.ChannelIdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void resetAdState() {
        AdConfig.closeAd = false;
        AdConfig.showSplash = true;
        AdConfig.adMode = 0;
        AdActivity.adDelayMillis = 0;
    }

    /** Runs the launcher until it opens the home screen. */
    private static void launchToMain() throws InterruptedException {
        // setup() runs the launcher through create, start and resume; it starts the next screen
        // later, hence the wait.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent[] next = new Intent[1];
        Screens.await(() -> (next[0] = Screens.nextStarted()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** The launcher against a config service that gives this reply for the key. */
    private static void launchWith(String key, String reply) throws Exception {
        // Replies are nested by endpoint name, then by key: here {queryConfigByKey: {key: reply}}.
        HttpServer service = ConfigServer.start(ConfigServer.PORT, "{\"queryConfigByKey\":{\"" + key + "\":" + reply + "}}");
        try {
            launchToMain();
        } finally {
            service.stop(0);
        }
    }

    @Test
    public void appConfigFromTheServiceSetsUpAdsAndOpensHome() throws Exception {
        HttpServer service = Screens.startConfigService();
        try {
            launchToMain();
        } finally {
            service.stop(0);
        }
        assertFalse(AdConfig.closeAd);
        assertEquals(2, AdConfig.adMode);
        // adDelay is held in milliseconds: 3 minutes is 180 000.
        assertEquals(3 * 60 * 1000, AdActivity.adDelayMillis);
        assertEquals("5.2", ChannelIdConfig.getValue());
        assertTrue(AdConfig.showSplash);
    }

    @Test
    public void configReplyRules() throws Exception {
        String app = "com.valsavex.ciausdqedsxxas";
        // This first launch sets a 5-minute delay, 300 000 ms, for the next launch's bad value to
        // leave in place.
        launchWith(app, "{\"code\":200,\"obj\":{\"adDelay\":\"5\"}}");
        // adMode 9 is unknown, so adMode takes the vacation value 4; adDelay x does not parse; a
        // zol entry turns the splash off.
        launchWith(app, "{\"code\":200,\"vacation\":4,\"obj\":{\"adMode\":\"9\",\"adDelay\":\"x\",\"zol\":\"1\"}}");
        assertEquals("an unknown adMode keeps vacation", 4, AdConfig.adMode);
        assertEquals("a bad adDelay keeps the old one", 5 * 60 * 1000, AdActivity.adDelayMillis);
        assertFalse("zol hides the splash", AdConfig.showSplash);
        assertFalse(AdConfig.closeAd);

        launchWith(app, "{\"code\":200,\"vacation\":1,\"obj\":{\"adMode\":\"3\"}}");
        assertFalse("adMode 3 hides the splash", AdConfig.showSplash);

        launchWith(app, "{\"code\":500,\"closeAd\":1}");
        assertTrue("another code takes closeAd alone", AdConfig.closeAd);

        // closeAd is reset by hand since the last launch set it; with appKey changed, the launcher
        // queries that key, which the served reply uses.
        AdConfig.closeAd = false;
        AdConfig.appKey = "coffee-ads";
        launchWith("coffee-ads", "{\"code\":200,\"obj\":{\"status\":\"0\",\"huawei\":\"5.2\",\"adDelay\":\"2\"}}");
        assertTrue("status 0 with this channel's version closes ads", AdConfig.closeAd);
        // The path that closes ads still takes adDelay: 2 minutes is 120 000 ms.
        assertEquals(2 * 60 * 1000, AdActivity.adDelayMillis);
    }

    @Test
    public void threeFailedTriesThenHome() throws Exception {
        AtomicInteger tries = new AtomicInteger();
        // Binds the same loopback port and answers every request with status 500 and no body,
        // counting each one.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), ConfigServer.PORT), 0);
        failing.createContext("/", exchange -> {
            tries.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            launchToMain();
        } finally {
            failing.stop(0);
        }
        // Exactly three requests are made before the launcher gives up and still opens home.
        assertEquals(3, tries.get());
    }
}
