/*
 * Stand-in for the pdfshelf.example server, JDK classes only, over one folder of PDFs and covers:
 * GET /pdf/alldata.php answers the JSON list of the folder's PDFs (title from the file's name,
 * img the .png of the same name); any other path serves the folder's file of that name, or 404.
 * Run: java stubs/pdfshelf/PdfShelfServer.java FOLDER PORT
 */
package pdfshelf;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class PdfShelfServer {

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
    }

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> serve(folder, exchange));
        server.start();
        return server;
    }

    private static void serve(File folder, HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        byte[] body;
        if (name.equals("alldata.php")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/pdf/";
            StringBuilder json = new StringBuilder("[");
            String[] pdfs = folder.list((dir, file) -> file.endsWith(".pdf"));
            Arrays.sort(pdfs);
            for (String pdf : pdfs) {
                String title = pdf.substring(0, pdf.length() - 4);
                json.append(json.length() > 1 ? ", " : "")
                        .append("{\"title\": \"").append(title.replace("\\", "\\\\").replace("\"", "\\\""))
                        .append("\", \"pdfurl\": \"").append(base).append(pdf)
                        .append("\", \"img\": \"").append(base).append(title).append(".png\"}");
            }
            body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
        } else if (new File(folder, name).isFile()) {
            body = Files.readAllBytes(new File(folder, name).toPath());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
