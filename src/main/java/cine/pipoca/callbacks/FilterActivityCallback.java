/*
 * Handles clicks and retries on the filter screen, acting on the FilterActivity it was built with.
 * With stateVal 1, a click selects a category. With any other value, a click returns the clicked
 * stream's id as the activity result and closes the screen. A retry reloads the category that is
 * currently selected.
 */
package cine.pipoca.callbacks;

import android.app.Activity;
import android.content.Intent;

import adapters.ItemClickListener;
import adapters.RetryListener;
import cine.pipoca.activity.FilterActivity;
import interfaces.PositionListener;
import items.ItemStream;

public final class FilterActivityCallback implements PositionListener, ItemClickListener, RetryListener {
    public final int stateVal;
    public final FilterActivity activity;

    public FilterActivityCallback(FilterActivity activity, int stateVal) {
        this.stateVal = stateVal;
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        FilterActivity activity = this.activity;
        switch (this.stateVal) {
            case 1:
                // Clicking the category that is already selected does nothing, so it is not loaded
                // twice.
                if (activity.selectedPosition != position) {
                    activity.selectCategory(position);
                }
                return;
            default: {
                Intent intent = new Intent();
                // position must be a valid index into streamList; the stream's streamId goes back
                // under the "stream_id" extra.
                intent.putExtra("stream_id", ((ItemStream) activity.streamList.get(position)).streamId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
        }
    }

    @Override
    public void onRetry() {
        FilterActivity activity = this.activity;
        activity.selectCategory(activity.selectedPosition);
    }
}
