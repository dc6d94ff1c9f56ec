/*
 * Loads with mode 2 through get_series, with search kind 10 and PaginationScrollListener type 6 in
 * a two-column grid.
 */
package cine.pipoca.activity;

/** The server's series, paged (PaginationScrollListener and search kinds of their default). */
public class SeriesActivity extends ScreenActivity {
  public SeriesActivity() {
    super(-1, 10, 6, 2, "get_series");
  }
}
