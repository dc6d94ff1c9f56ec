/*
 * Each mode picks a data source. Modes 3 and 4 read the saved playlist JSON from local
 * preferences, while modes 1 and 2 call the player_api address built from the stored login. The
 * converter's snake_case policy maps keys such as stream_id onto the item fields. Any exception
 * turns the whole result into null, which onPostExecute passes to the TaskListener on the main
 * thread.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.reflect.TypeToken;

import items.ItemCategory;
import items.ItemStream;
import json.JsonBuilder;
import json.JsonConverter;
import listeners.TaskListener;
import utils.AppUtils;
import utils.SharedPref;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Loads a screen's list off the main thread and hands it to the listener, null when it fails.
 * mode 1: the server's live categories; 2: the server's streams of each action given; 3: the
 * stored playlist's entries, of the stream type given if one is; 4: the playlist's groups.
 */
public class LoadDataTask extends AsyncTask<String, Void, ArrayList> {
  public final Context context;
  public final int mode;
  public final TaskListener listener;

  public LoadDataTask(Context context, int mode, TaskListener listener) {
    this.context = context;
    this.mode = mode;
    this.listener = listener;
  }

  @Override
  protected ArrayList doInBackground(String... args) {
    JsonConverter json = new JsonBuilder().configure().build();
    ArrayList list = new ArrayList();
    try {
      if (mode == 3 || mode == 4) {
        // A playlist that was never saved reads as an empty array, giving an empty list rather
        // than a failure.
        ArrayList<ItemStream> entries = json.read(context.getSharedPreferences("tvbrasil_json", Context.MODE_PRIVATE)
            .getString("json_playlist", "[]"), new TypeToken<ArrayList<ItemStream>>() {}.getType());
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        for (ItemStream entry : entries) {
          // Without an argument, mode 3 keeps every entry; otherwise it keeps only entries whose
          // stream type equals args[0].
          if (mode == 3 && (args.length == 0 || args[0].equals(entry.streamType))) {
            list.add(entry);
          }
          groups.add(entry.categoryId);
        }
        if (mode == 4) {
          // Each group comes out once, in first-seen order, with the group text as both id and
          // name.
          for (String group : groups) {
            list.add(new ItemCategory(group, group));
          }
        }
        return list;
      }
      SharedPref settings = new SharedPref(context);
      String api = AppUtils.api(settings.getServer(), settings.getUsername(), settings.getPassword()) + "&action=";
      // Mode 1 ignores args; any other mode that reaches here treats args as stream actions.
      if (mode == 1) {
        return json.read(AppUtils.get(api + "get_live_categories"),
            new TypeToken<ArrayList<ItemCategory>>() {}.getType());
      }
      for (String action : args) {
        // Results of several actions are joined in argument order; no arguments give an empty
        // list.
        list.addAll(json.read(AppUtils.get(api + action), new TypeToken<ArrayList<ItemStream>>() {}.getType()));
      }
      return list;
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  protected void onPostExecute(ArrayList list) {
    listener.onLoaded(list);
  }
}
