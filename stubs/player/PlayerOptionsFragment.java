/*
 * Builds a vertical control strip: its Settings button drops down a popup list, and its More and
 * Less buttons share one animator over the extra controls, which start fully transparent. A speed
 * row here only dismisses the popup and offers three speeds, whereas the library's control view
 * sets the chosen playback speed from a longer list.
 */
package player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.talveto.handlers.ActionClickListener;
import cine.pipoca.R;
import lists.ListAdapter;
import media.MediaPlayer;

/**
 * Stand-in for the player's control view (the player is a device, not rebuilt): a settings button
 * (kind 5) whose popup lists the settings rows (kind 7: speed, audio), the audio list ("Auto",
 * kind 6), a subtitle list ("Off", kind 8) and the more-controls buttons (kind 9).
 */
public class PlayerOptionsFragment extends LinearLayout {
  public MediaPlayer player;
  public final Options settingsAdapter = new Options(7, "Speed", "Audio");
  public final Options primaryOptions = new Options(0, "0.5x", "1x", "2x");
  public final Options secondaryOptions = new Options(6, "Auto");
  public final Options textOptions = new Options(8, "Off");
  public final RecyclerView list;
  public final PopupWindow optionsPopup;
  public final View anchorView;
  public final LinearLayout extraControls;

  public PlayerOptionsFragment(Context context) {
    super(context);
    setOrientation(VERTICAL);
    list = new RecyclerView(context);
    optionsPopup = new PopupWindow(list, 480, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    anchorView = addButton(this, "Settings", new ActionClickListener(5, this));
    extraControls = new LinearLayout(context);
    extraControls.setAlpha(0f);
    SwitchAnimator animator = new SwitchAnimator(extraControls);
    addButton(this, "More", new ActionClickListener(9, animator)).setId(R.id.more_show);
    addButton(this, "Less", new ActionClickListener(9, animator)).setId(R.id.more_hide);
    addButton(extraControls, "Subtitles", view -> showOptions(textOptions));
    addView(extraControls);
  }

  private static Button addButton(ViewGroup parent, String text, OnClickListener listener) {
    Button button = new Button(parent.getContext());
    button.setText(text);
    button.setOnClickListener(listener);
    parent.addView(button);
    return button;
  }

  public static void onOptionsClick(PlayerOptionsFragment fragment) {
    fragment.showOptions(fragment.settingsAdapter);
  }

  public void showOptions(ListAdapter adapter) {
    list.setAdapter(adapter);
    optionsPopup.showAsDropDown(anchorView);
  }

  /** A popup list; each row runs ActionClickListener kind (a speed row, kind 0, only closes). */
  public final class Options extends ListAdapter {
    public final String[] labels;
    final int kind;

    Options(int kind, String... labels) {
      this.kind = kind;
      this.labels = labels;
    }

    @Override
    public int getCount() {
      return labels.length;
    }

    @Override
    public Object getItem(int position) {
      return labels[position];
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
      TextView row = new TextView(parent.getContext());
      row.setText(labels[position]);
      row.setPadding(32, 32, 32, 32);
      if (kind == 7) {
        AdapterItemHolder holder = new AdapterItemHolder();
        holder.position = position;
        holder.boundAdapter = this;
        holder.recyclerView = list;
        holder.options = PlayerOptionsFragment.this;
        row.setOnClickListener(new ActionClickListener(7, holder));
      } else if (kind > 0) {
        row.setOnClickListener(new ActionClickListener(kind, new FragmentHolder(PlayerOptionsFragment.this)));
      } else {
        row.setOnClickListener(v -> optionsPopup.dismiss());
      }
      return row;
    }
  }
}
