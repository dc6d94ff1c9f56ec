/*
 * A ScreenActivity showing only the back view; mode 0 means nothing loads on start.
 */
package cine.pipoca.activity;

/** Downloads; back is ActionClickListener kind 19. */
public class DownloadActivity extends ScreenActivity {
  public DownloadActivity() {
    super(19, -1, -1, 0);
  }
}
