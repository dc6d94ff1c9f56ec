/*
 * Reuses the sign-in form with only the server field and treats its text as a playlist url.
 * login() starts PlaylistTask with LoginResultCallback kind 0 and stores the url as a saved user
 * of type "playlist".
 */
package cine.pipoca.activity;

import android.os.Bundle;
import android.view.View;

import cine.pipoca.R;
import cine.pipoca.callbacks.LoginResultCallback;
import items.ItemUser;
import login.PlaylistTask;

/** Logs in with an .m3u playlist url. */
public class GetActivity extends LoginActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hides the view with id account; username and password are never read on this screen.
    findViewById(R.id.account).setVisibility(View.GONE);
  }

  /** Saves the user after the task's start, which clears the saved data of a signed-in account. */
  @Override
  void login() {
    String url = server.getText().toString();
    new PlaylistTask(new LoginResultCallback(this, url, 0)).execute(url);
    // The url is both the name and the server. UsersListActivity later logs playlist users in
    // again by passing user.server to PlaylistTask.
    dbHelper.addUser(new ItemUser(url, "", "", url, "", "playlist"));
  }
}
