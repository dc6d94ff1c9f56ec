/*
 * Mutable box that lets a click handler reach a dialog assigned later.
 */
package popups;

import android.app.Dialog;

/** Holds a popup dialog for its close button. */
public class PopupDialogHolder {
  public Dialog dialog;
}
