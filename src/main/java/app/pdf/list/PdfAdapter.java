/*
 * Binds each PdfItem of the given list to one pdf_row view, putting the title in a TextView and
 * loading the cover with Glide. A tap on a row starts home with that item's pdfurl and img as
 * extras. The adapter keeps the caller's list object itself, not a copy, so getItemCount and each
 * bind read whatever that list holds at the moment the RecyclerView asks.
 */
package app.pdf.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitefen.yotrpya.R;
import com.mitefen.yotrpya.home;

import java.util.List;

/* The list's rows: each PDF's title and cover; a tap opens its page (home). */
public class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.ViewHolder> {
    private final Context context;
    private final List<PdfItem> pdfList;

    public PdfAdapter(Context context, List<PdfItem> pdfList) {
        this.context = context;
        this.pdfList = pdfList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params are resolved against it, while
        // attachToRoot is false because the RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.pdf_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind makes a new click listener over this final item, so a recycled row always
        // opens the item it currently shows, not the one it showed before.
        final PdfItem pdf = pdfList.get(position);
        holder.title.setText(pdf.title);
        // The cover drawable is shown until the image arrives, and it stays if the load fails.
        Glide.with(context).load(pdf.img).placeholder(R.drawable.cover).into(holder.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, home.class);
                // The receiving activity finds these values only under these exact keys.
                intent.putExtra("pdfurl", pdf.pdfurl);
                intent.putExtra("img", pdf.img);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pdfList.size();
    }

    /**
     * The two views are looked up once per inflated row, so binding a recycled row needs no
     * further findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView cover;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.pdf_title);
            cover = itemView.findViewById(R.id.pdf_cover);
        }
    }
}
