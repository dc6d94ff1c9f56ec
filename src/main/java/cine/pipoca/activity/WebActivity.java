/*
 * Loads the web_url extra into a WebView with page_title as the window title. Back uses kind 26,
 * and nothing loads through LoadDataTask.
 */
package cine.pipoca.activity;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Shows the page web_url under the title page_title; back is ActionClickListener's default kind. */
public class WebActivity extends ScreenActivity {
  public WebActivity() {
    super(26, -1, -1, 0);
  }

  @Override
  protected void start() {
    setTitle(getIntent().getStringExtra("page_title"));
    // The WebView is added to the list's parent, so the screen layout decides where the page
    // appears.
    WebView page = new WebView(this);
    ((ViewGroup) list.getParent()).addView(page);
    page.loadUrl(getIntent().getStringExtra("web_url"));
  }
}
