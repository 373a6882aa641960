/*
 * Stand-in for the app's API server, which can't be had here: a small working replacement on the
 * JDK's HTTP server that keeps its users and photos in memory. It answers the calls of APIClient
 * with the JSON that the app's wrappers read (data, and status with code, message_server and
 * message_client; code 200 on success), and serves the stored photos at GET /photos/N.
 *
 * Start it on 127.0.0.1: java stubs/ApiServer.java [port]   (8080 when no port is given)
 * The tests start it in-process on a free port.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    public record User(String name, String email, String phone, String token) {
    }

    public record Photo(String token, String type, byte[] bytes, String date) {
    }

    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    public final List<User> users = new CopyOnWriteArrayList<>();
    public final List<Photo> photos = new CopyOnWriteArrayList<>();
    public final String url;
    /**
     * While true, every call is answered as a proxy answers when the API behind it is down.
     */
    public volatile boolean down;

    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in at " + new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url);
    }

    public ApiServer(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        if (down) {
            send(exchange, 503, "text/html", "<h1>503 Service Unavailable</h1>".getBytes(UTF_8));
            return;
        }
        if (path.startsWith("/photos/")) {
            int n = Integer.parseInt(path.substring("/photos/".length()));
            send(exchange, n < photos.size() ? 200 : 404, "image/jpeg", n < photos.size() ? photos.get(n).bytes() : new byte[0]);
            return;
        }
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(part.substring(0, Math.max(end, 0)));
                if (end < 0 || !name.find()) {
                    continue;
                }
                byte[] value = part.substring(end + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (name.group(1).equals("file")) {
                    file = value;
                } else {
                    fields.put(name.group(1), new String(value, UTF_8));
                }
            }
        } else {
            fields = form(new String(body, UTF_8));
        }
        String json = answer(query.get("c") + "/" + query.get("m"), fields, file);
        send(exchange, 200, "application/json", json.getBytes(UTF_8));
    }

    private String answer(String call, Map<String, String> fields, byte[] file) {
        User user = users.stream().filter(u -> u.token().equals(fields.get("token"))).findFirst().orElse(null);
        switch (call) {
            case "user/register":
                if (users.stream().anyMatch(u -> u.email().equals(fields.get("email")))) {
                    return failure(409, "Duplicate email");
                }
                if (users.stream().anyMatch(u -> u.phone().equals(fields.get("phone")))) {
                    return failure(409, "Duplicate phone number");
                }
                User added = new User(fields.get("name"), fields.get("email"), fields.get("phone"), UUID.randomUUID().toString());
                users.add(added);
                return success("{\"token\":" + quote(added.token()) + "}");
            case "user/login":
                return users.stream().filter(u -> u.email().equals(fields.get("email"))).findFirst()
                        .map(u -> success("{\"token\":" + quote(u.token()) + "}"))
                        .orElse(failure(404, "Email is not registered"));
            case "photo/null":
                if (user == null) {
                    return failure(401, "Please sign in again");
                }
                List<String> list = new ArrayList<>();
                for (int n = photos.size() - 1; n >= 0; n--) {
                    if (photos.get(n).token().equals(user.token())) {
                        list.add("{\"photo\":" + quote(url + "photos/" + n) + ",\"date\":" + quote(photos.get(n).date()) + "}");
                    }
                }
                return success("[" + String.join(",", list) + "]");
            case "photo/upload":
                if (user == null) {
                    return failure(401, "Please sign in again");
                }
                if (file == null || fields.get("type") == null) {
                    return failure(400, "Photo and type are required");
                }
                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                photos.add(new Photo(user.token(), fields.get("type"), file, date));
                return success("{\"uploaded_at\":" + quote(date) + "}");
            default:
                return failure(404, "Unknown call " + call);
        }
    }

    private static String success(String data) {
        return "{\"data\":" + data + ",\"status\":{\"code\":200,\"message_server\":\"OK\",\"message_client\":\"Success\"}}";
    }

    private static String failure(int code, String message) {
        return "{\"data\":null,\"status\":{\"code\":" + code + ",\"message_server\":" + quote(message)
                + ",\"message_client\":" + quote(message) + "}}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
