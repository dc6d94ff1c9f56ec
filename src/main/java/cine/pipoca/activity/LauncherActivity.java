package cine.pipoca.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import cine.pipoca.callbacks.LauncherNavigationTask;
import com.google.android.gms.internal.ads.rq;
import handlers.ActionHandler;
import login.LoginTask;
import utils.AppUtils;

import java.util.Arrays;

/** The start: goes on by the saved login through LauncherNavigationTask. */
public class LauncherActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    rq settings = new rq(this);
    int type = Arrays.asList("single_stream", "local", "playlist").indexOf(settings.getLoginType());
    if (type < 0) {
      type = settings.T() && !settings.getAutoLogin() ? 4 : 3;
    }
    new Handler().post(new LauncherNavigationTask(this, type));
  }

  /** Signed in with autologin: logs in again silently; otherwise the users list. */
  public static void openNext(LauncherActivity activity) {
    rq settings = new rq(activity);
    if (settings.T() && settings.getAutoLogin()) {
      new LoginTask(new ActionHandler(3, activity))
          .execute(settings.getServer(), settings.getUsername(), settings.getPassword());
    } else {
      AppUtils.open(activity, UsersListActivity.class);
    }
  }
}
