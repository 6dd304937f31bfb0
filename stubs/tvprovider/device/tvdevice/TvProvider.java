// Stand-in for the TV device's own TV provider (authority android.media.tv), a part of the system that the app writes into.
package tvdevice;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Keeps the channels and preview programmes an app publishes for the home screen, in an in-memory
 * database: content://android.media.tv/channel[/id[/logo]] and /preview_program[/id][?channel=id].
 * Deleting a channel deletes its programmes; a channel's logo is a file.
 */
public final class TvProvider extends ContentProvider {
    public static final String AUTHORITY = "android.media.tv";

    private SQLiteOpenHelper db;

    @Override
    public boolean onCreate() {
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE channel (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, display_name TEXT,"
                        + " system_channel_key TEXT, app_link_intent_uri TEXT)");
                d.execSQL("CREATE TABLE preview_program (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER,"
                        + " type INTEGER, title TEXT, intent_uri TEXT, poster_art_uri TEXT, internal_provider_id TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int from, int to) {
            }
        };
        return true;
    }

    /** The table, and the selection of the rows the address names. */
    private static String[] where(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.isEmpty() || !(path.get(0).equals("channel") || path.get(0).equals("preview_program"))) {
            throw new IllegalArgumentException("unknown address " + uri);
        }
        String table = path.get(0);
        if (path.size() > 1) return new String[]{table, "_id = ?", path.get(1)};
        String channel = uri.getQueryParameter("channel");
        if (channel != null && table.equals("preview_program")) return new String[]{table, "channel_id = ?", channel};
        return new String[]{table, null, null};
    }

    private static String[] args(String[] w, String[] selectionArgs) {
        return w[1] == null ? selectionArgs : new String[]{w[2]};
    }

    private static String selection(String[] w, String selection) {
        return w[1] == null ? selection : w[1];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] w = where(uri);
        return db.getReadableDatabase().query(w[0], projection, selection(w, selection), args(w, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String[] w = where(uri);
        long id = db.getWritableDatabase().insertOrThrow(w[0], null, values);
        return ContentUris.withAppendedId(Uri.parse("content://" + AUTHORITY + "/" + w[0]), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] w = where(uri);
        SQLiteDatabase d = db.getWritableDatabase();
        if (w[0].equals("channel") && w[1] != null) d.delete("preview_program", "channel_id = ?", new String[]{w[2]});
        return d.delete(w[0], selection(w, selection), args(w, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] w = where(uri);
        return db.getWritableDatabase().update(w[0], values, selection(w, selection), args(w, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A channel's logo (…/channel/id/logo). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> path = uri.getPathSegments();
        if (path.size() != 3 || !path.get(2).equals("logo")) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(logoFile(Long.parseLong(path.get(1))), ParcelFileDescriptor.parseMode(mode));
    }

    /** The file a channel's logo was written to. */
    public File logoFile(long channelId) {
        return new File(getContext().getCacheDir(), "tv-channel-logo-" + channelId + ".png");
    }
}
