/*
 * Runs a deferred category change on the playlist filter screen; FilterPlaylistCallback posts it
 * with flag 1. With flag 0 it empties the loaded streams and resets paging before it decides
 * whether loading waits for a dialog or starts at once.
 */
package cine.pipoca.callbacks;

import cine.pipoca.activity.FilterPlaylistActivity;

import items.ItemCategory;
import utils.AppUtils;
import utils.SharedPref;

/**
 * stateFlag 0 resets paging and reloads the category at position; any other value just selects that
 * category.
 */
public final class FilterPlaylistLoadTask implements Runnable {
    public final int stateFlag;
    public final FilterPlaylistActivity activity;
    public final int position;

    public FilterPlaylistLoadTask(FilterPlaylistActivity activity, int position, int stateFlag) {
        this.stateFlag = stateFlag;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        int position = this.position;
        FilterPlaylistActivity activity = this.activity;
        switch (this.stateFlag) {
            case 0: {
                // The clear is skipped when the list is already empty.
                if (!activity.streamList.isEmpty()) {
                    activity.streamList.clear();
                }
                // All three flags go back to FALSE and page to 1. PaginationScrollListener's
                // isOver and isLoading checks then allow new pages again, and loading begins from
                // the first page.
                Boolean reset = Boolean.FALSE;
                activity.isOver = reset;
                activity.isScroll = reset;
                activity.isLoading = reset;
                activity.page = 1;
                // When the check passes, loading waits for the PIN dialog's callback (type 0), whose
                // onFinished calls loadData.
                if (AppUtils.checkCategory(((ItemCategory) activity.categoryList.get(position)).id)) {
                    new SharedPref(activity, activity.selectedPosition, new FilterPlaylistCallback(activity, 0));
                } else {
                    activity.loadData();
                }
                return;
            }
            default:
                activity.selectCategory(position);
                return;
        }
    }
}
