/*
 * Shows each item as one text row and highlights the row at selected by marking it activated.
 * Items live in the public items list, which ScreenActivity uses directly as its streamList and
 * categoryList. After changing items, callers must call notifyDataSetChanged() themselves.
 * selectIndex() moves the highlight and refreshes the rows in one call.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cine.pipoca.R;
import lists.ListAdapter;

import java.util.ArrayList;

/** The app's list adapter: a text row an item, the selected row highlighted. */
public final class ItemAdapter extends ListAdapter {
  public final ArrayList<Object> items = new ArrayList<>();
  /**
   * -1 matches no position, so no row is highlighted until selectIndex is called.
   */
  public int selected = -1;

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is just the position, so ids shift whenever items are inserted or removed.
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // Reuses a recycled row if one is given. The row layout's root must be a TextView, or this
    // cast throws ClassCastException.
    TextView row = (TextView) (view != null ? view
        : LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false));
    // The text is the item's toString(). ItemCategory, ItemStream and ItemUser all return their
    // name, and a null item shows "null".
    row.setText(String.valueOf(items.get(position)));
    row.setActivated(position == selected);
    return row;
  }

  public void selectIndex(int index) {
    selected = index;
    // Rebinding every row is what clears the old highlight and sets the new one.
    notifyDataSetChanged();
  }
}
