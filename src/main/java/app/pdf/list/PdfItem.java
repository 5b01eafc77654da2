package app.pdf.list;

/* One PDF of the server's list: its title, its file and its cover. */
public class PdfItem {
    public final String title;
    public final String pdfurl;
    public final String img;

    /**
     * Values are stored as given, and nothing here checks or trims them.
     */
    public PdfItem(String title, String pdfurl, String img) {
        this.title = title;
        this.pdfurl = pdfurl;
        this.img = img;
    }
}
