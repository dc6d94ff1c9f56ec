/*
 * Maps the stored login type to a number and posts LauncherNavigationTask with it, so navigation
 * starts after onCreate returns. openNext either silently logs in again with the stored server,
 * username and password through LoginTask, whose result goes to ActionHandler kind 3, or opens
 * UsersListActivity.
 */
package cine.pipoca.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import cine.pipoca.callbacks.LauncherNavigationTask;
import handlers.ActionHandler;
import login.LoginTask;
import utils.AppUtils;
import utils.SharedPref;

import java.util.Arrays;

/** The start: goes on by the saved login through LauncherNavigationTask. */
public class LauncherActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SharedPref settings = new SharedPref(this);
    // indexOf gives 0 for "single_stream", 1 for "local", 2 for "playlist", and -1 for anything
    // else, including null.
    int type = Arrays.asList("single_stream", "local", "playlist").indexOf(settings.getLoginType());
    if (type < 0) {
      // Example: logged in with autologin off gives 4; logged in with autologin on, or not logged
      // in, gives 3.
      type = settings.isLogged() && !settings.getAutoLogin() ? 4 : 3;
    }
    new Handler().post(new LauncherNavigationTask(this, type));
  }

  /** Signed in with autologin: logs in again silently; otherwise the users list. */
  public static void openNext(LauncherActivity activity) {
    SharedPref settings = new SharedPref(activity);
    // Both conditions are required; a stored login without autologin goes to the users list.
    if (settings.isLogged() && settings.getAutoLogin()) {
      new LoginTask(new ActionHandler(3, activity))
          .execute(settings.getServer(), settings.getUsername(), settings.getPassword());
    } else {
      AppUtils.open(activity, UsersListActivity.class);
    }
  }
}
