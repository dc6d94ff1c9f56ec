/*
 * Runs one player_api request on a background thread and unpacks the reply on the main thread into
 * the listener's flat argument list. Any failure to fetch or parse yields an empty object, so
 * onLogin still fires, with status "0" and blank fields. The text and number helpers turn each
 * field into a string or an int, and tolerate absent, null or list values.
 */
package login;

import android.os.AsyncTask;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import utils.AppUtils;

/**
 * Logs in at an Xtream-API server (execute(server, username, password)): onStart, then onLogin
 * with status "1" when user_info says auth 1, and the details of user_info and server_info.
 */
public final class LoginTask extends AsyncTask<String, Void, JsonObject> {
  public final LoginListener listener;

  public LoginTask(LoginListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onPreExecute() {
    listener.onStart();
  }

  @Override
  protected JsonObject doInBackground(String... args) {
    try {
      // args must be server, username and password in that order, as AppUtils.api takes them.
      return JsonParser.parseString(AppUtils.get(AppUtils.api(args[0], args[1], args[2]))).getAsJsonObject();
    } catch (Exception e) {
      return new JsonObject();
    }
  }

  @Override
  protected void onPostExecute(JsonObject reply) {
    // A missing section becomes an empty object, so every lookup below falls back to its default.
    JsonObject user = reply.has("user_info") ? reply.getAsJsonObject("user_info") : new JsonObject();
    JsonObject server = reply.has("server_info") ? reply.getAsJsonObject("server_info") : new JsonObject();
    // Status comes from auth alone: "1" for auth 1 and "0" otherwise, including a missing or
    // non-numeric auth.
    listener.onLogin(number(user, "auth") == 1 ? "1" : "0", text(user, "username"), text(user, "password"),
        text(user, "message"), number(user, "auth"), text(user, "status"), text(user, "exp_date"),
        text(user, "is_trial"), text(user, "active_cons"), text(user, "created_at"),
        text(user, "max_connections"), text(user, "allowed_output_formats"),
        "true".equals(text(server, "xui")), text(server, "version"), number(server, "revision"),
        text(server, "url"), text(server, "port"), text(server, "https_port"), text(server, "server_protocol"),
        text(server, "rtmp_port"), number(server, "timestamp_now"), text(server, "time_now"),
        text(server, "timezone"));
  }

  /** The value as text, a list joined with commas, "" where there is none. */
  private static String text(JsonObject object, String key) {
    JsonElement value = object.get(key);
    if (value == null || value.isJsonNull()) {
      return "";
    }
    if (!value.isJsonArray()) {
      return value.getAsString();
    }
    StringBuilder joined = new StringBuilder();
    for (JsonElement item : value.getAsJsonArray()) {
      // A comma goes only between items, so ["m3u8","ts"] becomes "m3u8,ts".
      joined.append(joined.length() == 0 ? "" : ",").append(item.getAsString());
    }
    return joined.toString();
  }

  private static int number(JsonObject object, String key) {
    try {
      // Parses the text form, so "1" and 1 both give 1, while an absent key's "" fails parsing and
      // yields 0.
      return Integer.parseInt(text(object, key));
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
