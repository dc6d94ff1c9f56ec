/*
 * Takes the zero-based position of a clicked category row from whatever implements it.
 */
package callbacks;

/** A click on a category row. */
public interface CategoryClickListener {
  void onItemClick(int position);
}
