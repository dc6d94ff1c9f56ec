/*
 * screens is set in the constructor, after super(), so the base onCreate can add the single row
 * "NotificationsWeb". Tapping it opens NotificationsWebActivity with request code 0.
 */
package cine.pipoca.activity;

/** Notifications, which open NotificationsWebActivity; back is ActionClickListener kind 20. */
public class NotificationsActivity extends ScreenActivity {
  public NotificationsActivity() {
    super(20, -1, -1, 0);
    screens = new Class<?>[] {NotificationsWebActivity.class};
  }
}
