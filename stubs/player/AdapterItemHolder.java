package player;

import androidx.recyclerview.widget.RecyclerView;

import lists.ListAdapter;

/** Stand-in: a settings row's holder, bound to its adapter in the popup's list. */
public final class AdapterItemHolder extends RecyclerView.ViewHolder {
  public ListAdapter boundAdapter;
  public RecyclerView recyclerView;
  public PlayerOptionsFragment options;
}
