/*
 * An ItemUser whose username is also its display name, with type "xtream"; serverType is stored as
 * given.
 */
package items;

/** An Xtream account signed in on this device; serverType "xui" for an XUI panel. */
public class ItemDevice extends ItemUser {
  public ItemDevice(String server, String username, String password, String serverType) {
    // The server argument moves to ItemUser's fourth position.
    super(username, username, password, server, serverType, "xtream");
  }
}
