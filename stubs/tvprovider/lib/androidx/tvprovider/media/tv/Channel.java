// Stand-in for androidx.tvprovider (not served by the registry): a channel row of the TV provider.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** A channel of the home screen: its type, name, key and the link that opens it in the app. */
public final class Channel {
    private long id = -1;
    private String type;
    private String displayName;
    private String systemChannelKey;
    private String appLinkIntentUri;

    private Channel() {
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSystemChannelKey() {
        return systemChannelKey;
    }

    public Uri getAppLinkIntentUri() {
        return appLinkIntentUri == null ? null : Uri.parse(appLinkIntentUri);
    }

    /** The provider's columns of this channel (the id is the provider's to give). */
    public ContentValues toContentValues() {
        ContentValues v = new ContentValues();
        v.put("type", type);
        v.put("display_name", displayName);
        v.put("system_channel_key", systemChannelKey);
        v.put("app_link_intent_uri", appLinkIntentUri);
        return v;
    }

    /** The channel at the cursor's row; columns the query left out stay unset. */
    public static Channel fromCursor(Cursor cursor) {
        Channel c = new Channel();
        int i = cursor.getColumnIndex("_id");
        if (i >= 0) c.id = cursor.getLong(i);
        c.type = string(cursor, "type");
        c.displayName = string(cursor, "display_name");
        c.systemChannelKey = string(cursor, "system_channel_key");
        c.appLinkIntentUri = string(cursor, "app_link_intent_uri");
        return c;
    }

    private static String string(Cursor cursor, String column) {
        int i = cursor.getColumnIndex(column);
        return i < 0 || cursor.isNull(i) ? null : cursor.getString(i);
    }

    @Override
    public String toString() {
        return "Channel{id=" + id + ", type=" + type + ", displayName=" + displayName
                + ", systemChannelKey=" + systemChannelKey + ", appLinkIntentUri=" + appLinkIntentUri + "}";
    }

    public static final class Builder {
        private final Channel channel = new Channel();

        public Builder setType(String type) {
            channel.type = type;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            channel.displayName = displayName;
            return this;
        }

        public Builder setSystemChannelKey(String systemChannelKey) {
            channel.systemChannelKey = systemChannelKey;
            return this;
        }

        public Builder setAppLinkIntentUri(Uri uri) {
            channel.appLinkIntentUri = uri == null ? null : uri.toString();
            return this;
        }

        public Channel build() {
            Channel c = new Channel();
            c.type = channel.type;
            c.displayName = channel.displayName;
            c.systemChannelKey = channel.systemChannelKey;
            c.appLinkIntentUri = channel.appLinkIntentUri;
            return c;
        }
    }
}
