/*
 * Builds three menu rows from screens: PlaylistLiveTv, PlaylistMovie and FilterPlaylist. A tap on
 * row n opens screens[n] with request code n.
 */
package cine.pipoca.activity.ui;

import cine.pipoca.activity.FilterPlaylistActivity;
import cine.pipoca.activity.PlaylistLiveTvActivity;
import cine.pipoca.activity.PlaylistMovieActivity;
import cine.pipoca.activity.ScreenActivity;

/** The main screen of a playlist login. */
public class PlaylistActivity extends ScreenActivity {
  public PlaylistActivity() {
    super(-1, -1, -1, 0);
    // Set in the constructor so the base onCreate finds it.
    screens = new Class<?>[] {PlaylistLiveTvActivity.class, PlaylistMovieActivity.class, FilterPlaylistActivity.class};
  }
}
