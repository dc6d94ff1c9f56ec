/*
 * Loads with mode 2 through get_live_streams into a two-column grid paged by
 * PaginationScrollListener; back is hidden.
 */
package cine.pipoca.activity;

/** The server's live streams, paged (PaginationScrollListener type 2, search kind 5). */
public class LiveTvActivity extends ScreenActivity {
  public LiveTvActivity() {
    super(-1, 5, 2, 2, "get_live_streams");
  }
}
