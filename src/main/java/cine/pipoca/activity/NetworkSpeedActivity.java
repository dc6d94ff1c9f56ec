/*
 * Runs a speed test from a start button whose tap posts ActivityActionRunnable 6. Progress and the
 * final text appear in the public progressView and resultView, which ActionHandler's onProgress
 * and onResult update when given this activity.
 */
package cine.pipoca.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cine.pipoca.R;
import cine.pipoca.callbacks.ActivityActionRunnable;

/** The network speed test: its start button posts ActivityActionRunnable 6. */
public class NetworkSpeedActivity extends ScreenActivity {
  public View startView;
  public ProgressBar progressView;
  public TextView resultView;

  public NetworkSpeedActivity() {
    super(-1, -1, -1, 0);
  }

  @Override
  protected void start() {
    // Aliases the base button. showButton then relabels it and replaces its onRetry listener.
    startView = button;
    progressView = findViewById(R.id.progress);
    resultView = findViewById(R.id.result);
    showButton(R.string.start, view -> new Handler().post(new ActivityActionRunnable(6, this)));
  }
}
