/*
 * A ScreenActivity showing only the back view; search is hidden, there is no paging, and mode 0
 * loads nothing.
 */
package cine.pipoca.activity;

/** About the app; back is ActionClickListener kind 17. */
public class AboutUsActivity extends ScreenActivity {
  public AboutUsActivity() {
    super(17, -1, -1, 0);
  }
}
