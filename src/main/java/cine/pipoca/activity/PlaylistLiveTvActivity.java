/*
 * Loads with mode 3 and the arg "live" into a two-column grid paged by PaginationScrollListener;
 * back is hidden.
 */
package cine.pipoca.activity;

/** The playlist's live entries, paged (PaginationScrollListener type 4, search kind 7). */
public class PlaylistLiveTvActivity extends ScreenActivity {
  public PlaylistLiveTvActivity() {
    super(-1, 7, 4, 3, "live");
  }
}
