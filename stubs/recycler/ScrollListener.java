package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView's scroll listener. */
public abstract class ScrollListener {
  public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
