/*
 * Wraps the private preferences file "setting" with one shared Editor, and every setter chains its
 * puts and ends with apply(), which writes asynchronously. Getters default to an empty string,
 * false or 0 when a key is missing. The second constructor also builds and shows a PIN dialog
 * whose OK button checks the typed text against the stored pin at click time.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import app.talveto.handlers.ActionClickListener;
import cine.pipoca.R;
import cine.pipoca.activity.FilterPlaylistActivity;
import interfaces.FinishListener;
import popups.PopupDialogHolder;
import toast.ToastUtils;

/**
 * The app's settings, in two roles: SharedPref(Context) is the settings store, and
 * SharedPref(FilterPlaylistActivity, int, FinishListener) the parental lock that asks the stored PIN.
 */
public final class SharedPref {
  public final SharedPreferences sp;
  public final SharedPreferences.Editor editor;

  public SharedPref(Context context) {
    sp = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    // One editor is kept for the object's life; puts through it, such as AppTest's serve makes,
    // reach sp only after apply or commit.
    editor = sp.edit();
  }

  /** Shows the PIN dialog; the right PIN closes it and calls onFinished(). */
  public SharedPref(FilterPlaylistActivity activity, int position, FinishListener listener) {
    this(activity);
    PopupDialogHolder holder = new PopupDialogHolder();
    // The holder gets the dialog before the close listener is made, so that listener can reach it.
    Dialog dialog = holder.dialog = new Dialog(activity);
    dialog.setContentView(R.layout.dialog);
    dialog.findViewById(R.id.close).setOnClickListener(new ActionClickListener(11, holder));
    TextView pin = dialog.findViewById(R.id.pin);
    dialog.findViewById(R.id.ok).setOnClickListener(view -> {
      // The stored pin is read at each click, and the default applies when none has been saved.
      if (pin.getText().toString().equals(sp.getString("pin", "0000"))) {
        dialog.dismiss();
        // The dialog is dismissed first, then the listener runs; a wrong pin only toasts and
        // leaves the dialog open for another try.
        listener.onFinished();
      } else {
        ToastUtils.show(activity, activity.getString(R.string.wrong_pin), Toast.LENGTH_SHORT);
      }
    });
    dialog.show();
  }

  /** Stores the account details of a login. */
  public void setLoginDetails(String username, String password, String message, int auth, String status, String expDate,
      String isTrial, String activeCons, String createdAt, String maxConnections, boolean xui, String version,
      int revision, String url, String port, String httpsPort, String serverProtocol, String rtmpPort,
      int timestampNow, String timeNow, String timezone) {
    // Keys follow the server's snake_case names, and all values go out in a single apply.
    editor.putString("username", username).putString("password", password).putString("message", message)
        .putInt("auth", auth).putString("status", status).putString("exp_date", expDate)
        .putString("is_trial", isTrial).putString("active_cons", activeCons).putString("created_at", createdAt)
        .putString("max_connections", maxConnections).putBoolean("xui", xui).putString("version", version)
        .putInt("revision", revision).putString("url", url).putString("port", port)
        .putString("https_port", httpsPort).putString("server_protocol", serverProtocol)
        .putString("rtmp_port", rtmpPort).putInt("timestamp_now", timestampNow).putString("time_now", timeNow)
        .putString("timezone", timezone).apply();
  }

  /** Stores the login type: "one_ui", "stream", "playlist", "single_stream" or "local". */
  public void setLoginType(String loginType) {
    editor.putString("login_type", loginType).apply();
  }

  /** Stores the live format: 0 none given, 1 ts, 2 m3u8. */
  public void setLiveFormat(int liveFormat) {
    editor.putInt("live_format", liveFormat).apply();
  }

  /** Stores the server, or the playlist url. */
  public void setServer(String server) {
    editor.putString("server", server).apply();
  }

  /** True while signed in. */
  public boolean isLogged() {
    // Defaults to false, so a fresh install counts as signed out.
    return sp.getBoolean("islogged", false);
  }

  /** Signs out. */
  public void signOut() {
    // Stores false rather than removing the key; the login details stay stored.
    editor.putBoolean("islogged", false).apply();
  }

  public String getLoginType() {
    // Empty when never set, which openMainScreen sends to MainActivity.
    return sp.getString("login_type", "");
  }

  public String getServer() {
    return sp.getString("server", "");
  }

  public String getUsername() {
    return sp.getString("username", "");
  }

  public String getPassword() {
    return sp.getString("password", "");
  }

  public boolean getAutoLogin() {
    return sp.getBoolean("autologin", false);
  }

  /** The playlist filter's sort: 0 as listed, 1 by name, 2 by name reversed. */
  public int getSort() {
    return sp.getInt("sort", 0);
  }
}
