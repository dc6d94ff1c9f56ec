/*
 * Serves as one shared View.OnClickListener for many unrelated buttons. The integer kind, fixed at
 * construction, picks a case in onClick, and that case casts target to the one type it expects. A
 * kind paired with a target of another type therefore fails with ClassCastException only when the
 * view is clicked. Many cases close or back out of an activity. Others change player track
 * settings and dismiss the options popup, choose a settings submenu from the clicked row's
 * position, start animators, dismiss dialogs, clear or unmask input fields, or launch activities.
 */
package app.talveto.handlers;

import player.AdapterItemHolder;
import player.FragmentHolder;
import player.PlayerOptionsFragment;
import player.SwitchAnimator;

import lists.ListAdapter;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.nemosofts.view.SmoothCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import cine.pipoca.R;
import cine.pipoca.activity.AboutUsActivity;
import cine.pipoca.activity.CategoriesActivity;
import cine.pipoca.activity.DownloadActivity;
import cine.pipoca.activity.NotificationsActivity;
import cine.pipoca.activity.NotificationsWebActivity;
import cine.pipoca.activity.ProfileActivity;
import cine.pipoca.activity.RadioActivity;
import cine.pipoca.activity.SelectPlayerActivity;
import cine.pipoca.activity.UsersListActivity;
import cine.pipoca.activity.WebActivity;
import cine.pipoca.activity.catchup.CatchUpActivity;
import cine.pipoca.activity.catchup.CatchUpEpgActivity;
import cine.pipoca.activity.catchup.CatchUpLiveActivity;
import cine.pipoca.activity.epg.EPGOneActivity;
import cine.pipoca.activity.setting.SettingActivity;

import dialogs.DialogHolder;

import inputs.InputFieldController;
import inputs.PasswordToggleHolder;
import inputs.SearchInputHolder;

import media.MediaPlayer;
import media.TrackParams;

import popups.PopupDialogHolder;

// One listener class for many click actions; kind selects the action run on target.
public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the case run in onClick and never changes, so a view that needs a different action
   * needs a new listener instance.
   */
  public final int kind;
  public final Object target;

  public ActionClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    Object o = target;
    switch (kind) {
      // Kinds 0 to 4 here and 17 to 22 below do nothing but finish the cast activity.
      case 0:
        {
          CatchUpActivity owner = (CatchUpActivity) o;
          owner.finish();
          break;
        }
      case 1:
        {
          CatchUpEpgActivity owner = (CatchUpEpgActivity) o;
          owner.finish();
          break;
        }
      case 2:
        {
          CatchUpLiveActivity owner = (CatchUpLiveActivity) o;
          owner.finish();
          break;
        }
      case 3:
        {
          EPGOneActivity owner = (EPGOneActivity) o;
          owner.finish();
          break;
        }
      case 4:
        {
          SettingActivity owner = (SettingActivity) o;
          owner.finish();
          break;
        }
      case 5:
        {
          PlayerOptionsFragment.onOptionsClick((PlayerOptionsFragment) o);
          break;
        }
      case 6:
        {
          // The holder's fragment supplies the player, the settings adapter and the popup; with no
          // player or command 29 unavailable, nothing runs and the popup stays open.
          PlayerOptionsFragment options = ((FragmentHolder) o).fragment;
          MediaPlayer mediaPlayer = options.player;
          if (mediaPlayer != null && mediaPlayer.isCommandAvailable(29)) {
            // New parameters are built from the current ones through buildUpon, with overrides of
            // track type 1 cleared and that type enabled.
            TrackParams trackParams =
                options.player.getTrackParams();
            MediaPlayer mediaPlayer2 = options.player;
            mediaPlayer2.setTrackParams(
                trackParams
                    .buildUpon()
                    .clearOverridesOfType(1)
                    .setTrackTypeDisabled(1, false)
                    .build());
            // Row 1 of the settings list is relabelled with the auto string before the popup
            // closes.
            options.settingsAdapter.labels[1] = options.getResources().getString(R.string.auto);
            options.optionsPopup.dismiss();
          }
          break;
        }
      case 7:
        {
          AdapterItemHolder holder = (AdapterItemHolder) o;
          final ListAdapter listAdapter = holder.boundAdapter;
          // Stays -1 unless every link holds: a bound adapter, an attached RecyclerView with an
          // adapter, a position other than -1, and that adapter being the very one the holder is
          // bound to.
          int adapterPosition = -1;
          if (listAdapter != null) {
            RecyclerView recyclerView = holder.recyclerView;
            if (recyclerView != null) {
              ListAdapter adapter = recyclerView.getAdapter();
              if (adapter != null) {
                int position = holder.recyclerView.getAdapterPositionInRecyclerView(holder);
                // Reference comparison: a holder bound to an adapter other than the list's current
                // one keeps -1 even with a valid position.
                if (position != -1 && holder.boundAdapter == adapter) {
                  adapterPosition = position;
                }
              }
            }
          }
          View view2 = holder.options.anchorView;
          // Position 0 opens the primary submenu and 1 the secondary; any other value, including
          // -1 from a detached or stale holder, dismisses the popup instead.
          if (adapterPosition == 0) {
            PlayerOptionsFragment options = holder.options;
            // the anchor view must be present
            view2.getClass();
            options.showOptions(options.primaryOptions);
          } else if (adapterPosition == 1) {
            PlayerOptionsFragment options2 = holder.options;
            // A null anchor view throws NullPointerException here, before showOptions runs.
            view2.getClass();
            options2.showOptions(options2.secondaryOptions);
          } else {
            holder.options.optionsPopup.dismiss();
          }
          break;
        }
      case 8:
        {
          // Uses the same guard as kind 6; when it passes, track type 3 is disabled in parameters
          // built from the current ones and the popup closes.
          PlayerOptionsFragment options3 = ((FragmentHolder) o).fragment;
          MediaPlayer mediaPlayer3 = options3.player;
          if (mediaPlayer3 != null && mediaPlayer3.isCommandAvailable(29)) {
            TrackParams trackParams2 =
                options3.player.getTrackParams();
            options3.player.setTrackParams(
                trackParams2
                    .buildUpon()
                    .setTrackTypeDisabled(3, true)
                    .build());
            options3.optionsPopup.dismiss();
          }
          break;
        }
      case 9:
        {
          SwitchAnimator switchAnimator = (SwitchAnimator) o;
          // Both animators are reset before either starts; a click from a view with neither id
          // only resets them.
          switchAnimator.resetAnimations();
          if (view.getId() == R.id.more_show) {
            switchAnimator.firstAnimator.start();
          } else if (view.getId() == R.id.more_hide) {
            switchAnimator.secondAnimator.start();
          }
          break;
        }
      case 10:
        {
          // Kinds 10 and 11 act alike on two holder types: a null or already hidden dialog is left
          // alone, so a second click does nothing.
          DialogHolder holder = (DialogHolder) o;
          if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
          }
          break;
        }
      case 11:
        {
          PopupDialogHolder holder = (PopupDialogHolder) o;
          if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
          }
          break;
        }
      case 12:
        SmoothCheckBox.f((SmoothCheckBox) o, view);
        break;
      case 13:
        ((com.google.android.material.datepicker.k_2) o).H();
        throw null;
      case 14:
        {
          // The Editable is cleared in place, and the clear icon is refreshed even when getText
          // returned null; with no edit text nothing happens.
          SearchInputHolder holder = (SearchInputHolder) o;
          if (holder.editText != null) {
            Editable text = holder.editText.getText();
            if (text != null) {
              text.clear();
            }
            holder.refreshClearIcon();
          }
          break;
        }
      case 15:
        ((InputFieldController) o).onEndIconClick();
        break;
      case 16:
        {
          PasswordToggleHolder holder = (PasswordToggleHolder) o;
          if (holder.passwordField != null) {
            // The caret is read before the transformation swap and put back afterwards so toggling
            // does not move it; -1, meaning no selection, skips the restore.
            int selectionEnd = holder.passwordField.getSelectionEnd();
            // True when the field currently masks its text: a masked field gets null (plain text),
            // and an unmasked one gets the shared password mask back.
            boolean showing = holder.passwordField != null && holder.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod;
            holder.passwordField.setTransformationMethod(!showing ? PasswordTransformationMethod.getInstance() : null);
            if (selectionEnd >= 0) {
              holder.passwordField.setSelection(selectionEnd);
            }
            holder.refreshToggleIcon();
          }
          break;
        }
      case 17:
        {
          AboutUsActivity owner = (AboutUsActivity) o;
          owner.finish();
          break;
        }
      case 18:
        {
          CategoriesActivity owner = (CategoriesActivity) o;
          owner.finish();
          break;
        }
      case 19:
        {
          DownloadActivity owner = (DownloadActivity) o;
          owner.finish();
          break;
        }
      case 20:
        {
          NotificationsActivity owner = (NotificationsActivity) o;
          owner.finish();
          break;
        }
      case 21:
        {
          NotificationsWebActivity owner = (NotificationsWebActivity) o;
          owner.finish();
          break;
        }
      case 22:
        {
          ProfileActivity owner = (ProfileActivity) o;
          owner.finish();
          break;
        }
      case 23:
        {
          RadioActivity owner = (RadioActivity) o;
          // This case and the default go through onBackPressed rather than finish, so any back
          // handling the activity defines runs.
          owner.onBackPressed();
          break;
        }
      case 24:
        {
          SelectPlayerActivity owner = (SelectPlayerActivity) o;
          // Opens the web screen on a fixed terms page, titled from the terms_title string; the
          // null second argument passes no launch options.
          Intent intent = new Intent(owner, WebActivity.class);
          intent.putExtra("web_url", "https://portal.example/terms.php");
          intent.putExtra("page_title", owner.getResources().getString(R.string.terms_title));
          owner.startActivity(intent, null);
          break;
        }
      case 25:
        {
          UsersListActivity owner = (UsersListActivity) o;
          final Intent intent2 = new Intent(owner, SelectPlayerActivity.class);
          // An existing SelectPlayerActivity in the task is brought forward and the activities above it
          // are cleared.
          intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent2.putExtra("from", "");
          owner.startActivity(intent2);
          // Finishing after the launch drops the users list from the back stack, so going back
          // from the player selection does not return here.
          owner.finish();
          break;
        }
      default:
        {
          // Every kind not matched above lands here, so any unexpected kind needs a WebActivity
          // target or the cast throws.
          WebActivity owner = (WebActivity) o;
          owner.onBackPressed();
          break;
        }
    }
  }
}
