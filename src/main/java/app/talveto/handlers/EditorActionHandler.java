/*
 * Handles editor actions from search fields on many screens by hiding the soft keyboard, with kind
 * picking the screen type that target is cast to. Kinds 0 and 2 hide it on any action, while the
 * other kinds act only on IME_ACTION_SEARCH. Kinds 0, 1, 2 and 5 skip hiding when nothing has
 * focus; the rest require a focused view and throw NullPointerException without one. Kind 9 alone
 * also runs the screen's search afterwards. Every path returns true, so the action is always
 * reported as handled, even when nothing was done.
 */
package app.talveto.handlers;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cine.pipoca.activity.CategoriesActivity;
import cine.pipoca.activity.FilterActivity;
import cine.pipoca.activity.FilterPlaylistActivity;
import cine.pipoca.activity.LiveTvActivity;
import cine.pipoca.activity.MovieActivity;
import cine.pipoca.activity.PlaylistLiveTvActivity;
import cine.pipoca.activity.PlaylistMovieActivity;
import cine.pipoca.activity.SearchActivity;
import cine.pipoca.activity.SeriesActivity;
import cine.pipoca.activity.catchup.CatchUpActivity;
import cine.pipoca.activity.catchup.CatchUpLiveActivity;

import java.util.Objects;

import host.ScreenHost;

// Hides the soft keyboard on editor actions; kind selects the screen type of target.
public final class EditorActionHandler implements TextView.OnEditorActionListener {
  /**
   * Picks the screen type in onEditorAction; any value outside 0 to 9 is treated as
   * SeriesActivity.
   */
  public final int kind;
  public final ScreenHost target;

  /**
   * Takes target before kind, the reverse of ActionClickListener's constructor order.
   */
  public EditorActionHandler(ScreenHost target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The returned boolean tells the framework whether the action was consumed, and every branch
   * returns true.
   */
  @Override
  public final boolean onEditorAction(
      TextView v, int actionId, KeyEvent event) {
    ScreenHost o = target;
    switch (kind) {
      case 0:
        {
          CatchUpActivity owner = (CatchUpActivity) o;
          // The input method service comes from the activity; the focused view's window token
          // tells it which window's keyboard to hide, and HIDE_NOT_ALWAYS leaves a keyboard that
          // was shown forcibly in place.
          InputMethodManager inputMethodManager =
              (InputMethodManager)
                  owner
                      .getSystemService(Context.INPUT_METHOD_SERVICE);
          View currentFocus = owner.getCurrentFocus();
          if (currentFocus != null) {
            // Nothing is hidden when no view has focus.
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          }

          // Reached for any actionId, not only search, so every editor action on this field hides
          // the keyboard and is consumed.
          return true;
        }
      case 1:
        {
          CatchUpLiveActivity owner = (CatchUpLiveActivity) o;

          // Non-search actions are consumed with no effect, so the field's default handling for
          // them does not run.
          if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return true;
          }

          InputMethodManager inputMethodManager =
              (InputMethodManager)
                  owner
                      .getSystemService(Context.INPUT_METHOD_SERVICE);
          View currentFocus = owner.getCurrentFocus();
          if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          }

          return true;
        }
      case 2:
        {
          // Like kind 0, this hides the keyboard without checking actionId.
          CategoriesActivity owner = (CategoriesActivity) o;
          InputMethodManager inputMethodManager =
              (InputMethodManager)
                  owner
                      .getSystemService(Context.INPUT_METHOD_SERVICE);
          View currentFocus = owner.getCurrentFocus();
          if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
          }

          return true;
        }
      case 3:
        {
          FilterActivity owner = (FilterActivity) o;

          if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return true;
          }

          InputMethodManager inputMethodManager =
              (InputMethodManager)
                  owner
                      .getSystemService(Context.INPUT_METHOD_SERVICE);
          View currentFocus = owner.getCurrentFocus();
          // Unlike kinds 0, 1, 2 and 5, a search action with no focused view throws
          // NullPointerException here instead of being skipped.
          Objects.requireNonNull(currentFocus);
          inputMethodManager.hideSoftInputFromWindow(
              currentFocus.getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);

          return true;
        }
      case 4:
        {
          FilterPlaylistActivity owner = (FilterPlaylistActivity) o;

          if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return true;
          }

          InputMethodManager inputMethodManager =
              (InputMethodManager)
                  owner
                      .getSystemService(Context.INPUT_METHOD_SERVICE);
          View currentFocus = owner.getCurrentFocus();
          Objects.requireNonNull(currentFocus);
          inputMethodManager.hideSoftInputFromWindow(
              currentFocus.getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS);

          return true;
        }
      case 5:
        {
          LiveTvActivity owner = (LiveTvActivity) o;

          // Behaves like kind 1 but with the test inverted: the keyboard is hidden only for
          // search, and true is returned either way.
          if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager inputMethodManager =
                (InputMethodManager)
                    owner
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = owner.getCurrentFocus();
            if (currentFocus != null) {
              inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

          }
          return true;
        }
      case 6:
        {
          // Kinds 6 to 9 and the default follow the pattern of kinds 3 and 4: non-search actions
          // are consumed, and search hides the keyboard but requires a focused view.
          MovieActivity owner = (MovieActivity) o;

          if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return true;
          } else {
            InputMethodManager inputMethodManager =
                (InputMethodManager)
                    owner
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = owner.getCurrentFocus();
            Objects.requireNonNull(currentFocus);
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

            return true;
          }
        }
      case 7:
        {
          PlaylistLiveTvActivity owner = (PlaylistLiveTvActivity) o;

          if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return true;
          } else {
            InputMethodManager inputMethodManager =
                (InputMethodManager)
                    owner
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = owner.getCurrentFocus();
            Objects.requireNonNull(currentFocus);
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

            return true;
          }
        }
      case 8:
        {
          PlaylistMovieActivity owner = (PlaylistMovieActivity) o;

          if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return true;
          } else {
            InputMethodManager inputMethodManager =
                (InputMethodManager)
                    owner
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = owner.getCurrentFocus();
            Objects.requireNonNull(currentFocus);
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

            return true;
          }
        }
      case 9:
        {
          SearchActivity owner = (SearchActivity) o;

          if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return true;
          } else {
            InputMethodManager inputMethodManager =
                (InputMethodManager)
                    owner
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = owner.getCurrentFocus();
            Objects.requireNonNull(currentFocus);
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
            // The only case that acts on the query; the search runs after the keyboard is hidden
            // and is not reached if requireNonNull threw.
            owner.performSearch();

            return true;
          }
        }
      default:
        {
          // Any kind not matched above falls here, so the target must then be a SeriesActivity or
          // the cast throws ClassCastException.
          SeriesActivity owner = (SeriesActivity) o;

          if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return true;
          } else {
            InputMethodManager inputMethodManager =
                (InputMethodManager)
                    owner
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = owner.getCurrentFocus();
            Objects.requireNonNull(currentFocus);
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

            return true;
          }
        }
    }
  }
}
