/*
 * Takes a retry request. ScreenActivity's default button calls it, and the default just reruns
 * start().
 */
package adapters;

/** The list screens' retry button. */
public interface RetryListener {
  void onRetry();
}
