/*
 * Robolectric tests of the player settings popup and of the icons on input fields. The player test
 * reaches PlayerOptionsFragment through a single_stream launch, moves between its adapters with
 * row, and checks the track parameters that the rows write into the player. The input test covers
 * the XUI box and the password and clear icons on SignInDeviceActivity, then the end icon of
 * SearchActivity's field.
 */
package cine.pipoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

import cine.pipoca.activity.LauncherActivity;
import cine.pipoca.activity.SearchActivity;
import cine.pipoca.activity.SignInDeviceActivity;
import cine.pipoca.activity.ui.SingleStreamActivity;
import media.TrackParams;
import player.PlayerOptionsFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import utils.SharedPref;

public class WidgetTest extends AppTest {
  /**
   * Builds the row's view straight from the list's adapter and clicks it, so the popup list needs
   * no layout pass; each call builds a new view.
   */
  static void row(PlayerOptionsFragment player, int position) {
    player.list.getAdapter().getView(position, null, player.list).performClick();
  }

  /** Settings rows open the speed and audio lists; Auto and Off set the tracks; more controls animate. */
  @Test
  public void playerSettingsSetTracks() throws Exception {
    // The single_stream login type makes the launcher open SingleStreamActivity.
    new SharedPref(RuntimeEnvironment.getApplication()).setLoginType("single_stream");
    LauncherActivity launcher = open(LauncherActivity.class);
    shadowOf(Looper.getMainLooper()).idle();
    PlayerOptionsFragment player = ((SingleStreamActivity) next(launcher)).playerView;
    player.anchorView.performClick();
    assertSame(player.settingsAdapter, player.list.getAdapter());
    // Row 0 of the settings list opens the primary options; after settings is reopened, row 1
    // opens the secondary options.
    row(player, 0);
    assertSame(player.primaryOptions, player.list.getAdapter());
    player.anchorView.performClick();
    row(player, 1);
    assertSame(player.secondaryOptions, player.list.getAdapter());
    // Type 1 gets both an override and a disable, so that clearing each of them can be observed.
    TrackParams chosen = new TrackParams();
    chosen.overrideTypes.add(1);
    chosen.disabledTypes.add(1);
    player.player.setTrackParams(chosen);
    // Row 0 of the secondary list, Auto, clears the override and the disable of type 1, labels
    // settings row 1 Auto, and closes the popup.
    row(player, 0);
    assertTrue(player.player.getTrackParams().overrideTypes.isEmpty());
    assertTrue(player.player.getTrackParams().disabledTypes.isEmpty());
    assertEquals("Auto", player.settingsAdapter.labels[1]);
    assertFalse(player.optionsPopup.isShowing());
    // The first extra control opens another list, whose row 0 disables track type 3 and closes the
    // popup.
    player.extraControls.getChildAt(0).performClick();
    row(player, 0);
    assertTrue(player.player.getTrackParams().disabledTypes.contains(3));
    assertFalse(player.optionsPopup.isShowing());
    // With no player, a row click cannot apply any parameters, and the popup stays showing.
    player.player = null;
    player.showOptions(player.secondaryOptions);
    row(player, 0);
    assertTrue(player.optionsPopup.isShowing());
    player.findViewById(R.id.more_show).performClick();
    // Idling one second of looper time lets the alpha animation finish before its end value is
    // checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(1f, player.extraControls.getAlpha(), 0f);
    player.findViewById(R.id.more_hide).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(0f, player.extraControls.getAlpha(), 0f);
  }

  /** The XUI box, the clear-text and password icons, and the search field's end icon. */
  @Test
  public void inputIconsAct() throws Exception {
    SignInDeviceActivity signIn = open(SignInDeviceActivity.class);
    View xui = signIn.findViewById(R.id.xui);
    xui.performClick();
    // One click both checks the box and activates it.
    assertTrue(((Checkable) xui).isChecked() && xui.isActivated());
    EditText password = signIn.findViewById(R.id.password);
    View toggle = signIn.findViewById(R.id.toggle);
    password.setText("p");
    // The first click removes the password transformation so the text shows; the second puts it
    // back.
    toggle.performClick();
    assertNull(password.getTransformationMethod());
    toggle.performClick();
    assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    EditText server = signIn.findViewById(R.id.server);
    View clear = signIn.findViewById(R.id.clear);
    // The clear icon stays hidden while the server field is empty and shows once it has text.
    assertEquals(View.GONE, clear.getVisibility());
    server.setText("http://panel");
    assertEquals(View.VISIBLE, clear.getVisibility());
    clear.performClick();
    assertEquals(0, server.length());
    assertEquals(View.GONE, clear.getVisibility());
    // With no query, the search screen lists both served streams.
    serve(streams("live", "1", 2));
    SearchActivity search = open(SearchActivity.class);
    await(() -> search.streamList.size() == 2);
    // The end icon runs the search, and "1 2" matches one stream.
    search.search.setText("1 2");
    search.findViewById(R.id.icon).performClick();
    await(() -> search.streamList.size() == 1);
    // An empty query brings back the full list.
    search.search.setText("");
    search.findViewById(R.id.icon).performClick();
    await(() -> search.streamList.size() == 2);
  }
}
