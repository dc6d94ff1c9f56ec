/*
 * Robolectric tests of start-up routing and of back buttons. launch opens LauncherActivity, runs
 * the main looper, and returns the short class name of the activity it started. This lets the
 * first test change the saved login flag and login type in SharedPref and read where the launcher
 * goes. The second test opens the about screen from MainActivity, then opens each screen that has
 * a back button directly and checks that the button finishes it.
 */
package cine.pipoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cine.pipoca.activity.AboutUsActivity;
import cine.pipoca.activity.CategoriesActivity;
import cine.pipoca.activity.DownloadActivity;
import cine.pipoca.activity.LauncherActivity;
import cine.pipoca.activity.NotificationsActivity;
import cine.pipoca.activity.NotificationsWebActivity;
import cine.pipoca.activity.ProfileActivity;
import cine.pipoca.activity.RadioActivity;
import cine.pipoca.activity.WebActivity;
import cine.pipoca.activity.catchup.CatchUpActivity;
import cine.pipoca.activity.catchup.CatchUpEpgActivity;
import cine.pipoca.activity.catchup.CatchUpLiveActivity;
import cine.pipoca.activity.epg.EPGOneActivity;
import cine.pipoca.activity.setting.SettingActivity;
import cine.pipoca.activity.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import utils.SharedPref;

public class StartTest extends AppTest {
  /** The launcher opens the screen of the saved login. */
  @Test
  public void launcherOpensScreenBySavedLogin() {
    SharedPref settings = new SharedPref(RuntimeEnvironment.getApplication());
    // With nothing saved, the launcher goes to the users list.
    assertEquals(".activity.UsersListActivity", launch());
    // Writes islogged through the SharedPref editor directly; with it set and no login type saved,
    // the main screen opens.
    settings.editor.putBoolean("islogged", true).apply();
    assertEquals(".activity.ui.MainActivity", launch());
    String[][] types = {{"single_stream", ".activity.ui.SingleStreamActivity"},
        {"local", ".activity.ui.LocalStorageActivity"}, {"playlist", ".activity.ui.PlaylistActivity"}};
    // The islogged flag stays set across the loop, so only the login type decides the target
    // screen.
    for (String[] type : types) {
      settings.setLoginType(type[0]);
      assertEquals(type[1], launch());
    }
  }

  private static String launch() {
    LauncherActivity launcher = open(LauncherActivity.class);
    // Runs the work queued on the main looper, which the routing needs before isFinishing and the
    // next activity are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(launcher.isFinishing());
    String screen = nextName(launcher);
    System.out.println("LauncherActivity opened " + screen);
    return screen;
  }

  /** Each back button closes its screen; the main screen opens them. */
  @Test
  public void backButtonsCloseTheirScreens() throws Exception {
    Class<?>[] screens = {CatchUpActivity.class, CatchUpEpgActivity.class, CatchUpLiveActivity.class,
        EPGOneActivity.class, SettingActivity.class, AboutUsActivity.class, CategoriesActivity.class,
        DownloadActivity.class, NotificationsActivity.class, NotificationsWebActivity.class, ProfileActivity.class,
        RadioActivity.class, WebActivity.class};
    MainActivity main = open(MainActivity.class);
    // Entry 12 leads to the about screen, as the next activity's name shows.
    main.onClick(12);
    assertEquals(".activity.AboutUsActivity", nextName(main));
    for (Class<?> screen : screens) {
      // Each screen is opened without extras and must still build and have a back view.
      Activity activity = open(screen.asSubclass(Activity.class));
      activity.findViewById(R.id.back).performClick();
      assertTrue(screen.getSimpleName(), activity.isFinishing());
    }
  }
}
