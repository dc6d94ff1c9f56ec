/*
 * Defers a reload on the playlist filter screen. Flag 0 starts a LoadDataTask with the arguments 4
 * and TaskListener(10, activity). Any other flag reselects the current category, as
 * FilterPlaylistCallback.onRetry does with flag 1.
 */
package cine.pipoca.callbacks;

import cine.pipoca.activity.FilterPlaylistActivity;
import listeners.TaskListener;
import tasks.LoadDataTask;

public final class FilterPlaylistRefreshTask implements Runnable {
    public final int stateFlag;
    public final FilterPlaylistActivity activity;

    public FilterPlaylistRefreshTask(FilterPlaylistActivity activity, int stateFlag) {
        this.stateFlag = stateFlag;
        this.activity = activity;
    }

    @Override
    public final void run() {
        FilterPlaylistActivity activity = this.activity;
        switch (this.stateFlag) {
            case 0:
                new LoadDataTask(activity, 4, new TaskListener(10, activity)).execute(new String[0]);
                return;
            default:
                activity.selectCategory(activity.selectedPosition);
                return;
        }
    }
}
