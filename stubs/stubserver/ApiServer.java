// Stand-in for the app's web API (paths under /sozler/api/): serves the data files in data/ and stores reports and suggestions.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data files are read on every request. categories.json and words.json hold one JSON object per
 * line, so a category's words are picked by a line filter on "category_id".
 */
public final class ApiServer {

    private static final String API = "/sozler/api/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";
    private final HttpServer server;
    private final Path dataDir;
    private final Path storeDir;

    private ApiServer(HttpServer server, Path dataDir, Path storeDir) {
        this.server = server;
        this.dataDir = dataDir;
        this.storeDir = storeDir;
    }

    /** port 0 picks any free port; the server listens on 127.0.0.1 only. */
    public static ApiServer start(int port, Path dataDir, Path storeDir) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer apiServer = new ApiServer(httpServer, dataDir, storeDir);
        httpServer.createContext("/", apiServer::handle);
        httpServer.start();
        return apiServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.startsWith(API) ? path.substring(API.length()) : "";
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            boolean get = "GET".equals(exchange.getRequestMethod());
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (get && name.equals("remote_config.json")) {
                send(exchange, 200, JSON, read("remote_config.json"));
            } else if (get && name.equals("get_categories.php")) {
                send(exchange, 200, JSON, read("categories.json"));
            } else if (get && name.equals("get_words_by_category.php")) {
                sendWords(exchange, query.get("category_id"), false);
            } else if (get && name.equals("get_special_cat_words_by_category.php")) {
                sendWords(exchange, query.get("category_id"), true);
            } else if (get && name.equals("edit_times/categories_edit_time.txt")) {
                sendEditTime(exchange, "categories");
            } else if (get && name.equals("edit_times/get_words_by_category_id_edit_time.php")) {
                sendEditTime(exchange, query.get("category_id"));
            } else if (post && name.equals("report_word.php")) {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                store(exchange, "reports.txt", "Bildiriminiz alındı. Teşekkürler!",
                        "Bildirim alınamadı: söz bilgisi eksik.", form.get("id"), form.get("word"));
            } else if (post && name.equals("suggest_word.php")) {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                store(exchange, "suggestions.txt", "Önerdiğiniz söz kaydedildi. Teşekkürler!",
                        "Söz kaydedilemedi: lütfen bir söz yazın.", form.get("word"));
            } else {
                send(exchange, 404, TEXT, "Not Found");
            }
        } finally {
            exchange.close();
        }
    }

    /** A category is known when categories.json lists its id; the special call serves only 286..289. */
    private void sendWords(HttpExchange exchange, String categoryId, boolean special) throws IOException {
        int id = categoryId != null && categoryId.matches("-?\\d{1,9}") ? Integer.parseInt(categoryId) : Integer.MIN_VALUE;
        boolean known = lines(read("categories.json"), "id").containsKey(id);
        if (!known || special && (id < 286 || id > 289)) {
            send(exchange, 404, TEXT, "Not Found");
            return;
        }
        StringJoiner words = new StringJoiner(",\n", "[\n", "\n]\n");
        for (Map.Entry<Integer, String> word : lines(read("words.json"), "id").entrySet()) {
            Matcher m = field("category_id").matcher(word.getValue());
            if (m.find() && Integer.parseInt(m.group(1)) == id) {
                words.add(word.getValue());
            }
        }
        send(exchange, 200, JSON, words.toString());
    }

    /** Answers the number stored under key in edit_times.json, or 404 when it has none. */
    private void sendEditTime(HttpExchange exchange, String key) throws IOException {
        Matcher m = key == null ? null : Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*(\\d+)").matcher(read("edit_times.json"));
        if (m != null && m.find()) {
            send(exchange, 200, TEXT, m.group(1));
        } else {
            send(exchange, 404, TEXT, "Not Found");
        }
    }

    /** Appends the fields, tab-separated, as one line to storeDir/file; a missing or empty field gives error true. */
    private void store(HttpExchange exchange, String file, String ok, String missing, String... fields) throws IOException {
        for (String value : fields) {
            if (value == null || value.isEmpty()) {
                send(exchange, 200, JSON, "{\"error\":true,\"message\":\"" + missing + "\"}");
                return;
            }
        }
        String line = String.join("\t", fields).replaceAll("[\r\n]+", " ") + "\n";
        Files.createDirectories(storeDir);
        Files.write(storeDir.resolve(file), line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        send(exchange, 200, JSON, "{\"error\":false,\"message\":\"" + ok + "\"}");
    }

    private String read(String file) throws IOException {
        return Files.readString(dataDir.resolve(file), StandardCharsets.UTF_8);
    }

    private static Pattern field(String name) {
        return Pattern.compile("\"" + name + "\"\\s*:\\s*(-?\\d+)");
    }

    /** The object lines of a one-object-per-line JSON array, keyed by the given int field, trailing commas dropped. */
    private static Map<Integer, String> lines(String json, String key) {
        Map<Integer, String> objects = new LinkedHashMap<>();
        for (String line : json.split("\n")) {
            String object = line.trim().replaceAll(",$", "");
            Matcher m = field(key).matcher(object);
            if (object.startsWith("{") && m.find()) {
                objects.put(Integer.parseInt(m.group(1)), object);
            }
        }
        return objects;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Args: port, dataDir, storeDir (defaults 8089, stubs/stubserver/data, target/stub-server-store). */
    public static void main(String[] args) throws IOException {
        ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : "stubs/stubserver/data"),
                Paths.get(args.length > 2 ? args[2] : "target/stub-server-store"));
        System.out.println(apiServer.baseUrl());
    }
}
