// Stand-in for androidx.tvprovider (not served by the registry): a channel row of the TV provider.
package androidx.tvprovider.media.tv;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

/** A channel of the TV provider: its id, type, name, system key and app link, and their columns. */
public final class Channel {
    /** The provider's column of the system channel key (a column the framework's contract does not name publicly). */
    private static final String COLUMN_SYSTEM_CHANNEL_KEY = "system_channel_key";

    private final ContentValues values;

    private Channel(ContentValues values) {
        this.values = values;
    }

    public long getId() {
        Long id = values.getAsLong(TvContract.Channels._ID);
        return id == null ? -1 : id;
    }

    public String getDisplayName() {
        return values.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME);
    }

    public ContentValues toContentValues() {
        ContentValues out = new ContentValues(values);
        out.remove(TvContract.Channels._ID);
        return out;
    }

    /** The channel of the cursor's current row (the columns the cursor has). */
    @SuppressLint("Range")
    public static Channel fromCursor(Cursor cursor) {
        ContentValues v = new ContentValues();
        int id = cursor.getColumnIndex(TvContract.Channels._ID);
        if (id >= 0 && !cursor.isNull(id)) v.put(TvContract.Channels._ID, cursor.getLong(id));
        for (String column : new String[] {TvContract.Channels.COLUMN_DISPLAY_NAME, TvContract.Channels.COLUMN_TYPE,
                COLUMN_SYSTEM_CHANNEL_KEY, TvContract.Channels.COLUMN_APP_LINK_INTENT_URI}) {
            int i = cursor.getColumnIndex(column);
            if (i >= 0 && !cursor.isNull(i)) v.put(column, cursor.getString(i));
        }
        return new Channel(v);
    }

    @Override
    public String toString() {
        return "Channel{" + values + "}";
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setType(String type) {
            values.put(TvContract.Channels.COLUMN_TYPE, type);
            return this;
        }

        public Builder setDisplayName(String name) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, name);
            return this;
        }

        public Builder setSystemChannelKey(String key) {
            values.put(COLUMN_SYSTEM_CHANNEL_KEY, key);
            return this;
        }

        public Builder setAppLinkIntentUri(Uri uri) {
            values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Channel build() {
            return new Channel(new ContentValues(values));
        }
    }
}
