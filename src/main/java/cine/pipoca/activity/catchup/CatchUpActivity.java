/*
 * Loads with mode 1 on start and lists the results, with back and search shown. Selecting a row
 * calls CatchUpCategoryListener.onSelect and tapping one calls onItemClick, both with the row
 * position. categories and categorySelector are other names for streamList and adapter, so code
 * holding the activity sees the same rows.
 */
package cine.pipoca.activity.catchup;

import android.view.View;
import android.widget.AdapterView;

import adapters.ItemAdapter;
import app.talveto.handlers.CatchUpCategoryListener;
import cine.pipoca.activity.ScreenActivity;

import java.util.ArrayList;

/** The server's live categories for catch-up, selected and clicked through CatchUpCategoryListener. */
public class CatchUpActivity extends ScreenActivity {
  public final ArrayList categories = streamList;
  public final ItemAdapter categorySelector = adapter;
  /**
   * Built during construction with this, before onCreate has set any view fields.
   */
  final CatchUpCategoryListener listener = new CatchUpCategoryListener(this);

  public CatchUpActivity() {
    super(0, 0, -1, 1);
  }

  @Override
  protected void start() {
    list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        listener.onSelect(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
    // Called last, so the selection listener is in place before the first load.
    super.start();
  }

  @Override
  public void onClick(int position) {
    listener.onItemClick(position);
  }
}
