/*
 * Callback pair for LoginTask: onStart fires before the request and onLogin once after it, with
 * every field as parsed, missing text as empty and missing numbers as 0.
 */
package login;

/** The result of an Xtream login, in LoginTask's order of user_info and server_info. */
public interface LoginListener {
  void onStart();

  void onLogin(String status, String username, String password, String message, int auth, String userStatus,
      String expDate, String isTrial, String activeCons, String createdAt, String maxConnections, String formats,
      boolean xui, String version, int revision, String url, String port, String httpsPort, String serverProtocol,
      String rtmpPort, int timestampNow, String timeNow, String timezone);
}
