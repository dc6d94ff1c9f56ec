/*
 * Robolectric tests of the two filter screens. FilterActivity is fed by the local panel from serve
 * through the saved server address. FilterPlaylistActivity is fed by a playlist JSON kept in
 * shared preferences. Both tests drive their screens through the static helpers tap and
 * assertPicked, which ScreensTest also reuses, and call await between steps because loads run
 * asynchronously. The first test must see a failed load before it repoints the server, so its
 * steps run in a fixed order: fail, drain the AsyncTask serial executor, repoint, retry.
 */
package cine.pipoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import cine.pipoca.activity.FilterActivity;
import cine.pipoca.activity.FilterPlaylistActivity;
import cine.pipoca.activity.ScreenActivity;
import cine.pipoca.activity.ui.MainActivity;
import cine.pipoca.activity.ui.PlaylistActivity;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import utils.SharedPref;

public class FilterTest extends AppTest {
  /**
   * Casts the view to AdapterView, so any other view throws ClassCastException; the item id passed
   * is the position itself.
   */
  static void tap(View list, int position) throws InterruptedException {
    ((AdapterView<?>) list).performItemClick(null, position, position);
    // The condition is always true: the call is made for what await does before returning, not to
    // wait on some state.
    await(() -> true);
  }

  /**
   * Taps row 0 of screen.list and checks the picking contract: RESULT_OK, the given stream_id in
   * the result intent, and the screen finishing. Callers must first narrow the list so the wanted
   * stream sits at position 0.
   */
  static void assertPicked(ScreenActivity screen, String streamId) throws InterruptedException {
    tap(screen.list, 0);
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertEquals(streamId, shadowOf(screen).getResultIntent().getStringExtra("stream_id"));
    assertTrue(screen.isFinishing());
  }

  /** Categories load (again on retry), a tap lists that category paged, a pick returns its stream_id. */
  @Test
  public void filterPicksStreamByCategory() throws Exception {
    // Category 1 gets 25 streams, a full page of 20 plus a page of 5; category 2 gets 2 streams.
    serve(streams("live", "1", 25), streams("live", "2", 2));
    SharedPref settings = new SharedPref(RuntimeEnvironment.getApplication());
    // Nothing is expected to answer on loopback port 9, so the first loads fail.
    settings.setServer("http://127.0.0.1:9");
    FilterActivity filter = openFrom(MainActivity.class, 14);
    // The categories and, from the grid's first scroll report, the streams fail; both have run.
    await(() -> filter.isLoading && filter.button.getVisibility() == View.VISIBLE);
    // An empty task on AsyncTask's SERIAL_EXECUTOR runs only after every task queued before it, so
    // get() returns once the failed loads are done; repointing the server sooner could let a
    // pending load reach the working panel.
    FutureTask<Void> drained = new FutureTask<>(() -> null);
    AsyncTask.SERIAL_EXECUTOR.execute(drained);
    drained.get();
    // url is the address of the panel that serve started.
    settings.setServer(url);
    filter.button.performClick();
    // 20 streams is one page, and the first category, index 0, is the one selected.
    await(() -> filter.streamList.size() == 20);
    assertEquals(0, filter.categoryAdapter.selected);
    // Selecting the last loaded item, 19, asks for the next page; only 5 of the 25 remain, a short
    // page, which sets isOver.
    filter.list.setSelection(19);
    await(() -> filter.streamList.size() == 25 && filter.isOver);
    // Tapping the second category, id 2, replaces the list with its 2 streams.
    tap(filter.findViewById(R.id.categories), 1);
    assertEquals("[live 2 1, live 2 2]", filter.streamList.toString());
    assertPicked(filter, "live21");
  }

  /** Sort options, the adult group behind the PIN, dialog close buttons, retry, pick, close. */
  @Test
  public void playlistFilterSortsAndLocksAdultGroup() throws Exception {
    // Playlist screens read the playlist key json_playlist in the tvbrasil_json preferences: here
    // an array of two stream arrays, 3 live streams in News and 2 movies in Adult.
    RuntimeEnvironment.getApplication().getSharedPreferences("tvbrasil_json", Context.MODE_PRIVATE).edit()
        .putString("json_playlist", "[" + streams("live", "News", 3) + "," + streams("movie", "Adult", 2) + "]")
        .apply();
    FilterPlaylistActivity filter = openFrom(PlaylistActivity.class, 2);
    await(() -> filter.streamList.size() == 3);
    filter.findViewById(R.id.options).performClick();
    // Sort option 2 reverses the order, as the expected 3, 2, 1 shows.
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.choices), 2);
    assertEquals("[live News 3, live News 2, live News 1]", filter.streamList.toString());
    filter.findViewById(R.id.options).performClick();
    Dialog options = ShadowDialog.getLatestDialog();
    options.findViewById(R.id.close).performClick();
    assertFalse(options.isShowing());
    // Clearing the list first makes the retry visible: the reload must bring the 3 streams back.
    filter.streamList.clear();
    filter.button.performClick();
    await(() -> filter.streamList.size() == 3);
    View categories = filter.findViewById(R.id.categories);
    // Category 1 is the Adult group, which asks for a PIN in a dialog before it lists anything.
    tap(categories, 1);
    Dialog lock = ShadowDialog.getLatestDialog();
    lock.findViewById(R.id.close).performClick();
    assertFalse(lock.isShowing());
    // The lock dialog was dismissed, so a second tap is needed to open a new one.
    tap(categories, 1);
    lock = ShadowDialog.getLatestDialog();
    EditText pin = lock.findViewById(R.id.pin);
    pin.setText("1234");
    lock.findViewById(R.id.ok).performClick();
    // A wrong PIN only shows the toast and leaves the list empty, so nothing of the adult group
    // appears.
    assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
    assertTrue(filter.streamList.isEmpty());
    pin.setText("0000");
    lock.findViewById(R.id.ok).performClick();
    // The order 2, 1 shows that the reverse sort chosen earlier still applies to the newly listed
    // group.
    assertEquals("[movie Adult 2, movie Adult 1]", filter.streamList.toString());
    assertPicked(filter, "movieAdult2");
    // A screen opened directly, not from PlaylistActivity, must still close from its back button.
    FilterPlaylistActivity closed = open(FilterPlaylistActivity.class);
    closed.findViewById(R.id.back).performClick();
    assertTrue(closed.isFinishing());
  }
}
