/*
 * Reads the whole body on a new thread and posts progress per chunk, then one final message, to
 * the listener through a main-looper Handler. context, listener and url must be set before
 * start().
 */
package speedtest;

import android.content.Context;
import android.os.Handler;

import handlers.ActionHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

/**
 * Downloads url off the main thread (mode 1: download speed) and reports the progress, then the
 * speed or the error, to the listener on the main thread.
 */
public final class SpeedTest {
  public Context context;
  public ActionHandler listener;
  public String url;
  public int mode;

  public void start() {
    Handler main = new Handler(context.getMainLooper());
    new Thread(() -> {
      String result;
      try {
        URLConnection connection = new URL(url).openConnection();
        long length = connection.getContentLengthLong();
        long start = System.nanoTime();
        long read = 0;
        byte[] buffer = new byte[65536];
        try (InputStream in = connection.getInputStream()) {
          for (int n; (n = in.read(buffer)) > 0; ) {
            read += n;
            // Percent of the reported length: 250000 of 1000000 bytes gives 25. An unknown length
            // of -1 always reports 0.
            int percent = length > 0 ? (int) (read * 100 / length) : 0;
            main.post(() -> listener.onProgress(percent));
          }
        }
        // Floored at 1 ns so an instant read cannot divide by zero; for example, 5000000 bytes in
        // 2 s gives 20.00 Mbps.
        double seconds = Math.max(System.nanoTime() - start, 1) / 1e9;
        result = String.format(Locale.ROOT, "%.2f Mbps", read * 8 / 1e6 / seconds);
      } catch (IOException e) {
        result = e.toString();
      }
      // Copied because result is reassigned, and a lambda needs an effectively final value.
      String text = result;
      main.post(() -> listener.onResult(text));
    }).start();
  }
}
