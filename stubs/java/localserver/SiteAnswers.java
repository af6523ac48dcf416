// Part of the local stand-in server (LocalServer): plays the social sites and video APIs the
// downloaders fetch from, told apart by the Host header. Every answer is built from the id in the
// request (the link's last path segment, or a form field) and the media folder: an id with no file
// "<id>.<ext>" there is unknown (404, or an empty answer for the APIs). The media files are served
// under /media/<name> on every host.
package localserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

final class SiteAnswers {
    private final File media;

    SiteAnswers(File media) {
        this.media = media;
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
            boolean signed = form.getOrDefault("sig", "").matches("[0-9a-f]{64}");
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
     * post's JSON (/p/, /reel/, /tv/ + id), the stories tray (one user, pk 1001) and that user's
     * stories (one item per media file).
     */
    private void instagram(HttpExchange exchange, String base, String path, String id) throws IOException {
        if (path.startsWith("/accounts/login")) {
            exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=local; Path=/");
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
        if (cookie == null || !cookie.matches(".*sessionid=[^;]+.*")) {
            LocalServer.send(exchange, 401, "{\"message\":\"login_required\"}");
            return;
        }
        if (path.endsWith("/feed/reels_tray/")) {
            LocalServer.send(exchange, 200, "{\"tray\":[{\"user\":{\"pk\":1001,\"full_name\":\"Story Teller\",\"profile_pic_url\":\""
                    + base + "/media/thumb.png\"}},{\"user\":{\"pk\":1002}}]}");
            return;
        }
        if (path.endsWith("/full_detail_info/")) {
            StringBuilder items = new StringBuilder();
            File[] files = media.listFiles();
            java.util.Arrays.sort(files);
            for (File file : files) {
                items.append(items.length() == 0 ? "" : ",").append(item(base, file.getName()));
            }
            LocalServer.send(exchange, 200, "{\"reel_feed\":{\"items\":[" + items + "]}}");
            return;
        }
        String file = mediaFile(id);
        if (file == null || !path.matches("/(p|reel|tv)/[^/]+/?")) {
            LocalServer.send(exchange, 404, "{}");
            return;
        }
        LocalServer.send(exchange, 200, "{\"items\":[" + item(base, file) + "]}");
    }

    /** One Instagram media item for a media file: a video (media_type 2) or an image (1). */
    private static String item(String base, String file) {
        String id = file.replaceFirst("\\.[^.]*$", "");
        boolean video = file.endsWith(".mp4");
        return "{\"id\":\"" + id + "\",\"code\":\"" + id + "\",\"media_type\":" + (video ? 2 : 1)
                + ",\"image_versions2\":{\"candidates\":[{\"url\":\"" + base + "/media/thumb.png\"}]}"
                + (video ? ",\"video_versions\":[{\"id\":\"v" + id + "\",\"url\":\"" + base + "/media/" + file + "\"}]" : "")
                + ",\"user\":{\"pk\":1001,\"username\":\"storyteller\",\"full_name\":\"Story Teller\"}}";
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
