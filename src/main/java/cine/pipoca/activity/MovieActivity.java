/*
 * Loads with mode 2 through get_vod_streams into a two-column grid paged by
 * PaginationScrollListener; back is hidden.
 */
package cine.pipoca.activity;

/** The server's movies, paged (PaginationScrollListener type 3, search kind 6). */
public class MovieActivity extends ScreenActivity {
  public MovieActivity() {
    super(-1, 6, 3, 2, "get_vod_streams");
  }
}
