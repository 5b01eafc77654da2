/*
 * Tests the splash screen with no active network and the internet screen. The shadow
 * ConnectivityManager reports no network, and splash must then show its Network Fail dialog during
 * setup; pressing OK must finish it. For internet, both its button and system back must finish it,
 * and the process kill recorded by ShadowProcess must be seen at the end. Robolectric records the
 * kill instead of ending the test run.
 */
package com.mitefen.yotrpya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/* The start (splash) without a network, and the no-connection screen (internet). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashWithoutNetworkShowsNetworkFailAndOkCloses() {
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo is how this test gives the device no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        // The dialog must already exist after setup, with no looper drain needed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Fail", shadowOf(dialog).getTitle());
        assertEquals("Please Check Your Internet Connection", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the click posted, so the finish it leads to has happened before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void internetButtonAndBackCloseTheApp() {
        internet activity = Robolectric.buildActivity(internet.class).setup().get();
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());

        // A fresh activity is built because the first one is already finishing.
        activity = Robolectric.buildActivity(internet.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The kill is checked only after both closes, so either one may have caused it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
