/*
 * Robolectric tests of the account flows against the local player_api server from AppTest: server
 * login, playlist login, the saved-users list and the launcher's automatic login. Each test drives
 * real screens by clicking views and waits with await for background tasks. It then checks the
 * next started screen by short class name, along with what landed in the setting preferences.
 * settings reads the same preferences file the app writes, so assertions see the app's stored
 * values.
 */
package cine.pipoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;

import cine.pipoca.activity.GetActivity;
import cine.pipoca.activity.LauncherActivity;
import cine.pipoca.activity.LoginActivity;
import cine.pipoca.activity.SelectPlayerActivity;
import cine.pipoca.activity.SignInDeviceActivity;
import cine.pipoca.activity.UsersListActivity;
import cine.pipoca.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import utils.SharedPref;

public class AccountTest extends AppTest {
  /**
   * Built from the Robolectric application; clearing it resets the stored login state between loop
   * rounds.
   */
  final SharedPreferences settings = new SharedPref(RuntimeEnvironment.getApplication()).sp;

  /** The login screen that the users list's add button and the select-player row lead to. */
  <T extends LoginActivity> T loginScreen(int row) throws Exception {
    // Goes the way a user does: users list, its add button, the select-player screen, then the
    // given row. In these tests row 0 leads to SignInDeviceActivity and row 1 to GetActivity.
    UsersListActivity users = open(UsersListActivity.class);
    users.button.performClick();
    SelectPlayerActivity select = next(users);
    select.onClick(row);
    return next(select);
  }

  /** Fills the form and logs in; returns once the progress dialog is gone. */
  static <T extends LoginActivity> T login(T screen, String server, String username, boolean xui) throws Exception {
    ((EditText) screen.findViewById(R.id.server)).setText(server);
    ((EditText) screen.findViewById(R.id.username)).setText(username);
    ((EditText) screen.findViewById(R.id.password)).setText("p");
    if (xui) {
      screen.findViewById(R.id.xui).performClick();
    }
    screen.findViewById(R.id.login).performClick();
    // Waits on the progress dialog because the result arrives from a background task; the password
    // is always p, matching the served users.
    await(() -> !screen.progressDialog.isShowing());
    return screen;
  }

  /** The terms link opens the terms page. */
  @Test
  public void termsLinkOpensTermsPage() throws Exception {
    SelectPlayerActivity select = open(SelectPlayerActivity.class);
    select.button.performClick();
    WebActivity web = next(select);
    assertEquals("Terms of use", web.getTitle());
    // The WebView is taken as the last child of the list's parent, so this depends on the layout's
    // child order.
    ViewGroup page = (ViewGroup) web.list.getParent();
    assertEquals("https://portal.example/terms.php",
        shadowOf((android.webkit.WebView) page.getChildAt(page.getChildCount() - 1)).getLastLoadedUrl());
  }

  /** Adding a user opens the select-player screen in place of the list. */
  @Test
  public void addUserOpensSelectPlayer() {
    UsersListActivity users = open(UsersListActivity.class);
    users.button.performClick();
    Intent intent = shadowOf(users).getNextStartedActivity();
    // Expects the same CLEAR_TOP flag and finish that AppUtils.open applies.
    assertEquals(SelectPlayerActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
    assertTrue(users.isFinishing());
  }

  /** An Xtream login stores the account by format and XUI box and opens the main screen. */
  @Test
  public void xtreamLoginStoresAccount() throws Exception {
    serve();
    // Each row holds the user, whether xui is ticked, the expected login_type and the expected
    // live_format. u allows only ts and gives 1, m includes m3u8 and gives 2, and e lists no
    // formats and gives 0; only u with xui gives one_ui.
    Object[][] logins = {{"u", true, "one_ui", 1}, {"m", false, "stream", 2}, {"e", false, "stream", 0}};
    for (Object[] login : logins) {
      SignInDeviceActivity screen = login(loginScreen(0), url, (String) login[0], (Boolean) login[1]);
      assertEquals(".activity.ui.MainActivity", nextName(screen));
      assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
      assertEquals(login[2], settings.getString("login_type", ""));
      assertEquals(login[3], settings.getInt("live_format", -1));
      assertEquals(login[0], settings.getString("username", ""));
      assertEquals(url, settings.getString("server", ""));
      assertTrue(settings.getBoolean("islogged", false) && settings.getBoolean("autologin", false));
      // Cleared so the next round starts without the previous login's values.
      settings.edit().clear().apply();
    }
    // An unknown user must toast the failure and keep the login screen open.
    SignInDeviceActivity wrong = login(loginScreen(0), url, "nobody", false);
    assertEquals("Login failed: check the server, username and password", ShadowToast.getTextOfLatestToast());
    assertFalse(wrong.isFinishing());
  }

  /** The users list logs a saved Xtream user or playlist in again, or toasts. */
  @Test
  public void usersListLogsSavedUsersIn() throws Exception {
    serve();
    // Three logins fill the saved users in order: the failing nobody at row 0, the playlist at 1
    // and u at 2. The test relies on even the failed one being saved.
    login(loginScreen(0), url, "nobody", false);
    login(loginScreen(1), playlist("list.m3u", "News,One,http://tv/1.ts"), "", false);
    login(loginScreen(0), url, "u", false);
    // Clearing settings forces each row click to log in from the saved row alone.
    settings.edit().clear().apply();
    UsersListActivity users = open(UsersListActivity.class);
    users.onClick(0);
    await(() -> !users.progressDialog.isShowing());
    assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
    // A fresh list is opened per row, since a successful login finishes the list screen.
    for (int user = 1; user < 3; user++) {
      UsersListActivity list = open(UsersListActivity.class);
      list.onClick(user);
      await(list::isFinishing);
      assertEquals(user == 1 ? ".activity.ui.PlaylistActivity" : ".activity.ui.MainActivity", nextName(list));
    }
  }

  /** A playlist login stores the entries and opens the playlist screen; empty or failed ones toast. */
  @Test
  public void playlistLoginStoresEntries() throws Exception {
    serve();
    // Seeds state that a playlist login is expected to reset: islogged set to true and a cached
    // json_live.
    settings.edit().putBoolean("islogged", true).apply();
    SharedPreferences cache = RuntimeEnvironment.getApplication().getSharedPreferences("tvbrasil_json", Context.MODE_PRIVATE);
    cache.edit().putString("json_live", "[]").apply();
    String list = playlist("list.m3u", "News,One,http://tv/1.ts", "Films,Two,http://tv/2.mp4");
    GetActivity screen = login(loginScreen(1), list, "", false);
    assertNull(cache.getString("json_live", null));
    assertFalse(settings.getBoolean("islogged", true));
    assertEquals(".activity.ui.PlaylistActivity", nextName(screen));
    assertEquals("playlist", settings.getString("login_type", ""));
    assertEquals(list, settings.getString("server", ""));
    // The expected JSON shows stream_id numbered from 1, the group as category_id and the .mp4 url
    // typed as movie.
    assertEquals("[{\"stream_id\":\"1\",\"name\":\"One\",\"category_id\":\"News\",\"stream_type\":\"live\","
        + "\"url\":\"http://tv/1.ts\"},{\"stream_id\":\"2\",\"name\":\"Two\",\"category_id\":\"Films\","
        + "\"stream_type\":\"movie\",\"url\":\"http://tv/2.mp4\"}]", cache.getString("json_playlist", ""));
    login(loginScreen(1), playlist("empty.m3u"), "", false);
    assertEquals("The playlist is empty", ShadowToast.getTextOfLatestToast());
    // A missing file makes the GET throw; its exception text reaches the toast and the screen
    // stays open.
    GetActivity missing = login(loginScreen(1), url + "/missing.m3u", "", false);
    assertTrue(ShadowToast.getTextOfLatestToast().contains("FileNotFoundException"));
    assertFalse(missing.isFinishing());
  }

  /** Signed in with autologin, the launcher logs in again and opens the main screen, or the users list. */
  @Test
  public void launcherLogsInAgain() throws Exception {
    serve();
    // Both flags are set so the launcher attempts the saved login; serve() has already stored the
    // server and user u.
    settings.edit().putBoolean("islogged", true).putBoolean("autologin", true).apply();
    for (String password : new String[] {"p", "wrong"}) {
      settings.edit().putString("password", password).apply();
      LauncherActivity launcher = open(LauncherActivity.class);
      await(launcher::isFinishing);
      // Password p succeeds and opens MainActivity; a wrong one falls back to the users list.
      assertEquals(password.equals("p") ? ".activity.ui.MainActivity" : ".activity.UsersListActivity",
          nextName(launcher));
    }
  }
}
