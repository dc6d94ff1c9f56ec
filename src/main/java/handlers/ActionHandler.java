/*
 * Receives login and speed-test callbacks for the object held in target. onProgress and onResult
 * write to a NetworkSpeedActivity's progress bar and result text. onLogin, used by
 * LauncherActivity's silent re-login, branches on the status string. No method here reads kind, so
 * target must be the class each method casts to.
 */
package handlers;

import android.os.Handler;

import cine.pipoca.activity.LauncherActivity;
import cine.pipoca.activity.NetworkSpeedActivity;
import cine.pipoca.activity.UsersListActivity;
import cine.pipoca.callbacks.ActivityActionRunnable;
import login.LoginListener;
import utils.AppUtils;

/**
 * kind 13: the speed test listener of NetworkSpeedActivity. kind 3: LauncherActivity's silent
 * re-login, which opens the main screen on success and the users list otherwise.
 */
public final class ActionHandler implements LoginListener {
  public final int kind;
  public final Object target;

  public ActionHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * percent goes straight to setProgress, within the bar's own range.
   */
  public void onProgress(int percent) {
    ((NetworkSpeedActivity) target).progressView.setProgress(percent);
  }

  public void onResult(String text) {
    ((NetworkSpeedActivity) target).resultView.setText(text);
  }

  @Override
  public void onStart() {}

  @Override
  public void onLogin(String status, String username, String password, String message, int auth, String userStatus,
      String expDate, String isTrial, String activeCons, String createdAt, String maxConnections, String formats,
      boolean xui, String version, int revision, String url, String port, String httpsPort, String serverProtocol,
      String rtmpPort, int timestampNow, String timeNow, String timezone) {
    // Only the exact string "1" counts as success, and status must be non-null. The other
    // arguments are ignored.
    if (status.equals("1")) {
      // Passes this handler, not the activity, to ActivityActionRunnable 3. new Handler() binds to
      // the current thread's Looper, so this must run on a thread that has one.
      new Handler().post(new ActivityActionRunnable(3, this));
    } else {
      AppUtils.open((LauncherActivity) target, UsersListActivity.class);
    }
  }
}
