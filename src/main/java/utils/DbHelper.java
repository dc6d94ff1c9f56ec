/*
 * SQLite store of saved accounts, in one users table with six text columns and no key. Each method
 * opens the database, runs one insert, query or delete, and closes the helper, so callers never
 * hold it open.
 */
package utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import items.ItemUser;

import java.util.ArrayList;

/** The saved users. */
public final class DbHelper extends SQLiteOpenHelper {
  public DbHelper(Context context) {
    super(context, "pipoca.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE users (name TEXT, username TEXT, password TEXT, server TEXT, server_type TEXT,"
        + " type TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

  public void addUser(ItemUser user) {
    ContentValues values = new ContentValues();
    values.put("name", user.name);
    values.put("username", user.username);
    values.put("password", user.password);
    values.put("server", user.server);
    values.put("server_type", user.serverType);
    values.put("type", user.type);
    // Duplicates are inserted as new rows; nothing checks for an existing user.
    getWritableDatabase().insert("users", null, values);
    close();
  }

  public ArrayList<ItemUser> getUsers() {
    ArrayList<ItemUser> users = new ArrayList<>();
    try (Cursor c = getReadableDatabase().query("users", null, null, null, null, null, null)) {
      while (c.moveToNext()) {
        // Columns are read by index in table order, so the CREATE order and ItemUser's argument
        // order must stay in step.
        users.add(new ItemUser(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
            c.getString(5)));
      }
    }
    close();
    return users;
  }

  public void clearAll() {
    getWritableDatabase().delete("users", null, null);
    close();
  }
}
