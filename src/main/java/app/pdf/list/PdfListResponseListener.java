/*
 * Parses the response as a JSON array of objects and appends one PdfItem per object to the
 * activity's pdfList. It then builds a new PdfAdapter over that same list and installs it with a
 * vertical LinearLayoutManager. Last, it stops the refresh spinner.
 */
package app.pdf.list;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.mitefen.yotrpya.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* Turns the server's alldata.php answer into the activity's pdfList and shows it. */
public class PdfListResponseListener implements Response.Listener<String> {
    private final MainActivity activity;

    public PdfListResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject pdf = array.getJSONObject(i);
                // Items are appended to what pdfList already holds. getString throws on a missing
                // key, so in an array of three where the second object lacks img, only the first
                // item is kept and the loop ends.
                activity.pdfList.add(new PdfItem(pdf.getString("title"), pdf.getString("pdfurl"), pdf.getString("img")));
            }
        } catch (JSONException e) {
            Log.e("Main", "Bad PDF list: " + e.getMessage());
        }
        // These steps come after the catch, so a malformed answer still shows whatever parsed and
        // still stops the spinner.
        activity.adapter = new PdfAdapter(activity, activity.pdfList);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(activity.adapter);
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
