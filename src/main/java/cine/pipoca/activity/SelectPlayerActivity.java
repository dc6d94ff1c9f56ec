/*
 * Rows come from R.array.players, so the array's order must match the positions onClick handles.
 * The base button becomes the terms action.
 */
package cine.pipoca.activity;

import android.content.Intent;

import app.talveto.handlers.ActionClickListener;
import cine.pipoca.R;
import utils.AppUtils;
import utils.SharedPref;

import java.util.Arrays;

/** Chooses how to log in: Xtream, playlist, single stream or local storage; the button shows the terms (kind 24). */
public class SelectPlayerActivity extends ScreenActivity {
  public SelectPlayerActivity() {
    super(-1, -1, -1, 0);
  }

  @Override
  protected void start() {
    streamList.addAll(Arrays.asList(getResources().getStringArray(R.array.players)));
    showButton(R.string.terms, new ActionClickListener(24, this));
  }

  @Override
  public void onClick(int position) {
    // Position 0 opens SignInDeviceActivity and 1 opens GetActivity. Position 2 stores
    // "single_stream" and any higher position stores "local"; LauncherActivity maps these to types
    // 0 and 1.
    if (position < 2) {
      startActivity(new Intent(this, position == 0 ? SignInDeviceActivity.class : GetActivity.class));
    } else {
      new SharedPref(this).setLoginType(position == 2 ? "single_stream" : "local");
      AppUtils.openMainScreen(this);
    }
  }
}
