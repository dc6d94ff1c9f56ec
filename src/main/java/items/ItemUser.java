/*
 * One saved login, shown by name in UsersListActivity. Its fields are final and are set once in
 * the constructor.
 */
package items;

/** A saved user: an Xtream account, or a playlist (type "playlist", its url as server). */
public class ItemUser {
  public final String name;
  public final String username;
  public final String password;
  /**
   * For "playlist" users this is the url passed to PlaylistTask; for others it goes to LoginTask
   * with username and password.
   */
  public final String server;
  public final String serverType;
  /**
   * UsersListActivity sends "playlist" users to PlaylistTask and every other type to LoginTask.
   */
  public final String type;

  public ItemUser(String name, String username, String password, String server, String serverType, String type) {
    this.name = name;
    this.username = username;
    this.password = password;
    this.server = server;
    this.serverType = serverType;
    this.type = type;
  }

  @Override
  public String toString() {
    return name;
  }
}
