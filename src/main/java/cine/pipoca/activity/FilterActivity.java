/*
 * Shows a category list beside a two-column paged list of live streams; both use mode 2 and
 * get_live_streams. Choosing a category resets the paging state and calls loadData(), which lists
 * only that category's streams through ScreenActivity.shown(). Taps and retries go to
 * FilterActivityCallback with kind 0, and category taps go to kind 1.
 */
package cine.pipoca.activity;

import android.os.Handler;

import cine.pipoca.callbacks.ActivityActionRunnable;
import cine.pipoca.callbacks.FilterActivityCallback;

/** Picks a live stream by category (paged) and returns its stream_id. */
public class FilterActivity extends ScreenActivity {
  public FilterActivity() {
    super(-1, 3, 0, 2, "get_live_streams");
  }

  @Override
  protected void start() {
    showCategories(new FilterActivityCallback(this, 1));
    // This is posted rather than run, so it executes after onCreate returns. The base start() is
    // not called, so this is the only first load.
    new Handler().post(new ActivityActionRunnable(0, this));
  }

  /** Lists the category's first page; with no categories yet, loads them again. */
  public void selectCategory(int position) {
    if (categoryList.isEmpty()) {
      // Runs the same action that start posts, but synchronously.
      new ActivityActionRunnable(0, this).run();
      return;
    }
    selectedPosition = position;
    categoryAdapter.selectIndex(position);
    // loadData slices from streamList.size(), so clearing the list here and resetting page and the
    // flags makes the new category start at its first stream.
    streamList.clear();
    page = 1;
    isOver = false;
    isLoading = false;
    loadData();
  }

  @Override
  public void onClick(int position) {
    new FilterActivityCallback(this, 0).onClick(position);
  }

  @Override
  public void onRetry() {
    new FilterActivityCallback(this, 0).onRetry();
  }
}
