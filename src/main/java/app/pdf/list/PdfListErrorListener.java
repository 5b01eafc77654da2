/*
 * Handles any failed list request by turning off the pull-to-refresh spinner on MainActivity's
 * public swipeRefreshLayout field and then starting the internet activity from that same activity.
 * The field must already be set when the error arrives.
 */
package app.pdf.list;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mitefen.yotrpya.MainActivity;
import com.mitefen.yotrpya.internet;

/* A failed list fetch stops the spinner and opens the no-connection screen. */
public class PdfListErrorListener implements Response.ErrorListener {
    private final MainActivity activity;

    public PdfListErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.startActivity(new Intent(activity, internet.class));
    }
}
