package lists;

import android.widget.BaseAdapter;

/** Stand-in for RecyclerView's adapter: the lists' abstract adapter. */
public abstract class ListAdapter extends BaseAdapter {}
