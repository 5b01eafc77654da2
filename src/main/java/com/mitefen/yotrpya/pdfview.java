/*
 * Shows a PDF in a WebView. A full-screen ad is shown as soon as it loads, and a progress dialog
 * stays up until a page finishes. Addresses on the app's own server host are wrapped in an
 * embedded document-viewer address; any other address loads directly. A load error opens the
 * internet screen, and any link clicked inside the page loads in the same WebView.
 */
package com.mitefen.yotrpya;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class pdfview extends AppCompatActivity {


    public String pdfUrl;
    public WebView webView;
    public InterstitialAd interstitialAd;
    public ProgressDialog loadingDialog;



    /**
     * Starts a new MainActivity on top of the stack instead of returning to an existing one. The
     * view argument is unused.
     */
    public void _Back_Click(View _view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // Only closes this screen, returning to whatever launched it.
        finish();
    }



    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pdfviewer);


        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        // Ad unit id comes from the ini string resource.
        interstitialAd.setAdUnitId(getResources().getString(R.string.ini));
        interstitialAd.loadAd(interstitialRequest);

        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });


        webView= findViewById(R.id.wv);
        // Read without checks, so the starting intent must carry "pdfurls"; the next step calls
        // contains on it.
        pdfUrl=getIntent().getExtras().getString("pdfurls");
        // to allow JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // to run in the current window (instead of default external browser)
        webView.setWebViewClient(new WebViewClient());
        // These three settings block file: URL access from page content.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        String url="";
        loadingDialog = ProgressDialog.show(pdfview.this,"Please wait","Loading...");
        // This replaces the plain client set above; only the last client set takes effect.
        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                Log.i("Main", "Finished loading URL: " +url);
                // Checks the dialog first, because a finish can fire more than once (redirects,
                // followed links) after it is already dismissed.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // Starts the internet screen for each reported error, leaving this screen underneath
            // it in the back stack.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Intent intent=new Intent(pdfview.this,internet.class);

                startActivity(intent);

            }

            // Returning true tells the WebView the load was handled here, after loading the URL in
            // this same view.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Main", "Processing webview url click...");
                view.loadUrl(url);
                return true;
            }
        });

        // The match is a plain substring test on the address. For example, a pdfUrl on the app's
        // server becomes the viewer address with pdfUrl appended as its url parameter.
        if(pdfUrl.contains("://pdfshelf.example")){
            url = "https://drive.google.com/viewerng/viewer?embedded=true&url=" +pdfUrl;
            webView.loadUrl(url);

        }else{
            webView.loadUrl(pdfUrl);
        }


    }

}
