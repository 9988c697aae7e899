/*
 * Stand-in for the app's backend server, which can't be had here. A small working server on the
 * JDK's HTTP server: every answer is computed from the data file it is given (data.json beside it
 * by default) and from its own state (each user's favourites, seeded from the data and really
 * removed by the delete call; each user's signed-today date, set by the sign call). Users are told
 * apart by the "token" header that the app's API client sends; user calls without one get 401.
 * Image paths under /img/ answer a solid PNG; "{base}" in the data becomes this server's address.
 *
 * Run: java -cp <gson jar> stubs/server/com/tallefen/shoppingguide/stub/StubServer.java [port] [data file]
 */
package com.tallefen.shoppingguide.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StubServer {

    interface Handler {
        JsonElement answer(HttpExchange exchange, Map<String, String> params) throws IOException;
    }

    static class HttpError extends RuntimeException {
        final int code;

        HttpError(int code) {
            this.code = code;
        }
    }

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, JsonArray> favorites = new HashMap<>();
    private final Map<String, LocalDate> signedOn = new HashMap<>();

    public StubServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        route("GET", "/categories", (ex, p) -> data.get("categories"));
        route("GET", "/goods", (ex, p) -> page(goodsWhere("category", p.get("category")), p));
        route("GET", "/search/hot", (ex, p) -> object("word", data.get("hot_word")));
        route("GET", "/notice", (ex, p) -> object("content", data.get("notice")));
        route("GET", "/ad/float", (ex, p) -> data.get("float_ad"));
        route("GET", "/sign/state", (ex, p) -> object("signed", new JsonPrimitive(LocalDate.now().equals(signedOn.get(user(ex))))));
        route("POST", "/sign", (ex, p) -> {
            signedOn.put(user(ex), LocalDate.now());
            return object("signed", new JsonPrimitive(true));
        });
        route("GET", "/messages/unread", (ex, p) -> {
            user(ex);
            int unread = 0;
            for (JsonElement message : data.getAsJsonArray("messages")) {
                unread += message.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
            }
            return object("count", new JsonPrimitive(unread));
        });
        route("GET", "/rounds", (ex, p) -> data.get("rounds"));
        route("GET", "/rounds/goods", (ex, p) -> page(goodsWhere("round", p.get("round")), p));
        route("GET", "/favorites", (ex, p) -> favoritesOf(user(ex)));
        route("POST", "/favorites/delete", (ex, p) -> {
            JsonArray list = favoritesOf(user(ex));
            List<String> ids = new ArrayList<>();
            for (String id : p.getOrDefault("ids", "").split(",")) {
                ids.add(id.trim());
            }
            int deleted = 0;
            for (int i = list.size() - 1; i >= 0; i--) {
                if (ids.contains(list.get(i).getAsJsonObject().get("id").getAsString())) {
                    list.remove(i);
                    deleted++;
                }
            }
            return object("deleted", new JsonPrimitive(deleted));
        });
        server.createContext("/img/", ex -> {
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = image.getGraphics();
            graphics.setColor(Color.getHSBColor((ex.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.9f));
            graphics.fillRect(0, 0, 120, 120);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        });
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void route(String method, String path, Handler handler) {
        server.createContext(path, ex -> {
            int code = 200;
            String body = "";
            try {
                if (!ex.getRequestURI().getPath().equals(path)) {
                    throw new HttpError(404);
                }
                if (!ex.getRequestMethod().equals(method)) {
                    throw new HttpError(405);
                }
                Map<String, String> params = params(ex.getRequestURI().getRawQuery());
                if (method.equals("POST")) {
                    params.putAll(params(new String(readAll(ex), StandardCharsets.UTF_8)));
                }
                synchronized (this) {
                    body = handler.answer(ex, params).toString();
                }
                body = body.replace("{base}", "http://" + ex.getRequestHeaders().getFirst("Host"));
            } catch (HttpError e) {
                code = e.code;
            } catch (RuntimeException e) {
                code = 500;
                body = String.valueOf(e);
            }
            send(ex, code, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static String user(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            throw new HttpError(401);
        }
        return token;
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private JsonArray goodsWhere(String field, String value) {
        JsonArray goods = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("goods")) {
            JsonElement own = item.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(value)) {
                goods.add(item);
            }
        }
        return goods;
    }

    private static JsonArray page(JsonArray all, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("size", "10"));
        JsonArray onPage = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            onPage.add(all.get(i));
        }
        return onPage;
    }

    private JsonArray favoritesOf(String user) {
        JsonArray list = favorites.get(user);
        if (list == null) {
            list = new JsonArray();
            for (JsonElement seed : data.getAsJsonArray("favorites")) {
                String id = seed.getAsJsonObject().get("goods").getAsString();
                for (JsonElement goods : data.getAsJsonArray("goods")) {
                    if (goods.getAsJsonObject().get("id").getAsString().equals(id)) {
                        JsonObject favorite = goods.getAsJsonObject().deepCopy();
                        favorite.add("is_invalid", seed.getAsJsonObject().get("is_invalid"));
                        list.add(favorite);
                    }
                }
            }
            favorites.put(user, list);
        }
        return list;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer stub = new StubServer(port, dataFile).start();
        System.out.println("Stub server on http://localhost:" + stub.port() + "/ serving " + dataFile);
    }
}
