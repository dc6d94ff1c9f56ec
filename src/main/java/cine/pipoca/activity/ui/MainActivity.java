/*
 * Builds its menu from the screens array. ScreenActivity.onCreate adds each class's simple name
 * without "Activity", so the rows read LiveTv, Movie, Series, Search, and so on. A tap on row n
 * starts screens[n] for a result, with request code n. The back and search views are hidden and
 * nothing loads.
 */
package cine.pipoca.activity.ui;

import cine.pipoca.activity.AboutUsActivity;
import cine.pipoca.activity.CategoriesActivity;
import cine.pipoca.activity.DownloadActivity;
import cine.pipoca.activity.FilterActivity;
import cine.pipoca.activity.LiveTvActivity;
import cine.pipoca.activity.MovieActivity;
import cine.pipoca.activity.NetworkSpeedActivity;
import cine.pipoca.activity.NotificationsActivity;
import cine.pipoca.activity.ProfileActivity;
import cine.pipoca.activity.RadioActivity;
import cine.pipoca.activity.ScreenActivity;
import cine.pipoca.activity.SearchActivity;
import cine.pipoca.activity.SeriesActivity;
import cine.pipoca.activity.catchup.CatchUpActivity;
import cine.pipoca.activity.epg.EPGOneActivity;
import cine.pipoca.activity.setting.SettingActivity;

/** The main screen of an Xtream login. */
public class MainActivity extends ScreenActivity {
  public MainActivity() {
    super(-1, -1, -1, 0);
    // Array order is row order, so inserting a class shifts the row and request code of every
    // later entry. It is set in the constructor because onCreate reads it.
    screens = new Class<?>[] {LiveTvActivity.class, MovieActivity.class, SeriesActivity.class, SearchActivity.class,
        CategoriesActivity.class, CatchUpActivity.class, RadioActivity.class, EPGOneActivity.class,
        SettingActivity.class, ProfileActivity.class, NotificationsActivity.class, DownloadActivity.class,
        AboutUsActivity.class, NetworkSpeedActivity.class, FilterActivity.class};
  }
}
