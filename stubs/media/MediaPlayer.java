package media;

/** Stand-in for the player engine (a device, not rebuilt): it holds the track parameters that are set. */
public class MediaPlayer {
  private TrackParams trackParams = new TrackParams();

  /** Command 29 (set track parameters) is the one this stand-in has. */
  public boolean isCommandAvailable(int command) {
    return command == 29;
  }

  public TrackParams getTrackParams() {
    return trackParams;
  }

  public void setTrackParams(TrackParams trackParams) {
    this.trackParams = trackParams;
  }
}
