// Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1:80 that
// answers the app's form POSTs to /{app|ouding}/<entity>/<action> on every host name the app uses
// (the test JVM's hosts file points them here), and on 127.0.0.1:443 the same calls over HTTPS and
// WeChat's unified order (WeChatCalls). It keeps its data in memory, seeded from seed.json beside
// it, and answers each call from that data and from what earlier calls stored.
// Each answer is the JSON of the bean the call parses it into: "result" is "success" or "fail",
// "cause" says why, the rest is keyed by the bean's field names. A call it does not serve answers
// "fail" with a cause that names it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** One call: its form params (a repeated name keeps each value), uploaded files and session. */
    public static class Call {
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public String cookie;
        public String setCookie;

        public String get(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        void add(String name, String value) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    public interface Action {
        Map<String, Object> answer(Call call);
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Action> ACTIONS = new HashMap<>();
    private static HttpServer server;
    private static Map<String, List<Map<String, Object>>> data;
    /** The Cookie header and scheme of each call, in order, keyed by its entity/action. */
    public static final List<String[]> log = new ArrayList<>();
    /** Uploaded pictures, served back at /files/<name>. */
    public static final Map<String, byte[]> files = new HashMap<>();

    static {
        UserCalls.register();
        AppCalls.register();
        MeCalls.register();
        MeSocialCalls.register();
        ShopCalls.register();
        PediaCalls.register();
        SportCalls.register();
        RecipeCalls.register();
        RestaurantCalls.register();
    }

    static void on(String entityAction, Action action) {
        ACTIONS.put(entityAction, action);
    }

    /** Starts the server once per JVM and (re)loads the seed data. */
    public static synchronized void start() throws IOException {
        reset();
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("stub.port", 80)), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/pay/unifiedorder", WeChatCalls::unifiedOrder);
        https.createContext("/", StubServer::handle);
        https.start();
    }

    /**
     * Serves HTTPS with the key pair the build made (see pom.xml): the test JVM's trust store holds its
     * certificate, so only this JVM trusts it.
     */
    private static SSLContext sslContext() throws IOException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static synchronized void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        log.clear();
        files.clear();
    }

    /** The rows of a table, created empty when absent. */
    public static synchronized List<Map<String, Object>> table(String name) {
        return data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public static synchronized Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    static Map<String, Object> success() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", "success");
        return answer;
    }

    static Map<String, Object> fail(String cause) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", "fail");
        answer.put("cause", cause);
        return answer;
    }

    /** Deletes the row whose key the call names; only its owner, named by the call too, may. */
    static Map<String, Object> deleteOwn(String table, String key, String ownerKey, Call call) {
        Map<String, Object> row = find(table, key, call.get(key));
        if (row == null) {
            return fail(table + "_not_exist");
        }
        if (!row.get(ownerKey).equals(call.get(ownerKey))) {
            return fail("not_owner");
        }
        table(table).remove(row);
        return success();
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** A number of a row or a call, as an int: 0 when absent. */
    static int number(Object value) {
        return value == null || value.toString().isEmpty() ? 0 : (int) Double.parseDouble(value.toString());
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    /** Keeps an uploaded picture and gives the address it is served at. */
    static synchronized String keepFile(byte[] content) {
        String name = newId() + ".jpg";
        files.put(name, content);
        return "http://www.api-host.example/files/" + name;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        if (path.startsWith("/files/")) {
            body = files.get(path.substring("/files/".length()));
            if (body == null) {
                body = new byte[0];
                status = 404;
            }
        } else {
            Call call = read(exchange);
            String[] parts = path.replaceAll("^/+|/+$", "").split("/");
            String key = parts.length > 2 ? parts[1] + "/" + parts[2] : parts[parts.length - 1];
            Action action = ACTIONS.get(key);
            Map<String, Object> answer;
            synchronized (StubServer.class) {
                log.add(new String[] {key, call.cookie, exchange instanceof HttpsExchange ? "https" : "http"});
                answer = action == null ? fail("not served: " + key) : action.answer(call);
            }
            if (call.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", call.setCookie);
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.cookie = exchange.getRequestHeaders().getFirst("Cookie");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query, call);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(out.toByteArray(), type.substring(type.indexOf("boundary=") + 9), call);
        } else {
            readForm(new String(out.toByteArray(), StandardCharsets.UTF_8), call);
        }
        return call;
    }

    private static void readForm(String form, Call call) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                call.add(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Each part: headers, a blank line, its content; a part with a filename is a file. */
    private static void readMultipart(byte[] body, String boundary, Call call) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                call.files.put(name + call.files.size(), bytes);
            } else if (name != null) {
                call.add(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
