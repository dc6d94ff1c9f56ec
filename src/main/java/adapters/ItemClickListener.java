/*
 * Takes the zero-based position of a tapped row. ScreenActivity implements it and sends its list
 * taps here.
 */
package adapters;

/** A tap on a list row. */
public interface ItemClickListener {
  void onClick(int position);
}
