/*
 * Handles clicks, finished dialogs and retries for the playlist filter screen. Type 2 clicks and
 * all retries are posted to a Handler with zero delay, so the work runs after the current callback
 * returns; they select the clicked category or reselect the current one. Clicks of any other type
 * return the chosen stream's id as the activity result and close the screen.
 */
package cine.pipoca.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import adapters.ItemClickListener;
import adapters.RetryListener;
import cine.pipoca.activity.FilterPlaylistActivity;
import interfaces.FinishListener;
import interfaces.PositionListener;
import items.ItemStream;

public final class FilterPlaylistCallback implements FinishListener, PositionListener, ItemClickListener, RetryListener {
    public final int type;
    public final FilterPlaylistActivity activity;

    public FilterPlaylistCallback(FilterPlaylistActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        FilterPlaylistActivity activity = this.activity;
        switch (this.type) {
            case 2:
                // Load task flag 1 only calls selectCategory(position) on the activity.
                new Handler().postDelayed(new FilterPlaylistLoadTask(activity, position, 1), 0L);
                return;
            default: {
                Intent intent = new Intent();
                intent.putExtra("stream_id", ((ItemStream) activity.streamList.get(position)).streamId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
        }
    }

    @Override
    public void onFinished() {
        FilterPlaylistActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.loadData();
                return;
            default:
                activity.loadData();
                return;
        }
    }

    @Override
    public void onRetry() {
        FilterPlaylistActivity activity = this.activity;
        // Refresh task flag 1 reselects the category at the activity's selectedPosition.
        new Handler().postDelayed(new FilterPlaylistRefreshTask(activity, 1), 0L);
    }
}
