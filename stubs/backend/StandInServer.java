package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server, which can't be had: serves the config, the country
 * list, a paged and filtered scenic-spot search, each spot's page and the poster images, from
 * data.json and the poster folder beside it, on this machine's loopback address.
 * Run: java -cp target/classes:GSON_JAR backend.StandInServer [port]  (default 8765)
 */
public class StandInServer {
    public static final int DEFAULT_PORT = 8765;
    static final int PAGE_SIZE = 4;
    private static final Gson GSON = new Gson();

    static class Spot {
        int id;
        String name;
        String url;
        String poster;
        boolean vip;
        boolean international;
        boolean userUpload;
        Integer countryId;
        String tag;
    }

    /** A search as the app sends it. */
    static class Query {
        boolean international;
        boolean userUpload;
        String keyword;
        Integer countryId;
        String tag;
        int pageIndex;
    }

    static class Country {
        int id;
        String shortName;
    }

    static class Data {
        Map<String, String> config;
        List<Country> countries;
        List<Spot> spots;
    }

    /** The config it serves; changes show in later replies. */
    public final Map<String, String> config;
    private final HttpServer server;
    private final Data data;
    private final String base;

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        for (Spot spot : data.spots) {
            spot.url = base + "spot/" + spot.id;
        }
        config = new HashMap<>(data.config);
        config.put("mapvr_image_url_prefix", base + "poster/");
        server.createContext("/api/config", exchange -> sendJson(exchange, config));
        server.createContext("/api/countries", exchange -> sendJson(exchange, data.countries));
        server.createContext("/api/scenic/search", exchange -> sendJson(exchange,
                search(GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Query.class))));
        server.createContext("/spot/", this::sendSpotPage);
        server.createContext("/poster/", exchange -> {
            // the poster that the path names, from the poster folder beside this class
            try (InputStream in = StandInServer.class.getResourceAsStream(exchange.getRequestURI().getPath().substring(1))) {
                if (in == null) {
                    notFound(exchange);
                } else {
                    send(exchange, "image/png", in.readAllBytes());
                }
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The spots that match every filter given, one page of them, with the count of all that match. */
    Map<String, Object> search(Query query) {
        List<Spot> found = new ArrayList<>();
        for (Spot spot : data.spots) {
            if (spot.international == query.international && spot.userUpload == query.userUpload
                    && (query.keyword == null || spot.name.contains(query.keyword))
                    && (query.countryId == null || query.countryId.equals(spot.countryId))
                    && (query.tag == null || query.tag.isEmpty() || query.tag.equals(spot.tag))) {
                found.add(spot);
            }
        }
        int from = Math.min(found.size(), query.pageIndex * PAGE_SIZE);
        Map<String, Object> page = new HashMap<>();
        page.put("content", found.subList(from, Math.min(found.size(), from + PAGE_SIZE)));
        page.put("totalElements", found.size());
        return page;
    }

    private void sendSpotPage(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/spot/".length());
        for (Spot spot : data.spots) {
            if (String.valueOf(spot.id).equals(id)) {
                send(exchange, "text/html; charset=utf-8", ("<html><body><h1>" + spot.name + "</h1><img src=\"/poster/" + spot.poster
                        + "\" width=\"100%\"></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        notFound(exchange);
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    private static void sendJson(HttpExchange exchange, Object body) throws IOException {
        send(exchange, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StandInServer(port);
        System.out.println("Stand-in server on http://localhost:" + port + "/");
    }
}
