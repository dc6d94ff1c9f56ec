/*
 * Moves away from the launcher screen to the target chosen by type. Types 0, 1 and 2 open the
 * single-stream, local-storage and playlist screens. Type 3 defers to LauncherActivity.openNext,
 * and any other value opens the main screen through AppUtils.
 */
package cine.pipoca.callbacks;

import android.content.Intent;

import cine.pipoca.activity.LauncherActivity;
import cine.pipoca.activity.ui.LocalStorageActivity;
import cine.pipoca.activity.ui.PlaylistActivity;
import cine.pipoca.activity.ui.SingleStreamActivity;

import utils.AppUtils;

public final class LauncherNavigationTask implements Runnable {
    public final int type;
    public final LauncherActivity activity;

    public LauncherNavigationTask(LauncherActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LauncherActivity launcherActivity = this.activity;
        int index = this.type;
        switch (index) {
            case 0: {
                final Intent intent = new Intent(launcherActivity, SingleStreamActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above the target if it is already
                // in the task. Finishing the launcher right after keeps it off the back stack, so
                // Back does not return to it. Cases 1 and 2 follow the same steps.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launcherActivity.startActivity(intent);
                launcherActivity.finish();
                return;
            }
            case 1: {
                final Intent intent = new Intent(launcherActivity, LocalStorageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launcherActivity.startActivity(intent);
                launcherActivity.finish();
                return;
            }
            case 2: {
                final Intent intent = new Intent(launcherActivity, PlaylistActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launcherActivity.startActivity(intent);
                launcherActivity.finish();
                return;
            }
            case 3:
                // Unlike the three branches above, this one leaves finishing the launcher to
                // openNext.
                LauncherActivity.openNext(launcherActivity);
                return;
            default:
                AppUtils.openMainScreen(launcherActivity);
                return;
        }
    }
}
