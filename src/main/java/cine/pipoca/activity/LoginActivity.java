/*
 * Builds the shared login form from R.layout.login. It attaches a clear button to the server field
 * and a show/hide toggle to the password, then routes the login button to login(). Subclasses
 * supply login() and read the server, username, password and xui fields. progressDialog,
 * sharedPref and dbHelper are public so code handed the activity can use them.
 */
package cine.pipoca.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.nemosofts.view.SmoothCheckBox;
import cine.pipoca.R;
import host.ScreenHost;
import inputs.PasswordToggleHolder;
import inputs.SearchInputHolder;
import utils.DbHelper;
import utils.SharedPref;

/** The shared sign-in form of SignInDeviceActivity and GetActivity; its button calls login(). */
public abstract class LoginActivity extends Activity implements ScreenHost {
  public ProgressDialog progressDialog;
  public SharedPref sharedPref;
  public DbHelper dbHelper;
  /**
   * Package-private so subclasses in this package can read them. They are only set in onCreate, so
   * login() must not run before it.
   */
  EditText server;
  EditText username;
  EditText password;
  /**
   * Only SignInDeviceActivity reads this, to choose serverType.
   */
  SmoothCheckBox xui;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login);
    progressDialog = new ProgressDialog(this);
    sharedPref = new SharedPref(this);
    dbHelper = new DbHelper(this);
    server = findViewById(R.id.server);
    username = findViewById(R.id.username);
    password = findViewById(R.id.password);
    xui = findViewById(R.id.xui);
    new SearchInputHolder(server, findViewById(R.id.clear));
    new PasswordToggleHolder(password, findViewById(R.id.toggle));
    // The lambda reads the fields at click time, so they are all assigned by then.
    findViewById(R.id.login).setOnClickListener(view -> login());
  }

  /**
   * Package-private, so only classes in cine.pipoca.activity can implement it.
   */
  abstract void login();
}
