package inputs;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.talveto.handlers.ActionClickListener;

/** Stand-in for a password field's visibility end icon (kind 16): activated while the password shows. */
public final class PasswordToggleHolder {
  public final EditText passwordField;
  private final View icon;

  public PasswordToggleHolder(EditText passwordField, View icon) {
    this.passwordField = passwordField;
    this.icon = icon;
    icon.setOnClickListener(new ActionClickListener(16, this));
    refreshToggleIcon();
  }

  public void refreshToggleIcon() {
    icon.setActivated(!(passwordField.getTransformationMethod() instanceof PasswordTransformationMethod));
  }
}
