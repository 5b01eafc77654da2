/*
 * Creating the object starts the whole check. The constructor builds and starts its own
 * RequestQueue, caching to a volley folder in the app's cache directory, and queues a GET for the
 * JSON at the given url with itself as listener. onResponse compares the answer's versionCode with
 * the installed package's. Only a strictly greater value shows the dialog, whose Update button
 * opens the answer's url with ACTION_VIEW.
 */
package app.pdf.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.io.File;

/* Fetches the update file and, when it names a newer versionCode than the installed one, offers the update. */
public class UpdateChecker implements Response.Listener<JSONObject> {
    private final Activity activity;

    public UpdateChecker(Activity activity, String url) {
        this.activity = activity;
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(activity.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        queue.start();
        // A null body makes this a GET. With a null error listener, a failed fetch shows nothing.
        queue.add(new JsonObjectRequest(url, null, this, null));
    }

    @Override
    public void onResponse(JSONObject update) {
        // The url is read up front and held final so the button's listener can use it later.
        final String url = update.optString("url");
        try {
            int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            // optInt yields 0 when versionCode is absent or not a number. With installed 3, an
            // answer of 3 or 2 returns here, while 4 goes on to the dialog.
            if (update.optInt("versionCode") <= installed) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Main", "No package info: " + e.getMessage());
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A new version of the app is available.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
