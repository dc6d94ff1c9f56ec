/*
 * Signals that a dialog has finished its work. OptionsDialog calls it after storing the sort and
 * resetting the rows.
 */
package interfaces;

/** Told when a dialog has done its work. */
public interface FinishListener {
  void onFinished();
}
