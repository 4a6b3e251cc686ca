/*
 * Stand-in for the app's news server (its CMS back end, not available here): an HTTP server on this
 * machine over a JSON data file of "articles" (id, title, type, url, catid) and "comments" (article,
 * nickname, content). GET /related?id=&page=&pagesize= answers the other articles of the article's
 * catid, GET /comments?id=&page=&pagesize= the article's comments, each page as {"data": [...]}.
 */
package newsserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class NewsServer {

    /** Starts the server on the port, 0 for a free one. */
    public static HttpServer start(String dataFile, int port) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length < 2 ? "" : URLDecoder.decode(keyValue[1], "UTF-8"));
            }
            String id = query.getOrDefault("id", "");
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            String body = "";
            try {
                JSONArray found = new JSONArray();
                if (path.equals("/related")) {
                    JSONArray articles = data.getJSONArray("articles");
                    String catid = null;
                    for (int i = 0; i < articles.length(); i++) {
                        if (articles.getJSONObject(i).getString("id").equals(id)) {
                            catid = articles.getJSONObject(i).getString("catid");
                        }
                    }
                    for (int i = 0; i < articles.length(); i++) {
                        JSONObject article = articles.getJSONObject(i);
                        if (article.getString("catid").equals(catid) && !article.getString("id").equals(id)) {
                            found.put(article);
                        }
                    }
                } else if (path.equals("/comments")) {
                    JSONArray comments = data.getJSONArray("comments");
                    for (int i = 0; i < comments.length(); i++) {
                        if (comments.getJSONObject(i).getString("article").equals(id)) {
                            found.put(comments.getJSONObject(i));
                        }
                    }
                } else {
                    status = 404;
                }
                int page = Integer.parseInt(query.getOrDefault("page", "1"));
                int pageSize = Integer.parseInt(query.getOrDefault("pagesize", "20"));
                JSONArray pageData = new JSONArray();
                for (int i = Math.max(0, (page - 1) * pageSize); i < Math.min(found.length(), page * pageSize); i++) {
                    pageData.put(found.get(i));
                }
                body = new JSONObject().put("data", pageData).toString();
            } catch (JSONException | NumberFormatException e) {
                status = 400;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
