package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for AndroidX's GridLayoutManager, over the stand-in RecyclerView. */
public class GridLayoutManager {
  private final int spanCount;
  RecyclerView grid;

  public GridLayoutManager(Context context, int spanCount) {
    this.spanCount = spanCount;
  }

  public int getSpanCount() {
    return spanCount;
  }

  /**
   * In this stub this throws NullPointerException before setLayoutManager has linked a grid,
   * unlike AndroidX, which gives 0 when there is no RecyclerView or adapter.
   */
  public int getItemCount() {
    return grid.getCount();
  }

  public int findLastVisibleItemPosition() {
    return grid.getLastVisiblePosition();
  }
}
