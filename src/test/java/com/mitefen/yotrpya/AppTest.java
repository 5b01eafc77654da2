/*
 * Runs the app under Robolectric against a local HTTP server over the stubs/shelf folder. The
 * server is started before each test and stopped after it. Replies to network requests come on
 * background threads and are handled on the main looper, so waitFor keeps draining that looper
 * until a condition holds. Each started activity is then built from the intent the previous one
 * fired. The tests cover the launcher-to-reader path, reloading, a failed fetch, and the update
 * dialog both shown and held back.
 */
package com.mitefen.yotrpya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import pdfshelf.PdfShelfServer;

/* The app from its launcher, the list (MainActivity) and the update check, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // The app's requests must reach this server on port 80. The folder's PDFs give the two-row
        // list, second row beta, that the tests expect.
        server = PdfShelfServer.start(new File("stubs/shelf"), 80);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass runs the main-thread work posted so far and then sleeps 25 ms, so the wait
        // gives up after about 5 seconds (200 × 25 ms).
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of passing quietly.
        assertTrue(done.getAsBoolean());
    }

    static Intent started(Activity activity, Class<?> expected) {
        // getNextStartedActivity consumes the intent, so repeated calls check starts in order. If
        // nothing was started, reading the component throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static MainActivity loadedList() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The spinner stops on success and on failure alike, so this waits for the fetch to end
        // either way.
        waitFor(() -> !activity.swipeRefreshLayout.isRefreshing());
        return activity;
    }

    @Test
    public void appStartsFromTheLauncherAndReachesTheReader() throws InterruptedException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.mitefen.yotrpya");
        assertEquals(splash.class.getName(), intent.getComponent().getClassName());
        splash start = Robolectric.buildActivity(splash.class, intent).setup().get();
        // Nothing may be started at once. The real 3.5-second sleep and the looper drain must be
        // long enough for splash to start MainActivity and finish.
        assertNull(shadowOf(start).peekNextStartedActivity());
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());

        MainActivity list = Robolectric.buildActivity(MainActivity.class, started(start, MainActivity.class)).setup().get();
        // Rows are laid out only once the fetch is handled, so the wait is for both rows. Child 1
        // is the second name in sorted order.
        waitFor(() -> list.recyclerView.getChildCount() == 2);
        TextView title = list.recyclerView.getChildAt(1).findViewById(R.id.pdf_title);
        assertEquals("beta", title.getText().toString());
        list.recyclerView.getChildAt(1).performClick();

        home page = Robolectric.buildActivity(home.class, started(list, home.class)).setup().get();
        // Passes only once home shows a bitmap whose first pixel equals the expected value, which
        // tells the loaded cover from the placeholder.
        waitFor(() -> {
            Drawable cover = page.readImageView.getDrawable();
            return cover instanceof BitmapDrawable && ((BitmapDrawable) cover).getBitmap().getPixel(0, 0) == 0xFF1565C0;
        });
        page.readButton.performClick();

        pdfview reader = Robolectric.buildActivity(pdfview.class, started(page, pdfview.class)).setup().get();
        // The served PDF's url reaches the reader wrapped in an embedded viewer address.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=http://pdfshelf.example/pdf/beta.pdf",
                shadowOf(reader.webView).getLastLoadedUrl());
    }

    @Test
    public void menuAndSwipeLoadTheListAgainWithoutDoubling() throws InterruptedException {
        MainActivity activity = loadedList();
        // The queue is kept to prove later that reloading reuses it.
        RequestQueue queue = activity.requestQueue;
        shadowOf(activity).clickMenuItem(R.id.action_favorite);
        // The spinner must be on at once after the menu click, before the reply comes.
        assertTrue(activity.swipeRefreshLayout.isRefreshing());
        waitFor(() -> !activity.swipeRefreshLayout.isRefreshing());
        activity.onRefresh();
        assertTrue(activity.swipeRefreshLayout.isRefreshing());
        waitFor(() -> !activity.swipeRefreshLayout.isRefreshing());
        // Three fetches in all still leave two items, so each reload replaces the list rather than
        // adding to it.
        assertEquals(2, activity.pdfList.size());
        assertSame(queue, activity.requestQueue);
    }

    @Test
    public void failedFetchStopsTheSpinnerAndOpensInternet() throws InterruptedException {
        // Stopping the server before the activity exists makes its first fetch fail, and that
        // failure is what stops the spinner.
        server.stop(0);
        MainActivity activity = loadedList();
        started(activity, internet.class);
    }

    @Test
    public void newerVersionOffersTheUpdate() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog comes with no user action once the update answer is handled.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://pdfshelf.example/yotrpya.apk", intent.getDataString());
    }

    @Test
    public void installedVersionShowsNoDialog() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.mitefen.yotrpya").versionCode = 2;
        loadedList();
        // The sleep and drain give the update fetch time to be handled before the dialog is
        // checked to be absent.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
