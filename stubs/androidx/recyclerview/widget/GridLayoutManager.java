package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for AndroidX's GridLayoutManager: F is the span count, H() the item count, d1() the last visible position. */
public class GridLayoutManager {
  public final int F;
  RecyclerView grid;

  public GridLayoutManager(Context context, int spanCount) {
    F = spanCount;
  }

  public int H() {
    return grid.getCount();
  }

  public int d1() {
    return grid.getLastVisiblePosition();
  }
}
