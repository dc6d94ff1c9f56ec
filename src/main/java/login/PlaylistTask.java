/*
 * Parses the playlist text line by line. Each #EXTINF line is held until the next non-blank,
 * non-comment line, which is its url, and the pair becomes one entry numbered from 1. Any
 * exception keeps its text for the failure callback.
 */
package login;

import android.os.AsyncTask;

import items.ItemStream;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads an .m3u playlist (execute(url)): onStart, then onPlaylist("1", "", entries) with one
 * ItemStream an #EXTINF entry, or ("0", message, empty) when it fails. An entry whose url is a
 * video file is a movie, any other is live.
 */
public final class PlaylistTask extends AsyncTask<String, Void, ArrayList<ItemStream>> {
  private static final Pattern GROUP = Pattern.compile("group-title=\"([^\"]*)\"");
  /**
   * Matches only urls that end in the extension, so a url followed by a query string counts as
   * live.
   */
  private static final Pattern MOVIE = Pattern.compile("(?i).*\\.(mp4|mkv|avi|mov)$");

  public final PlaylistListener listener;
  private String error;

  public PlaylistTask(PlaylistListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onPreExecute() {
    listener.onStart();
  }

  @Override
  protected ArrayList<ItemStream> doInBackground(String... args) {
    ArrayList<ItemStream> list = new ArrayList<>();
    try {
      String info = null;
      for (String line : AppUtils.get(args[0]).split("\r?\n")) {
        line = line.trim();
        if (line.startsWith("#EXTINF")) {
          // A second #EXTINF before a url replaces the first, so only the last info line counts.
          info = line;
        } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
          Matcher group = GROUP.matcher(info);
          list.add(new ItemStream(String.valueOf(list.size() + 1), info.substring(info.lastIndexOf(',') + 1).trim(),
              group.find() ? group.group(1) : "", MOVIE.matcher(line).matches() ? "movie" : "live", line));
          // Cleared so that a url line without its own #EXTINF is skipped.
          info = null;
        }
      }
      return list;
    } catch (Exception e) {
      error = e.toString();
      return null;
    }
  }

  @Override
  protected void onPostExecute(ArrayList<ItemStream> list) {
    if (list == null) {
      listener.onPlaylist("0", error, new ArrayList<>());
    } else {
      listener.onPlaylist("1", "", list);
    }
  }
}
