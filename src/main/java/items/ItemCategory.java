/*
 * Holds a category id and name. Gson fills them from category_id and category_name, and toString
 * gives the name shown in rows.
 */
package items;

import com.google.gson.annotations.SerializedName;

/** A category of the server, or a group of a playlist. */
public class ItemCategory {
  /**
   * ScreenActivity.shown() compares this with ItemStream.categoryId using equals, so it must be
   * non-null there.
   */
  @SerializedName("category_id")
  public String id;

  @SerializedName("category_name")
  public String name;

  public ItemCategory(String id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
