/*
 * A ScreenActivity showing only the back view, with kind 1; mode 0 loads nothing.
 */
package cine.pipoca.activity.catchup;

import cine.pipoca.activity.ScreenActivity;

/** A catch-up stream's programmes; back is ActionClickListener kind 1. */
public class CatchUpEpgActivity extends ScreenActivity {
  public CatchUpEpgActivity() {
    super(1, -1, -1, 0);
  }
}
