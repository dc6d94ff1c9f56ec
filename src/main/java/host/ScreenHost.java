package host;

/** Marks a screen that hands itself to the callbacks. */
public interface ScreenHost {}
