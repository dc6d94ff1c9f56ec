/*
 * Receives login and playlist results and updates the screen that started the request. Each method
 * casts host by actionCode: 0 to GetActivity and 1 to SignInDeviceActivity, while the default
 * branches cast to UsersListActivity. onStart shows that screen's progress dialog, and each result
 * method dismisses it before anything else. A successful account login stores the account details,
 * login type, live format and server, sets the signed-in flags and opens the main screen. A
 * successful playlist fetch stores the list as JSON and opens the playlist screen.
 */
package cine.pipoca.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import cine.pipoca.R;
import cine.pipoca.activity.GetActivity;
import cine.pipoca.activity.SignInDeviceActivity;
import cine.pipoca.activity.UsersListActivity;
import cine.pipoca.activity.ui.PlaylistActivity;

import errors.WrappedException;
import host.ScreenHost;
import items.ItemDevice;
import items.ItemUser;
import json.JsonBuilder;
import json.JsonConverter;
import login.LoginListener;
import login.PlaylistListener;
import toast.ToastUtils;
import utils.AppUtils;
import utils.SharedPref;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

public final class LoginResultCallback implements LoginListener, PlaylistListener {
    /**
     * Picks the branch in each listener method, and with it the casts of host and data. A code
     * that does not match the host's class fails with a ClassCastException.
     */
    public final int actionCode;
    public final ScreenHost host;
    /**
     * An ItemDevice for code 1 and an ItemUser for the default branch of onLogin; in onPlaylist,
     * the String that is saved as the server.
     */
    public final Object data;

    public LoginResultCallback(ScreenHost host, Object data, int actionCode) {
        this.actionCode = actionCode;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void onStart() {
        switch (this.actionCode) {
            case 0: {
                GetActivity activity = (GetActivity) this.host;
                activity.progressDialog.show();
                // When signed in, cached live, movie and series JSON, their counts and the
                // database are cleared at start, before any result arrives.
                if (activity.sharedPref.isLogged()) {
                    // These keys are overwritten with 0 and null rather than removed, and a single
                    // apply writes them all.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("tvbrasil_json", Context.MODE_PRIVATE).edit();
                    editor.putInt("live_size_all", 0);
                    editor.putString("json_live", null);
                    editor.putString("json_live_cat", null);
                    editor.putInt("movie_size_all", 0);
                    editor.putString("json_movie", null);
                    editor.putString("json_movie_cat", null);
                    editor.putInt("series_size_all", 0);
                    editor.putString("json_series", null);
                    editor.putString("json_series_cat", null);
                    editor.apply();
                    // The database and the stored sign-in are cleared after the cached JSON.
                    // Nothing in onPlaylist restores them if the fetch then fails.
                    activity.dbHelper.clearAll();
                    activity.sharedPref.signOut();
                }
                return;
            }
            case 1:
                ((SignInDeviceActivity) this.host).progressDialog.show();
                return;
            case 2:
                ((UsersListActivity) this.host).progressDialog.show();
                return;
            // Reached by code 2 and by any other unmatched code.
            default:
                ((UsersListActivity) this.host).progressDialog.show();
                return;
        }
    }

    /**
     * Called with the parsed account login response. Every argument except status and formats is
     * passed unchanged to SharedPref.setLoginDetails; this method reads those two itself.
     */
    @Override
    public void onLogin(String status, String username, String password, String message, int auth, String userStatus,
            String expDate, String isTrial, String activeCons, String createdAt, String maxConnections, String formats,
            boolean xui, String version, int revision, String url, String port, String httpsPort,
            String serverProtocol, String rtmpPort, int timestampNow, String timeNow, String timezone) {
        ScreenHost host = this.host;
        Object data = this.data;
        switch (this.actionCode) {
            case 1: {
                ItemDevice device = (ItemDevice) data;
                SignInDeviceActivity activity = (SignInDeviceActivity) host;
                // The dialog is dismissed before the isFinishing check, so it is closed even when
                // the activity is going away. A result for a finishing activity is then dropped
                // without a toast.
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    // Only the exact string "1" counts as success; a null status would throw a
                    // NullPointerException here.
                    if (status.equals("1")) {
                        try {
                            // Both branches store the same details. The server type only decides
                            // the login type: "one_ui" for "xui", and "stream" otherwise.
                            if (device.serverType.equals("xui")) {
                                activity.sharedPref.setLoginDetails(username, password, message, auth, userStatus, expDate,
                                        isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port,
                                        httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                                activity.sharedPref.setLoginType("one_ui");
                            } else {
                                activity.sharedPref.setLoginDetails(username, password, message, auth, userStatus, expDate,
                                        isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port,
                                        httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                                activity.sharedPref.setLoginType("stream");
                            }
                            // The live format is 0 when formats is empty, 2 when it contains m3u8
                            // and 1 otherwise. For example, "ts,m3u8" gives 2 and "ts" gives 1.
                            if (!formats.isEmpty()) {
                                if (formats.contains("m3u8")) {
                                    activity.sharedPref.setLiveFormat(2);
                                } else {
                                    activity.sharedPref.setLiveFormat(1);
                                }
                            } else {
                                activity.sharedPref.setLiveFormat(0);
                            }
                            activity.sharedPref.setServer(device.server);
                            // The three flags are written through SharedPref's own editor, and
                            // each is applied right after it is put.
                            SharedPreferences.Editor editor = activity.sharedPref.editor;
                            editor.putBoolean("first_open", false);
                            editor.apply();
                            editor.putBoolean("islogged", true);
                            editor.apply();
                            editor.putBoolean("autologin", true);
                            editor.apply();
                            Toast.makeText(activity, activity.getString(R.string.login_done), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppUtils.openMainScreen(activity);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.device_login_failed), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            // Taken for every code except 1, so host must be a UsersListActivity and data an
            // ItemUser here.
            default: {
                ItemUser user = (ItemUser) data;
                UsersListActivity activity = (UsersListActivity) host;
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        try {
                            if (user.serverType.equals("xui")) {
                                activity.sharedPref.setLoginDetails(username, password, message, auth, userStatus, expDate,
                                        isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port,
                                        httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                                activity.sharedPref.setLoginType("one_ui");
                            } else {
                                activity.sharedPref.setLoginDetails(username, password, message, auth, userStatus, expDate,
                                        isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port,
                                        httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                                activity.sharedPref.setLoginType("stream");
                            }
                            if (!formats.isEmpty()) {
                                if (formats.contains("m3u8")) {
                                    activity.sharedPref.setLiveFormat(2);
                                } else {
                                    activity.sharedPref.setLiveFormat(1);
                                }
                            } else {
                                activity.sharedPref.setLiveFormat(0);
                            }
                            activity.sharedPref.setServer(user.server);
                            SharedPreferences.Editor editor = activity.sharedPref.editor;
                            editor.putBoolean("first_open", false);
                            editor.apply();
                            editor.putBoolean("islogged", true);
                            editor.apply();
                            editor.putBoolean("autologin", true);
                            editor.apply();
                            Toast.makeText(activity, activity.getString(R.string.login_done), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        AppUtils.openMainScreen(activity);
                    } else {
                        // Unlike the device branch, this failure is shown through ToastUtils.
                        ToastUtils.show(activity, activity.getString(R.string.users_login_failed), Toast.LENGTH_SHORT);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onPlaylist(String status, String message, ArrayList list) {
        Object data = this.data;
        ScreenHost host = this.host;
        switch (this.actionCode) {
            case 0: {
                GetActivity activity = (GetActivity) host;
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // A successful but empty result only shows a toast; nothing is stored and
                        // the user stays on the screen.
                        if (list.isEmpty()) {
                            Toast.makeText(activity, activity.getString(R.string.playlist_empty), Toast.LENGTH_SHORT).show();
                        } else {
                            SharedPreferences.Editor editor = activity.getSharedPreferences("tvbrasil_json", Context.MODE_PRIVATE)
                                    .edit();
                            // The converter writes list, typed by its runtime class, into a
                            // StringWriter whose text is stored under json_playlist.
                            JsonBuilder builder = new JsonBuilder();
                            builder.configure();
                            JsonConverter converter = builder.build();
                            Class type = list.getClass();
                            StringWriter writer = new StringWriter();
                            try {
                                converter.write(list, type, converter.newWriter(writer));
                            } catch (IOException e) {
                                throw new WrappedException(17, e);
                            }
                            editor.putString("json_playlist", writer.toString());
                            editor.apply();
                            Toast.makeText(activity, activity.getString(R.string.login_done), Toast.LENGTH_SHORT).show();
                            // Login type and server are saved only after the JSON has been
                            // applied. The playlist screen then replaces this one, opened with
                            // CLEAR_TOP.
                            activity.sharedPref.setLoginType("playlist");
                            activity.sharedPref.setServer((String) data);
                            Intent intent = new Intent(activity, PlaylistActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        // On failure, the message from the result is shown as it is.
                        ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                    }
                }
                return;
            }
            // Taken for every code except 0, with host as a UsersListActivity and data as the
            // server String.
            default: {
                UsersListActivity activity = (UsersListActivity) host;
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        if (list.isEmpty()) {
                            Toast.makeText(activity, activity.getString(R.string.playlist_empty), Toast.LENGTH_SHORT).show();
                        } else {
                            SharedPreferences.Editor editor = activity.getSharedPreferences("tvbrasil_json", Context.MODE_PRIVATE)
                                    .edit();
                            JsonBuilder builder = new JsonBuilder();
                            builder.configure();
                            JsonConverter converter = builder.build();
                            Class type = list.getClass();
                            StringWriter writer = new StringWriter();
                            try {
                                converter.write(list, type, converter.newWriter(writer));
                            } catch (IOException e) {
                                throw new WrappedException(17, e);
                            }
                            editor.putString("json_playlist", writer.toString());
                            editor.apply();
                            Toast.makeText(activity, activity.getString(R.string.login_done), Toast.LENGTH_SHORT).show();
                            activity.sharedPref.setLoginType("playlist");
                            activity.sharedPref.setServer((String) data);
                            Intent intent = new Intent(activity, PlaylistActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                    }
                }
                return;
            }
        }
    }
}
