package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

import recycler.ScrollListener;

/** Stand-in for AndroidX's RecyclerView (no AndroidX here): a GridView with the calls the app makes. */
public class RecyclerView extends GridView {
  /** A row's holder; position is its adapter position, -1 while unbound. */
  public static class ViewHolder {
    public int position = -1;
  }

  private ScrollListener scrollListener;
  private int first;

  {
    // Set here, since a GridView reports a scroll as soon as it is given the listener.
    setOnScrollListener(new OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {}

      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
          scrollListener.onScrolled(RecyclerView.this, 0, firstVisibleItem - first);
        }
        first = firstVisibleItem;
      }
    });
  }

  public RecyclerView(Context context) {
    super(context);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public lists.ListAdapter getAdapter() {
    return (lists.ListAdapter) super.getAdapter();
  }

  public void setLayoutManager(GridLayoutManager layoutManager) {
    layoutManager.grid = this;
    setNumColumns(layoutManager.getSpanCount());
  }

  /** Calls listener.onScrolled(this, 0, dy) on the grid's scroll events; dy counts rows of items. */
  public void addOnScrollListener(ScrollListener listener) {
    // This stub keeps only the last listener given, unlike AndroidX, which keeps every added
    // listener; dy here is a change of first visible position, not pixels.
    scrollListener = listener;
  }

  public int getAdapterPositionInRecyclerView(ViewHolder holder) {
    return holder.position;
  }
}
