/*
 * Routes a finished load into a ScreenActivity. It first toggles the retry button. It then either
 * replaces the screen's item list and redraws it, or appends categories and selects the first one
 * through a cast to the concrete filter screen.
 */
package listeners;

import android.view.View;

import cine.pipoca.activity.FilterActivity;
import cine.pipoca.activity.FilterPlaylistActivity;
import cine.pipoca.activity.ScreenActivity;

import java.util.ArrayList;

/**
 * Hands a loaded list to its screen. kind 9 (FilterActivity) and 10 (FilterPlaylistActivity) take
 * categories and select the first; any other kind takes the items to list. A failed load (null)
 * shows the retry button.
 */
public final class TaskListener {
  public final int kind;
  public final ScreenActivity screen;

  public TaskListener(int kind, ScreenActivity screen) {
    this.kind = kind;
    this.screen = screen;
  }

  public void onLoaded(ArrayList list) {
    // Visible only after a failed load, so a later successful load hides it again.
    screen.button.setVisibility(list == null ? View.VISIBLE : View.GONE);
    if (list == null) {
      return;
    }
    if (kind != 9 && kind != 10) {
      screen.all = list;
      screen.loadData();
      return;
    }
    // Categories are appended and the adapter is told; an empty list returns before selecting,
    // since row 0 would not exist.
    screen.categoryList.addAll(list);
    screen.categoryAdapter.notifyDataSetChanged();
    if (list.isEmpty()) {
      return;
    }
    // kind decides the cast: 9 must be a FilterActivity and 10 a FilterPlaylistActivity, or the
    // cast throws.
    if (kind == 9) {
      ((FilterActivity) screen).selectCategory(0);
    } else {
      ((FilterPlaylistActivity) screen).selectCategory(0);
    }
  }
}
