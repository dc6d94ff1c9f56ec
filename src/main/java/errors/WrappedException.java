/*
 * Carries a checked failure as a RuntimeException. The message is "error " plus code, for example
 * "error 3", and the cause is kept.
 */
package errors;

/** An unchecked wrapper of a checked failure; code tells where it happened. */
public final class WrappedException extends RuntimeException {
  public WrappedException(int code, Throwable cause) {
    super("error " + code, cause);
  }
}
