/*
 * Shows playlist groups beside a paged list of entries, sorted by the stored sort value on every
 * page. Back and options get FilterPlaylistClickListener kinds 0 and 1. The first load is
 * FilterPlaylistRefreshTask, posted after onCreate. A group choice runs FilterPlaylistLoadTask,
 * and taps and retries go to FilterPlaylistCallback kind 1.
 */
package cine.pipoca.activity;

import android.os.Handler;

import cine.pipoca.R;
import cine.pipoca.callbacks.FilterPlaylistCallback;
import cine.pipoca.callbacks.FilterPlaylistClickListener;
import cine.pipoca.callbacks.FilterPlaylistLoadTask;
import cine.pipoca.callbacks.FilterPlaylistRefreshTask;
import items.ItemStream;
import utils.SharedPref;

import java.util.Comparator;
import java.util.List;

/** Picks a playlist entry by group (paged, in the stored sort) and returns its stream_id. */
public class FilterPlaylistActivity extends ScreenActivity {
  public FilterPlaylistActivity() {
    super(-1, 4, 1, 3);
  }

  @Override
  protected void start() {
    showCategories(new FilterPlaylistCallback(this, 2));
    show(R.id.back, 0).setOnClickListener(new FilterPlaylistClickListener(this, 0));
    show(R.id.options, 0).setOnClickListener(new FilterPlaylistClickListener(this, 1));
    // Posted, so the refresh runs after onCreate has finished. The base start(), and with it
    // loadData, is not used here.
    new Handler().post(new FilterPlaylistRefreshTask(this, 0));
  }

  /** Lists the group, behind the PIN where it is adult; with no groups yet, loads them again. */
  public void selectCategory(int position) {
    if (categoryList.isEmpty()) {
      // Runs the refresh that start posts, but synchronously.
      new FilterPlaylistRefreshTask(this, 0).run();
      return;
    }
    selectedPosition = position;
    categoryAdapter.selectIndex(position);
    // Position 0 is passed through as the task's own argument.
    new FilterPlaylistLoadTask(this, position, 0).run();
  }

  @Override
  protected List shown() {
    List<ItemStream> items = super.shown();
    // A sort of 0 or below keeps the loaded order. 1 sorts by name ascending, and any larger value
    // sorts descending.
    int sort = new SharedPref(this).getSort();
    if (sort > 0) {
      // Every name must be non-null, because a natural-order comparison throws on null keys.
      Comparator<ItemStream> byName = Comparator.comparing(stream -> stream.name);
      // With no groups, super.shown() returns the all list itself, so sorting also reorders all.
      // loadData slices by streamList.size(), so the rows must be cleared before a sort change, as
      // OptionsDialog does.
      items.sort(sort == 1 ? byName : byName.reversed());
    }
    return items;
  }

  @Override
  public void onClick(int position) {
    new FilterPlaylistCallback(this, 1).onClick(position);
  }

  @Override
  public void onRetry() {
    new FilterPlaylistCallback(this, 1).onRetry();
  }
}
