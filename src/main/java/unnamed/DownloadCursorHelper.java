package unnamed;

import com.google.android.exoplayer2.offline.DownloadCursor;

public final class DownloadCursorHelper {

    /** Moves the cursor to the position after the current one. */
    public static boolean moveToNext(DownloadCursor cursor) {
        // Returns false once the position moves past the last row, as Cursor.moveToPosition does.
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }
}
