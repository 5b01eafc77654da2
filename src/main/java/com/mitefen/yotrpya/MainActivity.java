/*
 * Shows the PDF list screen with a banner ad, pull-to-refresh and a menu reload action. onCreate
 * wires the views, asks for storage permissions on Android 6.0 and later, then calls loadPdfList.
 * Swiping and the action_favorite menu item both call loadPdfList again. Each call queues a fresh
 * string request whose success and failure go to listener objects built with this activity. The
 * request queue is created on the first load and reused afterwards.
 */
package com.mitefen.yotrpya;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import app.pdf.list.PdfAdapter;
import app.pdf.list.PdfItem;
import app.pdf.list.PdfListErrorListener;
import app.pdf.list.PdfListResponseListener;
import app.pdf.list.UpdateChecker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Emptied on every load; the shown code never fills it.
     */
    public List<PdfItem> pdfList;
    public AdView adView;
    public AdRequest adRequest;

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public PdfAdapter adapter;
    public RequestQueue requestQueue;
    public StringRequest request;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The checker is created with this activity and a JSON address, and the instance is not
        // kept.
        new UpdateChecker(MainActivity.this, "http://pdfshelf.example/update.json");


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Request code 101 tags the result of this permission prompt.
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        }

        recyclerView = findViewById(R.id.recyclerviewid);
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        swipeRefreshLayout.setOnRefreshListener(this);
        pdfList = new ArrayList<>();
        // Runs after the refresh listener is attached, so the first load already has the spinner
        // set up.
        loadPdfList();
    }



    /**
     * Turns the spinner on first, so the user sees a load in progress until something turns it
     * off.
     */
    public final void loadPdfList() {
        swipeRefreshLayout.setRefreshing(true);
        request = new StringRequest("http://pdfshelf.example/pdf/alldata.php",
                new PdfListResponseListener(this),
                new PdfListErrorListener(this));
        // Built once with a disk cache in a "volley" folder under the app cache dir and an
        // HttpURLConnection stack, then started; later refreshes only add requests to it.
        if (requestQueue == null) {
            BasicNetwork network = new BasicNetwork(new HurlStack());
            File cacheDir = new File(getCacheDir(), "volley");
            requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network);
            requestQueue.start();
        }
        requestQueue.add(request);



        // Volley hands responses back on the main thread. The list is therefore cleared before any
        // response for this request can run, even though the request was queued first.
        if (pdfList != null) {
            pdfList.clear();
        }



    }




    @Override
    public void onRefresh() {
        loadPdfList();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }



    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The ad is paused before the activity itself pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // The ad is resumed only after the activity has resumed.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The ad is released before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // This item reloads the list, the same as a swipe; any other item goes to the default
            // handling.
            case R.id.action_favorite:
                loadPdfList();
                return true;


            default:

                return super.onOptionsItemSelected(item);
        }
    }





}
