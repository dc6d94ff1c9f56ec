/*
 * Bridges catch-up screen callbacks to CatchUpActivity: a selection is forwarded as an index to
 * the activity's selector, and an item click opens CatchUpLiveActivity for the tapped category.
 */
package app.talveto.handlers;

import android.content.Intent;

import cine.pipoca.activity.catchup.CatchUpActivity;
import cine.pipoca.activity.catchup.CatchUpLiveActivity;

import callbacks.CategoryClickListener;

import listeners.CatchUpListener;

import items.ItemCategory;

public final class CatchUpCategoryListener implements CatchUpListener, CategoryClickListener {

  public final CatchUpActivity activity;

  public CatchUpCategoryListener(CatchUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSelect(int cid) {
    activity.categorySelector.selectIndex(cid);
  }

  @Override
  public void onItemClick(int pos) {
    CatchUpActivity owner = activity;

    Intent intent = new Intent(owner, CatchUpLiveActivity.class);
    // pos is used directly as an index into the activity's categories list, read twice to get the
    // id and name extras.
    intent.putExtra("cat_id", ((ItemCategory) owner.categories.get(pos)).id);
    intent.putExtra("cat_name", ((ItemCategory) owner.categories.get(pos)).name);
    owner.startActivity(intent);
  }

}
