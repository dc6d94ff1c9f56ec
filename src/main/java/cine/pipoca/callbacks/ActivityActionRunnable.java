/*
 * Runs one deferred action picked by id, on a target whose type depends on that id, so a single
 * Runnable class can be posted through a Handler for many screens. Ids 1, 2, 4, 5, 7 and 8, and
 * the default branch (posted as 10), come from PaginationScrollListener and load the next page of
 * its host activity. Ids 0 and 9 start background loads for the filter and radio screens, 3 opens
 * the main screen from the launcher, and 6 starts a network speed test. If the id and the target's
 * type do not match, run fails with a ClassCastException.
 */
package cine.pipoca.callbacks;

import android.view.View;
import android.widget.Toast;

import cine.pipoca.R;
import cine.pipoca.activity.FilterActivity;
import cine.pipoca.activity.FilterPlaylistActivity;
import cine.pipoca.activity.LauncherActivity;
import cine.pipoca.activity.LiveTvActivity;
import cine.pipoca.activity.MovieActivity;
import cine.pipoca.activity.NetworkSpeedActivity;
import cine.pipoca.activity.PlaylistLiveTvActivity;
import cine.pipoca.activity.PlaylistMovieActivity;
import cine.pipoca.activity.RadioActivity;
import cine.pipoca.activity.SeriesActivity;

import handlers.ActionHandler;
import listeners.TaskListener;
import radio.LoadRadioTask;
import speedtest.SpeedTest;
import tasks.LoadDataTask;
import toast.ToastUtils;
import utils.AppUtils;

public final class ActivityActionRunnable implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 9 falls through to the default branch for
     * the series screen.
     */
    public final int id;
    /**
     * Cast inside run to the type its id expects: an activity, a PaginationScrollListener whose
     * host is an activity, or an ActionHandler whose target is the launcher.
     */
    public final Object target;

    public ActivityActionRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        int id = this.id;
        switch (id) {
            case 0: {
                FilterActivity activity = (FilterActivity) target;
                // LoadDataTask is started with no string arguments; its result goes back to the
                // activity through TaskListener(9, activity).
                new LoadDataTask(activity, 1, new TaskListener(9, activity)).execute(new String[0]);
                return;
            }
            case 1: {
                FilterActivity activity = (FilterActivity) ((PaginationScrollListener) target).host;
                // isScroll is set to TRUE before loadData runs, so loadData sees a
                // scroll-triggered load. The listener already set isLoading before it posted this
                // runnable.
                activity.isScroll = Boolean.TRUE;
                activity.loadData();
                return;
            }
            case 2: {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) ((PaginationScrollListener) target).host;
                activity.isScroll = Boolean.TRUE;
                activity.loadData();
                return;
            }
            case 3:
                AppUtils.openMainScreen((LauncherActivity) ((ActionHandler) target).target);
                return;
            case 4: {
                LiveTvActivity activity = (LiveTvActivity) ((PaginationScrollListener) target).host;
                activity.isScroll = Boolean.TRUE;
                activity.loadData();
                return;
            }
            case 5: {
                MovieActivity activity = (MovieActivity) ((PaginationScrollListener) target).host;
                activity.isScroll = Boolean.TRUE;
                activity.loadData();
                return;
            }
            case 6: {
                NetworkSpeedActivity activity = (NetworkSpeedActivity) target;
                // Without a connection, a toast is the only effect and every view keeps its
                // current visibility.
                if (AppUtils.isNetworkAvailable(activity)) {
                    // The start view is hidden and the progress and result views are shown before
                    // the test begins, so progress has somewhere to appear.
                    activity.startView.setVisibility(View.GONE);
                    activity.progressView.setVisibility(View.VISIBLE);
                    activity.resultView.setVisibility(View.VISIBLE);
                    // Every field of the speed test is set before start is called, and results
                    // reach the activity through ActionHandler(13, activity).
                    SpeedTest speedTest = new SpeedTest();
                    speedTest.context = activity;
                    speedTest.listener = new ActionHandler(13, activity);
                    speedTest.url = "https://speedtest.example/uploads/1Mo.dat";
                    speedTest.mode = 1;
                    speedTest.start();
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.no_network), Toast.LENGTH_SHORT);
                }
                return;
            }
            case 7: {
                PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) ((PaginationScrollListener) target).host;
                activity.isScroll = Boolean.TRUE;
                activity.loadData();
                return;
            }
            case 8: {
                PlaylistMovieActivity activity = (PlaylistMovieActivity) ((PaginationScrollListener) target).host;
                activity.isScroll = Boolean.TRUE;
                activity.loadData();
                return;
            }
            case 9:
                new LoadRadioTask((RadioActivity) target).execute(new String[0]);
                return;
            // Reached with id 10 from PaginationScrollListener's series branch, and also by any
            // other unmatched id.
            default: {
                SeriesActivity activity = (SeriesActivity) ((PaginationScrollListener) target).host;
                activity.isScroll = Boolean.TRUE;
                activity.loadData();
                return;
            }
        }
    }
}
