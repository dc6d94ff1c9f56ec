/*
 * Starts next-page loads for paged grid screens as the user scrolls. onScrolled uses the grid's
 * item count and last visible position to tell when the end is near, and loadMore then picks the
 * check for the host by type. Each check marks the activity as loading and posts an
 * ActivityActionRunnable that calls loadData. This listener's own loading flag and the activity's
 * isOver and isLoading flags together guard against repeated requests.
 */
package cine.pipoca.callbacks;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cine.pipoca.activity.FilterActivity;
import cine.pipoca.activity.FilterPlaylistActivity;
import cine.pipoca.activity.LiveTvActivity;
import cine.pipoca.activity.MovieActivity;
import cine.pipoca.activity.PlaylistLiveTvActivity;
import cine.pipoca.activity.PlaylistMovieActivity;
import cine.pipoca.activity.SeriesActivity;

import host.ScreenHost;
import recycler.ScrollListener;

public final class PaginationScrollListener extends ScrollListener {
    /**
     * Cast in each loadMore branch to the activity that matches type.
     */
    public final ScreenHost host;
    /**
     * 0 is filter, 1 filter playlist, 2 live TV, 3 movies, 4 playlist live TV and 5 playlist
     * movies; any other value is series.
     */
    public final int type;
    public final GridLayoutManager layoutManager;
    /**
     * Taken from the span count, so a load starts when the last visible position is within one row
     * of the end.
     */
    public final int visibleThreshold;
    public int currentPage = 0;
    public int previousTotal = 0;
    /**
     * Starts true. While it is true, no load is started until the item count grows past
     * previousTotal or drops to zero.
     */
    public boolean loading = true;

    public PaginationScrollListener(ScreenHost activity, GridLayoutManager layoutManager, int activityType) {
        this.type = activityType;
        this.host = activity;
        this.layoutManager = layoutManager;
        this.visibleThreshold = layoutManager.getSpanCount();
    }

    // Picks the screen-specific "load next page" action by the type given at construction.
    private void loadMore() {
        switch (this.type) {
            case 0:
                this.loadMoreFilter();
                return;
            case 1:
                this.loadMoreFilterPlaylist();
                return;
            case 2:
                this.loadMoreLiveTv();
                return;
            case 3:
                this.loadMoreMovie();
                return;
            case 4:
                this.loadMorePlaylistLiveTv();
                return;
            case 5:
                this.loadMorePlaylistMovie();
                return;
            default:
                this.loadMoreSeries();
                return;
        }
    }

    private void loadMoreLiveTv() {
        LiveTvActivity liveTvActivity = (LiveTvActivity) this.host;
        // Paging applies only in listMode 0; in other list modes this listener never loads more.
        if (liveTvActivity.listMode == 0) {
            if (Boolean.FALSE.equals(liveTvActivity.isOver) && Boolean.FALSE.equals(liveTvActivity.isLoading)) {
                // isLoading is set before posting, so later scroll events see a load in progress.
                // The runnable then runs on this thread's looper after the current event finishes.
                liveTvActivity.isLoading = Boolean.TRUE;
                new Handler().postDelayed(new ActivityActionRunnable(4, this), 0L);
            }
        }
    }

    private void loadMoreSeries() {
        SeriesActivity seriesActivity = (SeriesActivity) this.host;
        if (seriesActivity.listMode == 0) {
            if (Boolean.FALSE.equals(seriesActivity.isOver) && Boolean.FALSE.equals(seriesActivity.isLoading)) {
                seriesActivity.isLoading = Boolean.TRUE;
                // Id 10 reaches ActivityActionRunnable's default branch, which handles the series
                // screen.
                new Handler().postDelayed(new ActivityActionRunnable(10, this), 0L);
            }
        }
    }

    private void loadMorePlaylistMovie() {
        PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) this.host;
        // The playlist screens have no listMode check; they page whenever they are neither over
        // nor already loading.
        if (Boolean.FALSE.equals(playlistMovieActivity.isOver) && Boolean.FALSE.equals(playlistMovieActivity.isLoading)) {
            playlistMovieActivity.isLoading = Boolean.TRUE;
            new Handler().postDelayed(new ActivityActionRunnable(8, this), 0L);
        }
    }

    private void loadMoreMovie() {
        MovieActivity movieActivity = (MovieActivity) this.host;
        if (movieActivity.listMode == 0) {
            if (Boolean.FALSE.equals(movieActivity.isOver) && Boolean.FALSE.equals(movieActivity.isLoading)) {
                movieActivity.isLoading = Boolean.TRUE;
                new Handler().postDelayed(new ActivityActionRunnable(5, this), 0L);
            }
        }
    }

    private void loadMorePlaylistLiveTv() {
        PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) this.host;
        if (Boolean.FALSE.equals(playlistLiveTvActivity.isOver) && Boolean.FALSE.equals(playlistLiveTvActivity.isLoading)) {
            playlistLiveTvActivity.isLoading = Boolean.TRUE;
            new Handler().postDelayed(new ActivityActionRunnable(7, this), 0L);
        }
    }

    private void loadMoreFilterPlaylist() {
        FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) this.host;
        if (Boolean.FALSE.equals(filterPlaylistActivity.isOver) && Boolean.FALSE.equals(filterPlaylistActivity.isLoading)) {
            filterPlaylistActivity.isLoading = Boolean.TRUE;
            new Handler().postDelayed(new ActivityActionRunnable(2, this), 0L);
        }
    }

    private void loadMoreFilter() {
        FilterActivity filterActivity = (FilterActivity) this.host;
        if (filterActivity.listMode == 0) {
            if (Boolean.FALSE.equals(filterActivity.isOver) && Boolean.FALSE.equals(filterActivity.isLoading)) {
                filterActivity.isLoading = Boolean.TRUE;
                new Handler().postDelayed(new ActivityActionRunnable(1, this), 0L);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int scrollX, int scrollY) {
        GridLayoutManager layoutManager = this.layoutManager;
        int itemCount = layoutManager.getItemCount();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // The flag clears when new items have arrived since the last load or the list has been
        // emptied; previousTotal then records the new count.
        if (this.loading && (itemCount > this.previousTotal || itemCount == 0)) {
            this.loading = false;
            this.previousTotal = itemCount;
        }
        int visibleThreshold = this.visibleThreshold;
        // Example: with a span of 3, 20 items and last visible position 17, 20 <= 20, so a load
        // starts; with last position 16 it does not. loading is set to true even when the host
        // refused the load, so no new request is tried until the item count changes.
        if (!this.loading && itemCount <= visibleThreshold + lastPosition) {
            this.currentPage++;
            loadMore();
            this.loading = true;
        }
    }
}
