/*
 * Fills its rows from DbHelper.getUsers() on start and turns the button into the add-user action.
 * A tap logs that saved user in again. progressDialog and sharedPref are public so code handed the
 * activity can use them.
 */
package cine.pipoca.activity;

import android.app.ProgressDialog;

import app.talveto.handlers.ActionClickListener;
import cine.pipoca.R;
import cine.pipoca.callbacks.LoginResultCallback;
import items.ItemUser;
import login.LoginTask;
import login.PlaylistTask;
import utils.DbHelper;
import utils.SharedPref;

/** The saved users: a tap logs in again, the button (kind 25) adds one. */
public class UsersListActivity extends ScreenActivity {
  public ProgressDialog progressDialog;
  public SharedPref sharedPref;

  public UsersListActivity() {
    super(-1, -1, -1, 0);
  }

  @Override
  protected void start() {
    progressDialog = new ProgressDialog(this);
    sharedPref = new SharedPref(this);
    streamList.addAll(new DbHelper(this).getUsers());
    showButton(R.string.add_user, new ActionClickListener(25, this));
  }

  @Override
  public void onClick(int position) {
    // The cast relies on the rows coming only from getUsers(), since screens is null here.
    ItemUser user = (ItemUser) streamList.get(position);
    // "playlist" users go to PlaylistTask with server as the url (kind 3); every other type goes
    // to LoginTask (kind 2). type must be non-null.
    if (user.type.equals("playlist")) {
      new PlaylistTask(new LoginResultCallback(this, user.server, 3)).execute(user.server);
    } else {
      new LoginTask(new LoginResultCallback(this, user, 2)).execute(user.server, user.username, user.password);
    }
  }
}
