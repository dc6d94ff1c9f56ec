package player;

import android.animation.ObjectAnimator;
import android.view.View;

/** Stand-in: the animators that show (first) and hide (second) the control view's extra controls. */
public final class SwitchAnimator {
  public final ObjectAnimator firstAnimator;
  public final ObjectAnimator secondAnimator;

  public SwitchAnimator(View extraControls) {
    firstAnimator = ObjectAnimator.ofFloat(extraControls, View.ALPHA, 0f, 1f);
    secondAnimator = ObjectAnimator.ofFloat(extraControls, View.ALPHA, 1f, 0f);
  }

  public void resetAnimations() {
    firstAnimator.cancel();
    secondAnimator.cancel();
  }
}
