package player;

/** Stand-in: holds the control view for a row of its audio or subtitle list. */
public final class FragmentHolder {
  public final PlayerOptionsFragment fragment;

  public FragmentHolder(PlayerOptionsFragment fragment) {
    this.fragment = fragment;
  }
}
