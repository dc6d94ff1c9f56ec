/*
 * One stream or playlist entry. name drives row text, search matching and name sorting, and
 * categoryId decides which category lists the stream.
 */
package items;

/** A stream of the server, or an entry of a playlist (with its url). */
public class ItemStream {
  public String streamId;
  /**
   * Must be non-null for SearchActivity's lowercasing and for FilterPlaylistActivity's sort.
   */
  public String name;
  /**
   * A null value never equals a category id, so the stream then appears in no category.
   */
  public String categoryId;
  public String streamType;
  public String url;

  public ItemStream(String streamId, String name, String categoryId, String streamType, String url) {
    this.streamId = streamId;
    this.name = name;
    this.categoryId = categoryId;
    this.streamType = streamType;
    this.url = url;
  }

  @Override
  public String toString() {
    return name;
  }
}
