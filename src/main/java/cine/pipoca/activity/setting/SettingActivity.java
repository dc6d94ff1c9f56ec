/*
 * A ScreenActivity showing only the back view, with kind 4; nothing loads.
 */
package cine.pipoca.activity.setting;

import cine.pipoca.activity.ScreenActivity;

/** Settings; back is ActionClickListener kind 4. */
public class SettingActivity extends ScreenActivity {
  public SettingActivity() {
    super(4, -1, -1, 0);
  }
}
