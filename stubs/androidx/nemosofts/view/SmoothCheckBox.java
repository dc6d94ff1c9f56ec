package androidx.nemosofts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import app.talveto.handlers.ActionClickListener;

/** Stand-in for a library's animated check box: a checkable view, shown activated while checked. */
public class SmoothCheckBox extends TextView implements Checkable {
  private boolean checked;

  public SmoothCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(new ActionClickListener(12, this));
  }

  /** Toggles box; view is the clicked view. */
  public static void f(SmoothCheckBox box, View view) {
    box.toggle();
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    setActivated(checked);
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }
}
