/*
 * Takes cat_id and cat_name from the intent, then loads that category's live streams with mode 2.
 * Any tap opens CatchUpEpgActivity.
 */
package cine.pipoca.activity.catchup;

import android.content.Intent;

import cine.pipoca.activity.ScreenActivity;

/** The live streams of the category cat_id, titled cat_name (search kind 1, back kind 2). */
public class CatchUpLiveActivity extends ScreenActivity {
  public CatchUpLiveActivity() {
    super(2, 1, -1, 2);
  }

  @Override
  protected void start() {
    setTitle(getIntent().getStringExtra("cat_name"));
    // Example: cat_id "7" gives "get_live_streams&category_id=7"; a missing extra appends "null".
    // This must be set before super.start() passes args to LoadDataTask.
    args = new String[] {"get_live_streams&category_id=" + getIntent().getStringExtra("cat_id")};
    super.start();
  }

  @Override
  public void onClick(int position) {
    // The tapped position is not passed on.
    startActivity(new Intent(this, CatchUpEpgActivity.class));
  }
}
