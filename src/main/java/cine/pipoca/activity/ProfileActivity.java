/*
 * A ScreenActivity showing only the back view; mode 0 loads nothing.
 */
package cine.pipoca.activity;

/** The account; back is ActionClickListener kind 22. */
public class ProfileActivity extends ScreenActivity {
  public ProfileActivity() {
    super(22, -1, -1, 0);
  }
}
