/*
 * Creates a PlayerOptionsFragment, gives it a new MediaPlayer, and makes it the whole content
 * view. setContentView only takes it because it is a View.
 */
package cine.pipoca.activity.ui;

import android.app.Activity;
import android.os.Bundle;

import media.MediaPlayer;
import player.PlayerOptionsFragment;

/** The main screen of a single stream login: the player. */
public class SingleStreamActivity extends Activity {
  public PlayerOptionsFragment playerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    playerView = new PlayerOptionsFragment(this);
    // The player is assigned before the view is attached.
    playerView.player = new MediaPlayer();
    setContentView(playerView);
  }
}
