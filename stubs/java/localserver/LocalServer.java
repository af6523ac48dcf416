// Local stand-in for the servers the app talks to, so that no run or test leaves this machine:
// the IP lookup (api64.ipify.org, HTTPS), the place lookup (ip-api.com) and the app-config server
// (its address is the setting "config.server.url"), and the social sites the downloaders fetch
// from (see SiteAnswers). Host names reach it through the JVM's hosts file (-Djdk.net.hosts.file).
// Each answer is built from the request and from a data file:
//   { "places": { "<ip>": { "country": .., "regionName": .., "city": .. } },
//     "sponsoredApps": { "<package>": [ { "apppkg": .., "appname": .., "applogo": .. } ] },
//     "media": "<folder of the media files the sites serve, relative to the data file>",
//     "instagramUsers": [ { "pk": .., "username": .., "full_name": .., "profile_pic": "<media file>",
//                           "posts": [ "<id>" ], "stories": [ "<id>" ] } ] }
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LocalServer {
    public static final String PASSWORD = "changeit";
    private final JsonObject data;
    private final SiteAnswers sites;
    private final List<HttpServer> servers = new ArrayList<>();

    public LocalServer(File dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        sites = new SiteAnswers(new File(dataFile.getParentFile(), data.has("media") ? data.get("media").getAsString() : "media"),
                data.has("instagramUsers") ? data.getAsJsonArray("instagramUsers") : new JsonArray());
    }

    /** Listens for plain HTTP on each port and for HTTPS on httpsPort (0: none). */
    public void start(File keyStore, int httpsPort, int... httpPorts) throws Exception {
        for (int port : httpPorts) {
            servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 16));
        }
        if (httpsPort != 0) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 16);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
            servers.add(https);
        }
        for (HttpServer server : servers) {
            server.createContext("/", this::answer);
            server.start();
        }
    }

    public void stop() {
        for (HttpServer server : servers) server.stop(0);
        servers.clear();
    }

    /** A key store holding a certificate for the HTTPS host names, made with the JDK's keytool. */
    public static File makeKeyStore(File file, String... hosts) throws Exception {
        if (file.exists()) return file;
        file.getParentFile().mkdirs();
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String host : hosts) san.append(",dns:").append(host);
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "local", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "365", "-dname", "CN=localhost", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", PASSWORD,
                "-keypass", PASSWORD).inheritIO().start();
        if (process.waitFor() != 0) throw new IOException("keytool failed");
        return file;
    }

    private static SSLContext sslContext(File keyStore) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        String body;
        if (host.equals("api64.ipify.org")) {
            JsonObject ip = new JsonObject();
            ip.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
            body = ip.toString();
        } else if (host.equals("ip-api.com") && path.startsWith("/json/")) {
            body = place(path.substring("/json/".length())).toString();
        } else if (path.equals("/get-sponsored-apps.php")) {
            JsonObject apps = data.getAsJsonObject("sponsoredApps");
            String pkg = query(exchange, "pkg_name");
            body = apps != null && pkg != null && apps.has(pkg) ? apps.get(pkg).toString() : new JsonArray().toString();
        } else {
            sites.answer(exchange, host, path);
            return;
        }
        send(exchange, 200, body);
    }

    private JsonObject place(String ip) {
        JsonObject places = data.getAsJsonObject("places");
        if (places != null && places.has(ip)) {
            JsonObject place = places.getAsJsonObject(ip).deepCopy();
            place.addProperty("status", "success");
            return place;
        }
        JsonObject fail = new JsonObject();
        fail.addProperty("status", "fail");
        fail.addProperty("message", "reserved range");
        return fail;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name)) return parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "";
        }
        return null;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
