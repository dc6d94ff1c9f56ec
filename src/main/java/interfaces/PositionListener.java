package interfaces;

import adapters.ItemClickListener;

/** A tap on a list row, by position. */
public interface PositionListener extends ItemClickListener {}
