/*
 * Static helpers shared by screens and tasks. They route to the right home screen, check the
 * network and adult categories, build the player_api address and make a blocking HTTP GET. get
 * must run off the main thread, as LoginTask, PlaylistTask and LoadDataTask do from
 * doInBackground.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cine.pipoca.activity.ui.LocalStorageActivity;
import cine.pipoca.activity.ui.MainActivity;
import cine.pipoca.activity.ui.PlaylistActivity;
import cine.pipoca.activity.ui.SingleStreamActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class AppUtils {
  private AppUtils() {}

  /** Opens the main screen of the stored login type in place of this screen. */
  public static void openMainScreen(Activity activity) {
    // Any stored type other than the three listed, including one_ui, stream or none at all, opens
    // MainActivity.
    switch (new SharedPref(activity).getLoginType()) {
      case "playlist":
        open(activity, PlaylistActivity.class);
        return;
      case "single_stream":
        open(activity, SingleStreamActivity.class);
        return;
      case "local":
        open(activity, LocalStorageActivity.class);
        return;
      default:
        open(activity, MainActivity.class);
    }
  }

  /** Opens screen in place of activity, clearing the screens above it. */
  public static void open(Activity activity, Class<?> screen) {
    Intent intent = new Intent(activity, screen);
    // CLEAR_TOP together with finish() leaves no way back to this screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
    activity.finish();
  }

  public static boolean isNetworkAvailable(Context context) {
    NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
        .getActiveNetworkInfo();
    // When there is no active network, the info is null and the device counts as offline.
    return info != null && info.isConnected();
  }

  /** True for an adult category: its id says adult, xxx or 18+. */
  public static boolean checkCategory(String id) {
    String name = id.toLowerCase(Locale.ROOT);
    // A plain substring test after lowercasing, so ids such as "Adults Only" or "XXX Live" match.
    return name.contains("adult") || name.contains("xxx") || name.contains("18+");
  }

  /** The player_api.php address of an Xtream account. */
  public static String api(String server, String username, String password) {
    // Only username and password are encoded, and server goes in as given; for example, user "a b"
    // becomes username=a+b.
    return server + "/player_api.php?username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
        + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
  }

  /** The body of a GET of url. */
  public static String get(String url) throws IOException {
    // Reads the full body into memory; an HTTP error status surfaces as an IOException, which the
    // calling tasks turn into failure.
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
