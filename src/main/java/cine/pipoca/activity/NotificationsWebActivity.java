/*
 * A ScreenActivity showing only the back view, with kind 21; mode 0 loads nothing.
 */
package cine.pipoca.activity;

/** A notification's page; back is ActionClickListener kind 21. */
public class NotificationsWebActivity extends ScreenActivity {
  public NotificationsWebActivity() {
    super(21, -1, -1, 0);
  }
}
