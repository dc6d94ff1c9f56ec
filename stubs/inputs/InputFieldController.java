package inputs;

import android.view.View;

import app.talveto.handlers.ActionClickListener;

/** Stand-in for a text field's custom end icon (kind 15), which runs the field's action. */
public final class InputFieldController {
  private final Runnable action;

  public InputFieldController(View icon, Runnable action) {
    this.action = action;
    icon.setVisibility(View.VISIBLE);
    icon.setOnClickListener(new ActionClickListener(15, this));
  }

  public void onEndIconClick() {
    action.run();
  }
}
