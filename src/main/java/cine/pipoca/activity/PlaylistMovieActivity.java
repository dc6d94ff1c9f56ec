/*
 * Loads with mode 3 and the arg "movie" into a two-column grid paged by PaginationScrollListener.
 */
package cine.pipoca.activity;

/** The playlist's movies, paged (PaginationScrollListener type 5, search kind 8). */
public class PlaylistMovieActivity extends ScreenActivity {
  public PlaylistMovieActivity() {
    super(-1, 8, 5, 3, "movie");
  }
}
