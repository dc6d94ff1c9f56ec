/*
 * Callback pair for PlaylistTask; onPlaylist always gets a non-null list, which is empty on
 * failure.
 */
package login;

import java.util.ArrayList;

/** The result of a playlist download: status "1" with the entries, or "0" with a message. */
public interface PlaylistListener {
  void onStart();

  void onPlaylist(String status, String message, ArrayList list);
}
