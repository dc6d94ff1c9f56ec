/*
 * Base class for Robolectric tests. serve() writes account data to a temporary folder and starts a
 * local HTTP server on it, whose address each test uses as the login server. open, next and
 * openFrom build screens fully, the way the system would. await pumps the main looper so that
 * results posted by AsyncTasks and threads arrive.
 */
package cine.pipoca;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cine.pipoca.activity.ScreenActivity;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.XtreamServer;
import utils.SharedPref;

/** Helpers: the Xtream stand-in on written data, the screens opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  HttpServer server;
  String url;

  /** Serves users u, m and e (password p; formats ts, m3u8 and none), two categories and streams. */
  void serve(String... streams) throws Exception {
    Path data = folder.getRoot().toPath().resolve("data.json");
    Files.writeString(data, "{users:[{username:'u',password:'p',allowed_output_formats:['ts']},"
        + "{username:'m',password:'p',allowed_output_formats:['m3u8','ts']},{username:'e',password:'p'}],"
        + "server_info:{url:'127.0.0.1',xui:true},categories:[{category_id:'1',category_name:'News'},"
        + "{category_id:'2',category_name:'Sport'}],streams:[" + String.join(",", streams) + "]}");
    // Port 0 lets the system pick a free port, and url is rebuilt from the port actually bound.
    server = XtreamServer.start(data, 0);
    url = "http://127.0.0.1:" + server.getAddress().getPort();
    // Also stores server, u and p as the current login, so screens that read settings call this
    // server.
    new SharedPref(RuntimeEnvironment.getApplication()).editor.putString("server", url).putString("username", "u")
        .putString("password", "p").apply();
  }

  /** count streams of this type and category, named "type category n". */
  static String streams(String type, String category, int count) {
    List<String> list = new ArrayList<>();
    for (int i = 1; i <= count; i++) {
      // For example, streams("live", "1", 2) gives ids live11 and live12, named "live 1 1" and
      // "live 1 2".
      list.add("{stream_id:'" + type + category + i + "',name:'" + type + " " + category + " " + i
          + "',category_id:'" + category + "',stream_type:'" + type + "'}");
    }
    return String.join(",", list);
  }

  /** Writes a playlist file beside the data; each entry is "group,name,url". Returns its address. */
  String playlist(String name, String... entries) throws Exception {
    StringBuilder text = new StringBuilder("#EXTM3U\n");
    for (String entry : entries) {
      // Split on commas, so no part may contain one, and an entry with fewer than three parts
      // throws.
      String[] parts = entry.split(",");
      text.append("#EXTINF:-1 group-title=\"").append(parts[0]).append("\",").append(parts[1]).append('\n')
          .append(parts[2]).append('\n');
    }
    Files.writeString(folder.getRoot().toPath().resolve(name), text);
    return url + "/" + name;
  }

  @After
  public void stop() {
    // Tests that never called serve have no server to stop.
    if (server != null) {
      server.stop(0);
    }
  }

  static <T extends Activity> T open(Class<T> screen) {
    // setup() drives the activity through create, start and resume.
    return Robolectric.buildActivity(screen).setup().get();
  }

  /** Opens the screen that from started last, as the system would. */
  @SuppressWarnings("unchecked")
  static <T extends Activity> T next(Activity from) throws Exception {
    // Reading the started intent removes it from the queue, so each call, like nextName, consumes
    // one start.
    Intent intent = shadowOf(from).getNextStartedActivity();
    Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
    // Built with the same intent, so extras passed by the earlier screen reach the new one.
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Taps row on home, a screen that lists screens, and opens the screen it starts. */
  static <T extends Activity> T openFrom(Class<? extends ScreenActivity> home, int row) throws Exception {
    ScreenActivity screen = open(home);
    screen.onClick(row);
    return next(screen);
  }

  static String nextName(Activity from) {
    return shadowOf(from).getNextStartedActivity().getComponent().getShortClassName();
  }

  /** Runs the main looper until done holds, while background work goes on. */
  static void await(BooleanSupplier done) throws InterruptedException {
    // At most 500 rounds; each advances the looper's clock by 10 ms and then sleeps 10 ms of real
    // time so worker threads can progress.
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      if (done.getAsBoolean()) {
        return;
      }
      Thread.sleep(10);
    }
    fail("timed out");
  }
}
