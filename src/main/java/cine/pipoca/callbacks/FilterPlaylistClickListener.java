/*
 * Handles the playlist filter screen's buttons by type: 0 closes the screen, and any other value
 * opens an OptionsDialog.
 */
package cine.pipoca.callbacks;

import android.view.View;

import cine.pipoca.activity.FilterPlaylistActivity;
import dialogs.OptionsDialog;

public final class FilterPlaylistClickListener implements View.OnClickListener {
    public final int type;
    public final FilterPlaylistActivity activity;

    public FilterPlaylistClickListener(FilterPlaylistActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FilterPlaylistActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            default:
                // Callback type 1 makes the dialog's onFinished reload the list through loadData.
                new OptionsDialog(activity, 1, new FilterPlaylistCallback(activity, 1));
                return;
        }
    }
}
