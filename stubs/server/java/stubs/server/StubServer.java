// Stand-in for the app's REST server: the JDK's HTTP server answering the endpoints the app calls
// (network/GetDataService), each mapped onto Store. Start: mvn -q -f stubs/server/pom.xml compile exec:java
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-process use (tests): {@code StubServer server = StubServer.start(port)} (0 picks a free port,
 * see {@link #port()}), {@link #state()} for what it received, {@link #stop()}.
 * The seed data is stubs/server/catalogue.json, or the file named by -Dshramik.catalogue.
 */
public class StubServer {

    private interface Handler { Object handle(Request request) throws IOException; }

    private record Route(String method, Pattern path, Handler handler) { }

    private record Part(String fileName, byte[] bytes) { }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;
    private final HttpServer http;

    /** Port from the first argument or -Dport, default 8080. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
        StubServer server = start(port);
        System.out.println("Stand-in REST server on http://127.0.0.1:" + server.port()
                + " - run the app with -Dshramik.server=127.0.0.1:" + server.port() + "; OTPs are printed here");
        Thread.currentThread().join();
    }

    public static StubServer start(int port) throws IOException {
        String given = System.getProperty("shramik.catalogue");
        Path catalogue = Path.of(given != null ? given : "stubs/server/catalogue.json");
        if (given == null && !Files.exists(catalogue)) catalogue = Path.of("catalogue.json");
        return new StubServer(port, new Store(catalogue));
    }

    public int port() { return http.getAddress().getPort(); }

    /** What the server holds: users, jobs, applications, feedback, reports, pending OTPs, photos. */
    public Store state() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        route("POST", "/user/login", r -> { store.sendOtp(r.longField("mobile")); return null; });
        route("POST", "/user/validate", r -> store.validate(r.longField("mobile"), r.longField("otp")));
        route("GET", "/user/findOne", r -> store.userProfile(r.user()));
        route("PUT", "/user/profileUpdate", r -> store.updateProfile(r.user(), r.body(Store.Profile.class)));
        route("POST", "/user/profilePhoto", r -> {
            Part file = r.part("file");
            return store.savePhoto(r.user(), file.fileName(), file.bytes());
        });
        route("POST", "/user/location", r -> {
            store.saveLocation(r.user(), r.doubleField("latitude"), r.doubleField("longitude"));
            return null;
        });
        route("POST", "/user/tokenUpdate", r -> { r.user().fcmToken = r.stringField("fcmToken"); return null; });
        route("GET", "/user/banStatus/(\\d+)", r -> store.banned(Long.parseLong(r.group())));

        route("GET", "/skills", r -> store.categories(r.page()));
        route("GET", "/skills/(\\d+)", r -> store.category(r.group()));
        route("GET", "/subskills/category/(\\d+)", r -> store.subskills(r.group(), r.page()));
        route("GET", "/edu", r -> store.educations());

        route("POST", "/jobs", r -> store.createJob(r.user(), r.body(Store.JobRequest.class)));
        route("GET", "/jobs", r -> store.myJobs(r.user(), r.page()));
        route("POST", "/jobs/search", r -> {
            boolean mySkills = Boolean.parseBoolean(r.query("mySkillsFilter"));
            JsonObject at = r.json();
            double[] location = at.has("latitude") ? new double[]{r.doubleField("latitude"), r.doubleField("longitude")} : null;
            return store.search(mySkills ? r.user() : null, r.query("q"), r.intQuery("radius", -1),
                    Long.parseLong(r.queryOr("startDateGreaterThan", "0")), mySkills, location, r.page());
        });
        route("GET", "/jobs/share/(\\d+)", r -> store.jobJson(r.id()));
        route("DELETE", "/jobs/delete/(\\d+)", r -> store.deleteJob(r.user(), r.id()));
        route("GET", "/jobs/(\\d+)", r -> { r.user(); return store.jobJson(r.id()); });
        route("PUT", "/jobs/(\\d+)", r -> { store.updateJob(r.user(), r.id(), r.body(Store.JobRequest.class)); return null; });

        route("POST", "/jobApp/apply", r -> store.apply(r.user(), (int) r.longField("jobId"), (float) r.doubleField("distance")));
        route("GET", "/jobApp", r -> {
            String lat = r.query("lat"), lon = r.query("lon");
            double[] location = lat != null && lon != null ? new double[]{Double.parseDouble(lat), Double.parseDouble(lon)} : null;
            return store.workerApplications(r.user(), r.queries("stateFilter"), location, r.page());
        });
        route("GET", "/jobApp/job/(\\d+)", r -> store.applicants(r.user(), r.id(), r.queries("stateFilter"), r.page()));
        route("GET", "/jobApp/(\\d+)", r -> store.applicationFor(r.user(), r.id()));
        route("PATCH", "/jobApp/(\\d+)/offer", r -> { store.offer(r.user(), r.id()); return null; });
        route("PATCH", "/jobApp/(\\d+)/accept", r -> store.accept(r.user(), r.id(),
                r.json().has("ignoreConflict") && r.json().get("ignoreConflict").getAsBoolean()));
        route("PATCH", "/jobApp/(\\d+)/cancel", r -> store.cancel(r.user(), r.id()));
        route("PATCH", "/jobApp/(\\d+)/complete", r -> store.complete(r.user(), r.id()));
        route("PATCH", "/jobApp/(\\d+)/note", r -> store.note(r.user(), r.id(), r.stringField("note")));
        route("PATCH", "/jobApp/(\\d+)/call", r -> store.call(r.user(), r.id(), r.body(Store.CallLog.class)));
        route("POST", "/jobApp/report/(\\d+)", r -> { store.report(r.user(), r.id(), r.stringField("feedbackMessage")); return null; });
        route("POST", "/feedback", r -> { store.feedback(r.user(), r.stringField("feedbackMessage")); return null; });

        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    /** A null reply is an empty 200, a String goes as plain text, anything else as JSON. */
    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object reply;
        try {
            Request request = new Request(exchange);
            Route hit = null;
            for (Route route : routes) {
                request.matcher = route.path().matcher(exchange.getRequestURI().getPath());
                if (route.method().equals(exchange.getRequestMethod()) && request.matcher.matches()) {
                    hit = route;
                    break;
                }
            }
            if (hit == null) throw new Store.Http(404, "No such endpoint");
            synchronized (store) {
                reply = hit.handler().handle(request);
            }
        } catch (Store.Http e) {
            code = e.code;
            reply = e.getMessage();
        } catch (JsonParseException | NumberFormatException | IllegalStateException | UnsupportedOperationException e) {
            code = 400;
            reply = "Bad request: " + e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            reply = e.toString();
        }
        byte[] out = reply == null ? new byte[0]
                : (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (reply instanceof String ? "text/plain" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        }
        exchange.close();
    }

    private final class Request {
        final HttpExchange exchange;
        final Map<String, List<String>> query = new HashMap<>();
        final byte[] body;
        Matcher matcher;
        JsonObject json;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            body = exchange.getRequestBody().readAllBytes();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
        }

        /** The caller named by the bearer token; 401 without one. */
        Store.User user() {
            Store.User user = store.userFor(exchange.getRequestHeaders().getFirst("Authorization"));
            if (user == null) throw new Store.Http(401, "Login needed");
            return user;
        }

        String group() { return matcher.group(1); }

        int id() { return Integer.parseInt(group()); }

        String query(String key) { return query.containsKey(key) ? query.get(key).get(0) : null; }

        String queryOr(String key, String fallback) { return query.containsKey(key) ? query(key) : fallback; }

        List<String> queries(String key) { return query.getOrDefault(key, List.of()); }

        int intQuery(String key, int fallback) { return Integer.parseInt(queryOr(key, String.valueOf(fallback))); }

        int page() { return intQuery("page", 0); }

        <T> T body(Class<T> type) { return gson.fromJson(new String(body, StandardCharsets.UTF_8), type); }

        /** The JSON body as an object; empty when there is no body. */
        JsonObject json() {
            if (json == null) {
                JsonObject parsed = body(JsonObject.class);
                json = parsed == null ? new JsonObject() : parsed;
            }
            return json;
        }

        JsonElement field(String key) {
            JsonElement value = json().get(key);
            if (value == null || value.isJsonNull()) throw new Store.Http(400, key + " is required");
            return value;
        }

        long longField(String key) { return field(key).getAsLong(); }

        double doubleField(String key) { return field(key).getAsDouble(); }

        String stringField(String key) { return field(key).getAsString(); }

        /** The part with this name of a multipart/form-data body. */
        Part part(String name) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) throw new Store.Http(400, "multipart/form-data expected");
            String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String section : text.split(Pattern.quote(boundary))) {
                int split = section.indexOf("\r\n\r\n");
                if (split < 0 || !section.substring(0, split).contains("name=\"" + name + "\"")) continue;
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(section.substring(0, split));
                String data = section.substring(split + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                return new Part(fileName.find() ? fileName.group(1) : name, data.getBytes(StandardCharsets.ISO_8859_1));
            }
            throw new Store.Http(400, "No part " + name);
        }
    }
}
