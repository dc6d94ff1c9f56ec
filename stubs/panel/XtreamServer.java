/*
 * Answers player_api.php from the data file, which is reparsed on each request, and serves other
 * paths as files beside it; any read failure gives an empty 404. Actions other than the four
 * named, such as get_vod_categories, reach the stream filter with an empty type name, whereas a
 * real Xtream panel answers them with their own lists.
 */
package panel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an Xtream-API panel server (none can be had here). Reads users, server_info,
 * categories and streams from a JSON file. player_api.php?username=&password= answers user_info
 * (auth 1 or 0) and server_info; with &action=get_live_categories, get_live_streams (and
 * &category_id), get_vod_streams or get_series, a known user gets that list. Any other path is a
 * file of the data file's folder. Usage: XtreamServer DATA_FILE PORT
 */
public final class XtreamServer {
  private static final Map<String, String> TYPES = Map.of("get_live_streams", "live radio_streams",
      "get_vod_streams", "movie", "get_series", "series");

  public static HttpServer start(Path data, int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      byte[] body;
      int code = 200;
      try {
        body = path.endsWith("/player_api.php")
            ? answer(JsonParser.parseString(Files.readString(data)).getAsJsonObject(),
                query(exchange.getRequestURI().getRawQuery())).toString().getBytes(StandardCharsets.UTF_8)
            : Files.readAllBytes(data.resolveSibling(path.substring(1)));
      } catch (IOException e) {
        code = 404;
        body = new byte[0];
      }
      exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    return server;
  }

  static JsonElement answer(JsonObject data, Map<String, String> query) {
    JsonObject user = null;
    for (JsonElement each : data.getAsJsonArray("users")) {
      JsonObject candidate = each.getAsJsonObject();
      if (candidate.get("username").getAsString().equals(query.get("username"))
          && candidate.get("password").getAsString().equals(query.get("password"))) {
        user = candidate;
      }
    }
    String action = query.get("action");
    if (action == null) {
      JsonObject info = user == null ? new JsonObject() : user.deepCopy();
      info.addProperty("auth", user == null ? 0 : 1);
      JsonObject reply = new JsonObject();
      reply.add("user_info", info);
      reply.add("server_info", data.get("server_info"));
      return reply;
    }
    if (user == null) {
      return new JsonArray();
    }
    if (action.equals("get_live_categories")) {
      return data.get("categories");
    }
    JsonArray list = new JsonArray();
    String category = query.get("category_id");
    for (JsonElement each : data.getAsJsonArray("streams")) {
      JsonObject stream = each.getAsJsonObject();
      if (Arrays.asList(TYPES.getOrDefault(action, "").split(" ")).contains(stream.get("stream_type").getAsString())
          && (category == null || category.equals(stream.get("category_id").getAsString()))) {
        list.add(stream);
      }
    }
    return list;
  }

  static Map<String, String> query(String raw) {
    Map<String, String> query = new HashMap<>();
    for (String pair : (raw == null ? "" : raw).split("&")) {
      String[] parts = pair.split("=", 2);
      query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
          parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
    }
    return query;
  }

  public static void main(String[] args) throws IOException {
    start(Path.of(args[0]), Integer.parseInt(args[1]));
  }
}
