/*
 * A ScreenActivity showing only the back view, with kind 3; mode 0 loads nothing.
 */
package cine.pipoca.activity.epg;

import cine.pipoca.activity.ScreenActivity;

/** The programme guide; back is ActionClickListener kind 3. */
public class EPGOneActivity extends ScreenActivity {
  public EPGOneActivity() {
    super(3, -1, -1, 0);
  }
}
