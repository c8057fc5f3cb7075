/*
 * Stand-in for the toll road's tariff web page, which cannot be reached here.
 * A small HTTP server that answers every GET, including the absolute-URI requests that a proxy
 * receives, with an HTML page whose inline script sets tariffs_tree to the JSON in DATAFILE,
 * read anew on each request.
 *
 *     java stubs/TariffSite.java PORT DATAFILE
 *
 * Point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class TariffSite {

    /**
     * Starts serving DATAFILE on 127.0.0.1; port 0 takes a free one (see getAddress().getPort()).
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String page = "<html><head><script type=\"text/javascript\">\nvar tariffs_tree = "
                    + Files.readString(dataFile, StandardCharsets.UTF_8).trim()
                    + ";\n</script></head><body>Tariffs</body></html>";
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Serving " + args[1] + " on 127.0.0.1:" + server.getAddress().getPort());
    }
}
