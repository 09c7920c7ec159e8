/*
 * Serves three routes on a system-chosen loopback port: the ad-status JSON, a version check that
 * parses the posted form and compares dotted versions, and the package file, read from disk on
 * every request. The version check's packageUrl is empty when the posted version is not older.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's server (/server/applet/...), on 127.0.0.1, for the start command.
 * Its settings are system properties read on each request: appserver.status, the ad status it
 * gives (default "0"), and appserver.version, its newest app version (default "1.0"). An app
 * that posts an older packageVersion gets a packageUrl on this server, which serves the given
 * package file there.
 */
public class AppServer {

    public static HttpServer start(final File packageFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/server/applet/advertising/getStatus", exchange -> {
            String status = System.getProperty("appserver.status", "0");
            System.out.println("[app server] ad status " + status);
            send(exchange, "{\"success\":true,\"data\":\"" + status + "\"}");
        });
        server.createContext("/server/applet/packageManage/checkPackage", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String version = "";
            for (String pair : form.split("&")) {
                if (pair.startsWith("packageVersion=")) {
                    version = URLDecoder.decode(pair.substring(15), StandardCharsets.UTF_8);
                }
            }
            String newest = System.getProperty("appserver.version", "1.0");
            boolean older = compare(version, newest) < 0;
            System.out.println("[app server] package " + version + " against " + newest
                    + (older ? ": update" : ": current"));
            String url = older ? base + "/package/app-" + newest + ".apk" : "";
            send(exchange, "{\"success\":true,\"data\":{\"packageUrl\":\"" + url
                    + "\",\"packageVersion\":\"" + newest + "\"}}");
        });
        server.createContext("/package/", exchange -> {
            byte[] bytes = Files.readAllBytes(packageFile.toPath());
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
