/*
 * Loads live, VOD and series lists together with mode 2, then lists every stream whose name
 * contains the search text. The list is unpaged, so all matches appear at once.
 */
package cine.pipoca.activity;

import cine.pipoca.R;
import inputs.InputFieldController;

import java.util.List;
import java.util.Locale;

/** The server's streams whose name holds the search text (search kind 9, end icon kind 15). */
public class SearchActivity extends ScreenActivity {
  public SearchActivity() {
    super(-1, 9, -1, 2, "get_live_streams", "get_vod_streams", "get_series");
  }

  @Override
  protected void start() {
    // Set before super.start(), so the icon is wired before the first load.
    new InputFieldController(findViewById(R.id.icon), this::performSearch);
    super.start();
  }

  public void performSearch() {
    // loadData slices from streamList.size(). Without this clear, new matches would be skipped up
    // to the old row count.
    streamList.clear();
    loadData();
  }

  @Override
  protected List shown() {
    // Lowercasing both sides with Locale.ROOT makes "news" match "World NEWS". An empty query
    // matches every stream, and every name must be non-null.
    String query = search.getText().toString().toLowerCase(Locale.ROOT);
    return filter(stream -> stream.name.toLowerCase(Locale.ROOT).contains(query));
  }
}
