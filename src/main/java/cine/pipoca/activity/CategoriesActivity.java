/*
 * Back and search are shown, there is no paging, and mode 1 makes start() load with no args.
 */
package cine.pipoca.activity;

/** The server's live categories (search kind 2, back kind 18). */
public class CategoriesActivity extends ScreenActivity {
  public CategoriesActivity() {
    super(18, 2, -1, 1);
  }
}
