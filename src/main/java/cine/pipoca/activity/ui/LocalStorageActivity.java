/*
 * An empty ScreenActivity: back and search hidden, mode 0, no screens, so no rows.
 */
package cine.pipoca.activity.ui;

import cine.pipoca.activity.ScreenActivity;

/** The main screen of the local storage login. */
public class LocalStorageActivity extends ScreenActivity {
  public LocalStorageActivity() {
    super(-1, -1, -1, 0);
  }
}
