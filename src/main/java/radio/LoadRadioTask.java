/*
 * Reuses LoadDataTask's stream mode with the live-streams action and filters the result down to
 * radio entries. Execute it with no arguments, since any that are given are ignored.
 */
package radio;

import cine.pipoca.activity.RadioActivity;
import items.ItemStream;
import listeners.TaskListener;
import tasks.LoadDataTask;

import java.util.ArrayList;

/** Loads the server's radio stations (live streams of type radio_streams) into the radio list. */
public final class LoadRadioTask extends LoadDataTask {
  public LoadRadioTask(RadioActivity activity) {
    super(activity, 2, new TaskListener(0, activity));
  }

  @Override
  protected ArrayList doInBackground(String... args) {
    ArrayList list = super.doInBackground("get_live_streams");
    if (list != null) {
      // A failure stays null, so the listener still shows the retry button.
      list.removeIf(stream -> !"radio_streams".equals(((ItemStream) stream).streamType));
    }
    return list;
  }
}
