/*
 * A back-only screen whose start posts ActivityActionRunnable 9 instead of loading through
 * LoadDataTask.
 */
package cine.pipoca.activity;

import android.os.Handler;

import cine.pipoca.callbacks.ActivityActionRunnable;

/** The server's radio stations; back is ActionClickListener kind 23. */
public class RadioActivity extends ScreenActivity {
  public RadioActivity() {
    super(23, -1, -1, 0);
  }

  @Override
  protected void start() {
    // Posting runs the action after onCreate has returned.
    new Handler().post(new ActivityActionRunnable(9, this));
  }
}
