/*
 * Callback that receives the position of the row just selected.
 */
package listeners;

/** A catch-up category row becoming selected. */
public interface CatchUpListener {
  void onSelect(int position);
}
