/*
 * Builds an ItemDevice from the form and saves it with DbHelper. It then starts LoginTask with the
 * server, username and password and sends the result to LoginResultCallback kind 1.
 */
package cine.pipoca.activity;

import cine.pipoca.callbacks.LoginResultCallback;
import items.ItemDevice;
import login.LoginTask;

/** Signs in to an Xtream server; the XUI box sets serverType "xui". */
public class SignInDeviceActivity extends LoginActivity {
  @Override
  void login() {
    ItemDevice device = new ItemDevice(server.getText().toString(), username.getText().toString(),
        password.getText().toString(), xui.isChecked() ? "xui" : "xtream");
    // The user is saved before LoginTask starts, whatever the login's outcome.
    dbHelper.addUser(device);
    new LoginTask(new LoginResultCallback(this, device, 1)).execute(device.server, device.username, device.password);
  }
}
