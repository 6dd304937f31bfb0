/*
 * Stateless shared callback that reads a value from a Cursor through
 * DatabaseHelper.readFromCursor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMapper implements DatabaseHelper.DatabaseCallback {
  public static final CursorMapper INSTANCE = new CursorMapper();

  public static DatabaseHelper.DatabaseCallback lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object cursor) {
    // Any argument that is not a Cursor makes this cast throw ClassCastException.
    return DatabaseHelper.readFromCursor((Cursor) cursor);
  }
}
