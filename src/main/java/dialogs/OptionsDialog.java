/*
 * Shows the sort names from R.array.sort in a dialog. A pick stores its position under "sort",
 * clears the activity's rows, resets page and isOver, closes the dialog, and calls onFinished().
 * The reset comes before onFinished so the next loadData lists from offset 0 in the new order.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.talveto.handlers.ActionClickListener;
import cine.pipoca.R;
import cine.pipoca.activity.FilterPlaylistActivity;
import interfaces.FinishListener;
import utils.SharedPref;

/** The playlist filter's sort choice: stored, the list reset, then onFinished() reloads it. */
public final class OptionsDialog extends DialogHolder {
  public OptionsDialog(FilterPlaylistActivity activity, int type, FinishListener listener) {
    dialog = new Dialog(activity);
    dialog.setContentView(R.layout.dialog);
    // The shared dialog layout has a PIN row, which this dialog hides.
    dialog.findViewById(R.id.pin_row).setVisibility(View.GONE);
    // ActionClickListener kind 10 gets this holder, which gives it access to dialog.
    dialog.findViewById(R.id.close).setOnClickListener(new ActionClickListener(10, this));
    ListView choices = dialog.findViewById(R.id.choices);
    choices.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
        activity.getResources().getStringArray(R.array.sort)));
    choices.setOnItemClickListener((parent, view, position, id) -> {
      // Position n of R.array.sort is stored as n; apply() writes asynchronously.
      new SharedPref(activity).editor.putInt("sort", position).apply();
      activity.streamList.clear();
      activity.page = 1;
      activity.isOver = false;
      dialog.dismiss();
      listener.onFinished();
    });
    dialog.show();
  }
}
