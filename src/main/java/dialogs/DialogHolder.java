/*
 * Holds a Dialog that subclasses set, so a close listener given the holder can reach it.
 */
package dialogs;

import android.app.Dialog;

/** Holds a dialog for its close button. */
public class DialogHolder {
  public Dialog dialog;
}
