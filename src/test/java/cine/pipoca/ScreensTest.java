/*
 * Robolectric tests of three main-menu screens, catch-up, the network speed test and the radio
 * list, each opened with openFrom against the local panel from serve. The catch-up test follows
 * the opened category into CatchUpLiveActivity through next. The speed test runs a SpeedTest by
 * hand against a 1 MiB file written into the served folder, then removes the active network and
 * checks the offline path.
 */
package cine.pipoca;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import cine.pipoca.activity.NetworkSpeedActivity;
import cine.pipoca.activity.RadioActivity;
import cine.pipoca.activity.catchup.CatchUpActivity;
import cine.pipoca.activity.catchup.CatchUpLiveActivity;
import cine.pipoca.activity.ui.MainActivity;
import handlers.ActionHandler;
import speedtest.SpeedTest;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {
  /** Selecting a catch-up category highlights it; clicking opens its streams. */
  @Test
  public void catchUpSelectsAndOpensCategory() throws Exception {
    serve(streams("live", "1", 1), streams("live", "2", 2));
    CatchUpActivity catchUp = openFrom(MainActivity.class, 5);
    await(() -> catchUp.categories.size() == 2);
    // The selection is reported by calling the listener directly; row 1 must become the only
    // activated row.
    catchUp.list.getOnItemSelectedListener().onItemSelected(catchUp.list, null, 1, 1);
    await(() -> catchUp.list.getChildAt(1).isActivated() && !catchUp.list.getChildAt(0).isActivated());
    FilterTest.tap(catchUp.list, 1);
    CatchUpLiveActivity live = next(catchUp);
    // The opened screen is titled with the tapped category's name, which is expected to be Sport
    // in the served data.
    assertEquals("Sport", live.getTitle());
    await(() -> live.streamList.size() == 2);
  }

  /** The speed test switches the views and reports; without a network only a toast. */
  @Test
  public void speedTestReportsSpeed() throws Exception {
    // Called with no streams, so that url still points at a running panel for the file download
    // later.
    serve();
    NetworkSpeedActivity speed = openFrom(MainActivity.class, 13);
    speed.startView.performClick();
    // The result text is set asynchronously, so it is awaited before the visibility of the views
    // is checked.
    await(() -> speed.resultView.length() > 0);
    assertEquals(View.GONE, speed.startView.getVisibility());
    assertEquals(View.VISIBLE, speed.progressView.getVisibility());
    // 1 << 20 zero bytes make 1 MiB, written as 1Mo.dat so that url/1Mo.dat serves it.
    Files.write(folder.getRoot().toPath().resolve("1Mo.dat"), new byte[1 << 20]);
    SpeedTest test = new SpeedTest();
    // Wired by hand to the activity, with an ActionHandler of kind 13, so the test's results reach
    // the same views.
    test.context = speed;
    test.listener = new ActionHandler(13, speed);
    test.url = url + "/1Mo.dat";
    test.start();
    await(() -> speed.resultView.getText().toString().endsWith(" Mbps"));
    // Progress ends at 100 once the whole file has downloaded.
    assertEquals(100, speed.progressView.getProgress());
    shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    NetworkSpeedActivity offline = open(NetworkSpeedActivity.class);
    offline.startView.performClick();
    await(() -> "No network connection".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(View.VISIBLE, offline.startView.getVisibility());
  }

  /** The radio list holds the server's radio streams. */
  @Test
  public void radioListsStations() throws Exception {
    // Radio streams have their own stream_type, and the radio screen must list only those, not the
    // live ones.
    serve(streams("live", "1", 2), streams("radio_streams", "1", 2));
    RadioActivity radio = openFrom(MainActivity.class, 6);
    await(() -> radio.streamList.size() == 2);
    assertEquals("[radio_streams 1 1, radio_streams 1 2]", radio.streamList.toString());
  }
}
