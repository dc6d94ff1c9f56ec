/*
 * Records only disabled and overridden types in mutable sets; the player library's parameters are
 * immutable.
 */
package media;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the engine's track selection parameters: the disabled track types and the types with an override. */
public class TrackParams {
  public final Set<Integer> disabledTypes = new HashSet<>();
  public final Set<Integer> overrideTypes = new HashSet<>();

  public Builder buildUpon() {
    Builder builder = new Builder();
    builder.params.disabledTypes.addAll(disabledTypes);
    builder.params.overrideTypes.addAll(overrideTypes);
    return builder;
  }

  public static class Builder {
    final TrackParams params = new TrackParams();

    public Builder clearOverridesOfType(int type) {
      params.overrideTypes.remove(type);
      return this;
    }

    public Builder setTrackTypeDisabled(int type, boolean disabled) {
      if (disabled) {
        params.disabledTypes.add(type);
      } else {
        params.disabledTypes.remove(type);
      }
      return this;
    }

    public TrackParams build() {
      return params;
    }
  }
}
