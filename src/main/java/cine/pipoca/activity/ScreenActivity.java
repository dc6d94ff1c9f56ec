/*
 * Runs every list screen of the app. The constructor fixes which views show and what loads.
 * onCreate builds the views, adds a row for each class in screens, and calls start(). loadData()
 * then copies items from the loaded all list into streamList, a page at a time. streamList and
 * categoryList are the adapters' own item lists, so editing them and notifying the adapter is what
 * changes the rows. Subclasses adjust behavior by overriding start(), onClick(), onRetry() or
 * shown(), or by setting screens or args before they are read.
 */
package cine.pipoca.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import adapters.ItemAdapter;
import adapters.ItemClickListener;
import adapters.RetryListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.talveto.handlers.ActionClickListener;
import app.talveto.handlers.EditorActionHandler;
import cine.pipoca.R;
import cine.pipoca.callbacks.PaginationScrollListener;
import host.ScreenHost;
import items.ItemCategory;
import items.ItemStream;
import listeners.TaskListener;
import tasks.LoadDataTask;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The shared base of the app's screens, on one layout: a back button (ActionClickListener kind
 * backKind), a search field (EditorActionHandler kind searchKind), a list and a button; a kind below
 * 0 leaves that view out. LoadDataTask's mode (above 0) and args say what the list loads; a
 * pagingType of 0 or more pages it through PaginationScrollListener; screens lists screens to open.
 */
public class ScreenActivity extends Activity implements ScreenHost, ItemClickListener, RetryListener {
  /**
   * The number of rows one loadData call adds on a paged screen.
   */
  static final int PAGE = 20;

  final int backKind;
  final int searchKind;
  final int pagingType;
  final int mode;
  protected String[] args;
  protected Class<?>[] screens;
  /**
   * isOver turns true once loadData has listed the last shown item. isLoading stays true from the
   * start of LoadDataTask until a loadData call lists rows.
   */
  public Boolean isOver = false;
  public Boolean isLoading = false;
  public Boolean isScroll = false;
  public int listMode;
  /**
   * Counts loadData calls that listed rows, starting at 1. The slice itself is taken from
   * streamList.size(), not from page.
   */
  public int page = 1;
  /**
   * The index into categoryList that shown() reads. It must be in range whenever categoryList is
   * not empty.
   */
  public int selectedPosition;
  /**
   * Null until the loaded items are assigned; loadData treats null as not loaded yet.
   */
  public ArrayList all;
  public final ItemAdapter adapter = new ItemAdapter();
  public final ItemAdapter categoryAdapter = new ItemAdapter();
  /**
   * These are the same list objects the adapters render, not copies, so adding items and then
   * notifying updates the rows.
   */
  public final ArrayList streamList = adapter.items;
  public final ArrayList categoryList = categoryAdapter.items;
  public EditText search;
  public RecyclerView list;
  public Button button;

  /**
   * A kind or pagingType below 0 turns that feature off. A mode above 0 makes start() load. args
   * go to LoadDataTask.execute unchanged.
   */
  public ScreenActivity(int backKind, int searchKind, int pagingType, int mode, String... args) {
    this.backKind = backKind;
    this.searchKind = searchKind;
    this.pagingType = pagingType;
    this.mode = mode;
    this.args = args;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.screen);
    // The listener is set even when the view is hidden, because show() only changes visibility.
    show(R.id.back, backKind).setOnClickListener(new ActionClickListener(backKind, this));
    search = (EditText) show(R.id.search, searchKind);
    search.setOnEditorActionListener(new EditorActionHandler(this, searchKind));
    button = findViewById(R.id.button);
    // By default the button reruns start(); showButton replaces this.
    button.setOnClickListener(view -> onRetry());
    list = findViewById(R.id.list);
    list.setAdapter(adapter);
    list.setOnItemClickListener((parent, view, position, id) -> onClick(position));
    // Paged screens use a two-column grid and load more rows through PaginationScrollListener with
    // their pagingType.
    if (pagingType >= 0) {
      GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
      list.setLayoutManager(layoutManager);
      list.addOnScrollListener(new PaginationScrollListener(this, layoutManager, pagingType));
    }
    if (screens != null) {
      for (Class<?> screen : screens) {
        // Example: LiveTvActivity becomes the row text "LiveTv". Row positions equal indexes into
        // screens, which onClick relies on.
        streamList.add(screen.getSimpleName().replace("Activity", ""));
      }
    }
    // Called last, after every view field is set, so overrides can use them.
    start();
  }

  /** The view with this id, left out where the screen gives it no kind. */
  protected View show(int id, int kind) {
    View view = findViewById(id);
    // GONE views take no space, but the view is still returned so it can be wired.
    view.setVisibility(kind < 0 ? View.GONE : View.VISIBLE);
    return view;
  }

  /** Shows the button with this text and action. */
  protected void showButton(int text, View.OnClickListener listener) {
    button.setVisibility(View.VISIBLE);
    button.setText(text);
    button.setOnClickListener(listener);
  }

  /** Shows the category list, whose taps go to listener. */
  protected void showCategories(ItemClickListener listener) {
    RecyclerView categories = findViewById(R.id.categories);
    categories.setVisibility(View.VISIBLE);
    categories.setAdapter(categoryAdapter);
    // Category taps skip onClick and go only to the listener given here.
    categories.setOnItemClickListener((parent, view, position, id) -> listener.onClick(position));
  }

  /** The screen's first load. */
  protected void start() {
    if (mode > 0) {
      // With mode 0 or below nothing loads; menu and form screens rely on this to keep an empty or
      // hand-filled list.
      loadData();
    }
  }

  @Override
  public void onRetry() {
    start();
  }

  /** Opens the screen of the tapped row, where the screen lists screens. */
  @Override
  public void onClick(int position) {
    if (screens != null) {
      // The request code is the row position; for example, row 2 on MainActivity opens
      // SeriesActivity with code 2.
      startActivityForResult(new Intent(this, screens[position]), position);
    }
  }

  /** Lists the next page of the loaded items (all of them where there is no paging), loading them first. */
  public void loadData() {
    // While all is null, the call only starts LoadDataTask with mode and args, reporting to
    // TaskListener kind 0, and lists nothing yet.
    if (all == null) {
      isLoading = true;
      new LoadDataTask(this, mode, new TaskListener(0, this)).execute(args);
      return;
    }
    // shown() is recomputed on every call, so its order must stay the same between pages unless
    // streamList is cleared first.
    List items = shown();
    // Example: with 45 shown items on a paged screen, calls list 0 to 20, then 20 to 40, then 40
    // to 45 and set isOver. Unpaged, one call lists all 45. The min keeps from in range when a new
    // filter yields fewer items than are already listed.
    int from = Math.min(streamList.size(), items.size());
    int to = pagingType < 0 ? items.size() : Math.min(from + PAGE, items.size());
    streamList.addAll(items.subList(from, to));
    adapter.notifyDataSetChanged();
    page++;
    // An empty shown list gives from and to of 0, so isOver turns true at once.
    isOver = to == items.size();
    isLoading = false;
  }

  /** The loaded items to list: those of the selected category, where the screen has categories. */
  protected List shown() {
    if (categoryList.isEmpty()) {
      // This is the all list itself, not a copy, so callers that reorder it also reorder all.
      return all;
    }
    String id = ((ItemCategory) categoryList.get(selectedPosition)).id;
    // equals is called on the category's id, so that id must be non-null. A stream with a null
    // categoryId just fails to match.
    return filter(stream -> id.equals(stream.categoryId));
  }

  /**
   * Returns a new list of the items in all that pass test, in loaded order. Every item in all must
   * be an ItemStream, or the cast throws.
   */
  protected List filter(Predicate<ItemStream> test) {
    ArrayList<ItemStream> items = new ArrayList<>();
    for (Object stream : all) {
      if (test.test((ItemStream) stream)) {
        items.add((ItemStream) stream);
      }
    }
    return items;
  }
}
