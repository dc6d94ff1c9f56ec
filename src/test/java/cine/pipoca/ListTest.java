/*
 * Robolectric tests of the paged list screens and of the search key on every screen with a search
 * field. The first test checks the same paging rules on the three panel lists reached from
 * MainActivity and the two playlist lists reached from PlaylistActivity. The second test opens
 * eleven screens in turn and reuses the last one, SearchActivity, to check its search results.
 */
package cine.pipoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import cine.pipoca.activity.CategoriesActivity;
import cine.pipoca.activity.FilterActivity;
import cine.pipoca.activity.FilterPlaylistActivity;
import cine.pipoca.activity.LiveTvActivity;
import cine.pipoca.activity.MovieActivity;
import cine.pipoca.activity.PlaylistLiveTvActivity;
import cine.pipoca.activity.PlaylistMovieActivity;
import cine.pipoca.activity.ScreenActivity;
import cine.pipoca.activity.SearchActivity;
import cine.pipoca.activity.SeriesActivity;
import cine.pipoca.activity.catchup.CatchUpActivity;
import cine.pipoca.activity.catchup.CatchUpLiveActivity;
import cine.pipoca.activity.ui.MainActivity;
import cine.pipoca.activity.ui.PlaylistActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ListTest extends AppTest {
  /** Scrolling to the end loads exactly one more page; the last page sets isOver. */
  @Test
  public void scrollingToTheEndLoadsOnePage() throws Exception {
    // 45 items per type make two full pages of 20 and a last page of 5.
    serve(streams("live", "1", 45), streams("movie", "1", 45), streams("series", "1", 45));
    RuntimeEnvironment.getApplication().getSharedPreferences("tvbrasil_json", Context.MODE_PRIVATE).edit()
        .putString("json_playlist", "[" + streams("live", "g", 45) + "," + streams("movie", "g", 45) + "]").apply();
    for (int row = 0; row < 5; row++) {
      // Rows 0 to 2 are main-menu entries and rows 3 and 4 are playlist entries 0 and 1. The type
      // checked at the end is chosen by row % 3, so the playlist rows expect live and movie.
      ScreenActivity list = row < 3 ? openFrom(MainActivity.class, row) : openFrom(PlaylistActivity.class, row - 3);
      await(() -> list.streamList.size() == 20);
      await(() -> list.list.getLastVisiblePosition() > 0);
      // The count is checked again after layout, so laying out the grid must not itself load a
      // second page.
      assertEquals(20, list.streamList.size());
      // Selecting the last loaded item, 19, must load exactly one more page: 40 items, not 45.
      list.list.setSelection(19);
      await(() -> list.streamList.size() == 40);
      assertFalse(list.isOver);
      // From item 39 the last 5 items arrive, and a page shorter than 20 sets isOver.
      list.list.setSelection(39);
      await(() -> list.streamList.size() == 45);
      assertTrue(list.isOver);
      assertTrue(list.streamList.get(44).toString().startsWith(new String[] {"live", "movie", "series"}[row % 3]));
    }
  }

  /** The search key hides the keyboard on each screen; SearchActivity also searches. */
  @Test
  public void searchKeyHidesKeyboard() throws Exception {
    serve(streams("live", "1", 3), streams("movie", "1", 2));
    InputMethodManager keyboard = (InputMethodManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // SearchActivity comes last because the loop leaves screen pointing at it for the checks that
    // follow.
    Class<?>[] screens = {CatchUpActivity.class, CatchUpLiveActivity.class, CategoriesActivity.class,
        FilterActivity.class, FilterPlaylistActivity.class, LiveTvActivity.class, MovieActivity.class,
        PlaylistLiveTvActivity.class, PlaylistMovieActivity.class, SeriesActivity.class, SearchActivity.class};
    ScreenActivity screen = null;
    for (Class<?> each : screens) {
      screen = (ScreenActivity) open(each.asSubclass(ScreenActivity.class));
      screen.search.setText("movie");
      // Focus and a shown keyboard are set up through Robolectric, so that hiding the keyboard can
      // be observed.
      shadowOf(screen).setCurrentFocus(screen.search);
      keyboard.showSoftInput(screen.search, 0);
      screen.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      // The message names the screen that failed to hide the keyboard.
      assertFalse(each.getSimpleName(), shadowOf(keyboard).isSoftInputVisible());
    }
    // This copy is final so the lambda can use it, since screen is reassigned in the loop.
    ScreenActivity search = screen;
    // The query "movie" keeps the 2 movie streams out of the 5 served.
    await(() -> search.streamList.size() == 2);
    assertEquals("movie 1 2", search.streamList.get(1).toString());
  }
}
