/*
 * Shows the clear icon whenever the field has text; Material's clear-text icon also requires
 * focus.
 */
package inputs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.talveto.handlers.ActionClickListener;

/** Stand-in for a text field's clear-text end icon (kind 14): the icon shows while there is text. */
public final class SearchInputHolder implements TextWatcher {
  public final EditText editText;
  private final View icon;

  public SearchInputHolder(EditText editText, View icon) {
    this.editText = editText;
    this.icon = icon;
    icon.setOnClickListener(new ActionClickListener(14, this));
    editText.addTextChangedListener(this);
    refreshClearIcon();
  }

  public void refreshClearIcon() {
    icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    refreshClearIcon();
  }
}
