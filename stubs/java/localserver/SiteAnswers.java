// Part of the local stand-in server (LocalServer): plays the social sites and video APIs the
// downloaders fetch from, told apart by the Host header. Every answer is built from the id in the
// request (a Facebook link's v, else the last path segment, or a form field) and the media folder: an id with no file
// "<id>.<ext>" there is unknown (404, or an empty answer for the APIs). The media files are served
// under /media/<name> on every host. Instagram's users, with the post and story ids each one owns,
// come from the data file's "instagramUsers".
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SiteAnswers {
    private final File media;
    private final JsonArray instagramUsers;

    SiteAnswers(File media, JsonArray instagramUsers) {
        this.media = media;
        this.instagramUsers = instagramUsers;
    }

    void answer(HttpExchange exchange, String host, String path) throws IOException {
        String scheme = exchange.getLocalAddress().getPort() == 443 ? "https://" : "http://";
        Map<String, String> form = form(exchange);
        String id = lastSegment(path);
        if (path.startsWith("/media/")) {
            File file = new File(media, id);
            if (!file.isFile()) {
                LocalServer.send(exchange, 404, "");
                return;
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", id.endsWith(".mp4") ? "video/mp4" : "image/png");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        if (host.equals("g-api.snackvideo.com")) {
            String file = mediaFile(form.get("shortKey"));
            // the signature: SHA-256 hex of the sorted query and form fields (but sig), joined
            List<String> fields = new ArrayList<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : (query == null ? "" : query).split("&")) fields.add(URLDecoder.decode(pair, StandardCharsets.UTF_8));
            for (Map.Entry<String, String> field : form.entrySet()) {
                if (!field.getKey().equals("sig")) fields.add(field.getKey() + "=" + field.getValue());
            }
            Collections.sort(fields);
            boolean signed = sha256Hex(String.join("", fields)).equals(form.get("sig"));
            String urls = file == null || !signed ? "[]" : "[{\"url\":\"" + scheme + host + "/media/" + file + "\"}]";
            LocalServer.send(exchange, 200, "{\"photo\":{\"main_mv_urls\":" + urls + "}}");
            return;
        }
        if (host.equals("twittervideodownloaderpro.com")) {
            String file = mediaFile(form.get("id"));
            String videos = file == null ? "[]" : "[{\"url\":\"" + scheme + host + "/media/thumb.png\",\"type\":\"video\"},"
                    + "{\"url\":\"" + scheme + host + "/media/" + file + "\",\"type\":\"video\"}]";
            LocalServer.send(exchange, 200, "{\"videos\":" + videos + "}");
            return;
        }
        if (path.equals("/tiktok/api")) {
            String file = mediaFile(lastSegment(form.getOrDefault("url", "")));
            LocalServer.send(exchange, 200, file == null ? "{\"responsecode\":\"404\"}"
                    : "{\"responsecode\":\"200\",\"data\":{\"mainvideo\":\"" + scheme + host + "/media/" + file + "\"}}");
            return;
        }
        if (host.endsWith("instagram.com")) {
            instagram(exchange, scheme + host, path, id);
            return;
        }
        if (host.contains("facebook") && path.startsWith("/stories")) {
            // Every file in the media folder becomes a story, thumb.png included and whoever the
            // request names, whereas Facebook returns only that user's stories.
            StringBuilder edges = new StringBuilder();
            File[] files = media.listFiles();
            java.util.Arrays.sort(files);
            for (File story : files) {
                String url = scheme + host + "/media/" + story.getName();
                boolean video = story.getName().endsWith(".mp4");
                edges.append(edges.length() == 0 ? "" : ",").append("{\"node\":{\"attachments\":[{\"media\":{\"__typename\":\"")
                        .append(video ? "Video" : "Photo").append("\",\"playable_url_quality_hd\":\"").append(video ? url : "")
                        .append("\",\"previewImage\":{\"uri\":\"").append(video ? scheme + host + "/media/thumb.png" : url).append("\"}}}]}}");
            }
            LocalServer.send(exchange, 200, "{\"data\":{\"bucket\":{\"unified_stories\":{\"edges\":[" + edges + "]}}}}");
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        if (host.contains("facebook") && query != null) {
            for (String pair : query.split("&")) if (pair.startsWith("v=")) id = pair.substring(2);
        }
        String file = mediaFile(id);
        if (file == null) {
            LocalServer.send(exchange, 404, "");
            return;
        }
        String url = scheme + host + "/media/" + file;
        String head;
        if (host.contains("chingari") || host.contains("sharechat")) {
            head = meta("og:video:secure_url", url);
        } else if (host.contains("roposo")) {
            head = meta("og:video", url) + meta("og:video:url", url);
        } else if (host.contains("facebook") || host.startsWith("fb.")) {
            head = meta("og:video", url);
        } else if (host.contains("myjosh")) {
            head = script("{\"props\":{\"pageProps\":{\"detail\":{\"data\":{\"mp4_url\":\"" + url + "\"}}}}}");
        } else if (host.contains("mitron")) {
            head = script("{\"props\":{\"pageProps\":{\"video\":{\"videoUrl\":\"" + url + "\"}}}}");
        } else if (host.contains("likee")) {
            head = "<script>window.data = {\"video_url\":\"" + url.replaceFirst("\\.([a-z0-9]+)$", "_4.$1") + "\"};</script>";
        } else if (host.contains("snackvideo")) {
            head = "<script>window.__INITIAL_STATE__ = {\"sharePhoto\":{\"mp4Url\":\"" + url + "\"},\"shortUrl\":\"https://sck.io/p/"
                    + id + "\"};</script>";
        } else {
            LocalServer.send(exchange, 404, "");
            return;
        }
        byte[] bytes = ("<html><head>" + head + "</head><body></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Instagram: the login page (its form sets the session cookies), and with a session cookie a
     * post's JSON (/p/, /reel/, /tv/ + id, under the user who owns that post id), the stories tray
     * (the users with stories) and a user's stories (one item per story id of that user).
     */
    private void instagram(HttpExchange exchange, String base, String path, String id) throws IOException {
        if (path.startsWith("/accounts/login")) {
            exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=local; Path=/");
            // Any POST sets the session cookies without looking at the username or password,
            // unlike Instagram, which checks the credentials first.
            if (exchange.getRequestMethod().equals("POST")) {
                exchange.getResponseHeaders().add("Set-Cookie", "sessionid=local-session; Path=/");
                exchange.getResponseHeaders().add("Set-Cookie", "ds_user_id=1001; Path=/");
            }
            byte[] page = "<html><body><form method=\"post\"><input name=\"username\"><input name=\"password\" type=\"password\"><button>Log in</button></form></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        // Any non-empty sessionid value passes and ds_user_id is never read, whereas Instagram
        // checks the session itself.
        if (cookie == null || !cookie.matches(".*sessionid=[^;]+.*")) {
            LocalServer.send(exchange, 401, "{\"message\":\"login_required\"}");
            return;
        }
        if (path.endsWith("/feed/reels_tray/")) {
            JsonArray tray = new JsonArray();
            for (JsonElement element : instagramUsers) {
                JsonObject user = element.getAsJsonObject();
                if (!user.has("stories")) continue;
                JsonObject shown = profile(user);
                if (user.has("profile_pic")) shown.addProperty("profile_pic_url", base + "/media/" + user.get("profile_pic").getAsString());
                JsonObject entry = new JsonObject();
                entry.add("user", shown);
                tray.add(entry);
            }
            LocalServer.send(exchange, 200, "{\"tray\":" + tray + "}");
            return;
        }
        if (path.endsWith("/full_detail_info/")) {
            String[] parts = path.split("/");
            JsonObject user = instagramUser("pk", parts[parts.length - 2]);
            if (user == null) {
                LocalServer.send(exchange, 404, "{}");
                return;
            }
            StringBuilder items = new StringBuilder();
            for (JsonElement story : user.has("stories") ? user.getAsJsonArray("stories") : new JsonArray()) {
                String file = mediaFile(story.getAsString());
                if (file != null) items.append(items.length() == 0 ? "" : ",").append(item(base, file, user));
            }
            LocalServer.send(exchange, 200, "{\"reel_feed\":{\"items\":[" + items + "]}}");
            return;
        }
        String file = mediaFile(id);
        JsonObject owner = instagramUser("posts", id);
        if (file == null || owner == null || !path.matches("/(p|reel|tv)/[^/]+/?")) {
            LocalServer.send(exchange, 404, "{}");
            return;
        }
        LocalServer.send(exchange, 200, "{\"items\":[" + item(base, file, owner) + "]}");
    }

    /** The Instagram user whose pk is value, or whose list under key holds it; or null. */
    private JsonObject instagramUser(String key, String value) {
        for (JsonElement element : instagramUsers) {
            JsonObject user = element.getAsJsonObject();
            JsonElement field = user.get(key);
            if (field == null) continue;
            if (field.isJsonArray() ? field.getAsJsonArray().contains(new JsonPrimitive(value)) : field.getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** A user's pk, username and full_name, those it has. */
    private static JsonObject profile(JsonObject user) {
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"pk", "username", "full_name"}) {
            if (user.has(key)) profile.add(key, user.get(key));
        }
        return profile;
    }

    /**
     * One Instagram media item of the user for a media file: a video (media_type 2, thumb.png as
     * its cover) or an image (1) that is the file itself.
     */
    private static String item(String base, String file, JsonObject user) {
        String id = file.replaceFirst("\\.[^.]*$", "");
        boolean video = file.endsWith(".mp4");
        return "{\"id\":\"" + id + "\",\"code\":\"" + id + "\",\"media_type\":" + (video ? 2 : 1)
                + ",\"image_versions2\":{\"candidates\":[{\"url\":\"" + base + "/media/" + (video ? "thumb.png" : file) + "\"}]}"
                + (video ? ",\"video_versions\":[{\"id\":\"v" + id + "\",\"url\":\"" + base + "/media/" + file + "\"}]" : "")
                + ",\"user\":" + profile(user) + "}";
    }

    private static String sha256Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The media file named "<id>.<ext>", or null. */
    String mediaFile(String id) {
        File[] files = media.listFiles();
        if (id == null || files == null) return null;
        for (File file : files) {
            if (file.getName().replaceFirst("\\.[^.]*$", "").equals(id)) return file.getName();
        }
        return null;
    }

    static String lastSegment(String path) {
        String[] parts = path.split("\\?")[0].split("/");
        return parts.length == 0 ? "" : parts[parts.length - 1];
    }

    private static String meta(String property, String content) {
        return "<meta property=\"" + property + "\" content=\"" + content + "\">";
    }

    private static String script(String json) {
        return "<script id=\"__NEXT_DATA__\" type=\"application/json\">" + json + "</script>";
    }

    /** The url-encoded form fields of a POST body. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) fields.put(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return fields;
    }
}
