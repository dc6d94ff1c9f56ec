package com.google.android.material.datepicker;

/** Stand-in for a class of the Material date picker; no screen of this app has a date picker. */
public final class k_2 {
  public void H() {
    throw new UnsupportedOperationException("no date picker");
  }
}
