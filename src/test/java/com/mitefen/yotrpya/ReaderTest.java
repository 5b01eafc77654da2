/*
 * Tests pdfview started with a url under the pdfurls extra. One test checks that a url off the
 * list server is loaded unchanged, that the loading dialog shows until onPageFinished, and that a
 * WebView error starts internet. The other checks that the back control beside the WebView starts
 * MainActivity and that system back finishes the reader.
 */
package com.mitefen.yotrpya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/* The reader (pdfview). */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * This host differs from the list server's, and the reader loads the url as is, where
     * AppTest's served PDF is wrapped in a viewer address.
     */
    private static final String OTHER_PDF = "http://other.example/b.pdf";

    private static pdfview open(String url) {
        // The reader looks for its url under pdfurls, not the pdfurl key the adapter sets.
        return Robolectric.buildActivity(pdfview.class, new Intent().putExtra("pdfurls", url)).setup().get();
    }

    @Test
    public void otherUrlLoadsDirectlyWithLoadingUntilFinishedAndAnErrorOpensInternet() {
        pdfview activity = open(OTHER_PDF);
        // The url is loaded during setup, before any client callback.
        assertEquals(OTHER_PDF, shadowOf(activity.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        assertTrue(activity.loadingDialog.isShowing());
        client.onPageFinished(activity.webView, OTHER_PDF);
        assertFalse(activity.loadingDialog.isShowing());

        // -2 is WebViewClient.ERROR_HOST_LOOKUP, and this deprecated four-argument overload is the
        // one called here.
        client.onReceivedError(activity.webView, -2, "no connection", OTHER_PDF);
        AppTest.started(activity, internet.class);
    }

    @Test
    public void backControlOpensTheListAndSystemBackClosesTheReader() {
        pdfview activity = open(OTHER_PDF);
        ((ViewGroup) activity.webView.getParent()).getChildAt(0).performClick();
        // The back control is taken as the first child of the WebView's parent, so the layout must
        // keep it in that place.
        AppTest.started(activity, MainActivity.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
