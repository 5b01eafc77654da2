/*
 * Detail screen for one PDF. It loads the cover image named by the "img" extra and shows a banner
 * ad. It also shows a full-screen ad as soon as that ad loads. The read button opens pdfview and
 * passes on the PDF address from the "pdfurl" extra.
 */
package com.mitefen.yotrpya;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class home extends AppCompatActivity {
    public Button readButton;
    public ImageView readImageView;

    public String pdfUrl;
    public String imageUrl;

    /**
     * Holds the full-screen ad. The listener below reads it to check readiness before showing.
     */
    public InterstitialAd interstitialAd;



    public AdView bannerAd;
    public AdRequest bannerAdRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);

        bannerAd = findViewById(R.id.adView2);
        bannerAdRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(bannerAdRequest);



        AdRequest interstitialRequest = new AdRequest.Builder().build();

        interstitialAd = new InterstitialAd(this);
        // Ad unit id is read from the inivideo string resource.
        interstitialAd.setAdUnitId(getResources().getString(R.string.inivideo));

        interstitialAd.loadAd(interstitialRequest);

        interstitialAd.setAdListener(new AdListener() {


            @Override
            public void onAdLoaded() {
                // Shows the ad the moment loading completes, after checking again that it is
                // ready.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });




        readImageView = findViewById(R.id.readimv);
        readButton = findViewById(R.id.readbtn);

        // Both extras are read without checks, so this screen must be started with "pdfurl" and
        // "img" set.
        pdfUrl = getIntent().getExtras().getString("pdfurl");
        imageUrl=getIntent().getExtras().getString("img");


        // The load uses the application context rather than this activity, so its lifetime is not
        // tied to this screen.
        Glide.with(getApplicationContext()).load(Uri.parse(imageUrl)).into(readImageView);



        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(home.this, pdfview.class);
                // Note the key changes here: pdfview reads "pdfurls", not the "pdfurl" key this
                // screen received.
                intent.putExtra("pdfurls",pdfUrl);
                startActivity(intent);

            }
        });


    }



    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused before super, resumed after super and destroyed before super,
        // mirroring the list screen.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
